/*
 * Shows the worn ornament by looking its id up in the ornaments list. The id is remembered, so
 * setting the list later shows the ornament once its entry arrives.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.mc.fastkit.widget.ImageRequest.load
import com.solnevik.tomo.bean.OrnamentItem

/**
 * The frame that holds the pet's widget animation; floating labels are added over it and removed
 * again when their fade ends ([TextCenteringListener], [RemoveViewTask]). It shows the ornament
 * the pet wears.
 */
class LottieWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Added first, so views added later draw above the ornament.
     */
    private val ornamentView = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    /**
     * -1 until an id is set; it is kept so a later ornaments list can apply it.
     */
    private var ornamentId = -1

    /** The ornaments the pet can wear; the one set by [setOrnamentById] shows once it is among them. */
    var ornaments: List<OrnamentItem> = emptyList()
        set(value) {
            field = value
            setOrnamentById(ornamentId)
        }

    /** Shows the ornament [id]. */
    fun setOrnamentById(id: Int) {
        ornamentId = id
        // An id not in the list leaves whatever image was shown before.
        ornaments.firstOrNull { it.id == id }?.let {
            ornamentView.contentDescription = it.name
            ornamentView.load(it.pic)
        }
    }
}
