// Stand-in for uCrop's com.yalantis.ucrop.view.OverlayView, which is not served here: only the members this app calls.
package com.yalantis.ucrop.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The crop frame over the image; it only records its settings and draws nothing. */
open class OverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {

    /** [FREESTYLE_CROP_MODE_DISABLE] or [FREESTYLE_CROP_MODE_ENABLE]. */
    var freestyleCropMode: Int = FREESTYLE_CROP_MODE_DISABLE
        private set

    /** Whether the dimmed layer has a circular hole. */
    var circleDimmedLayer = false
    /** Whether the crop frame is drawn. */
    var showCropFrame = true
    /** Whether the crop grid is drawn. */
    var showCropGrid = true

    /** Whether the user may resize the crop frame freely. */
    fun setFreestyleCropMode(mode: Int) {
        // The mode is only stored and no touch handling reads it, unlike uCrop, where the enable
        // mode lets the user drag the frame.
        freestyleCropMode = mode
        invalidate()
    }

    companion object {
        const val FREESTYLE_CROP_MODE_DISABLE = 0
        const val FREESTYLE_CROP_MODE_ENABLE = 1
    }
}
