/*
 * A card view that inflates its own layout, fills its title, text and image from the last
 * MomoTimeDialogData given to setData, and routes its button press to the onConfirm callback; show
 * fades it in from fully transparent.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mc.fastkit.ext.visible
import com.solnevik.tomo.databinding.ViewMomoTimeBinding
import dialog.MomoTimeDialogData

/**
 * The "MoMo time" card: a title, a line and a picture of the moment; its button confirms
 * ([onConfirm]).
 */
class MomoTimeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding = ViewMomoTimeBinding.inflate(LayoutInflater.from(context), this, true)

    /** Runs when the card's button is pressed. */
    var onConfirm: (() -> Unit)? = null
        /**
         * The explicit JVM name is needed because the generated setter would otherwise have the
         * same JVM signature as the setOnConfirm function below.
         */
        @JvmName("onConfirm") set

    private var data: MomoTimeDialogData? = null

    init {
        binding.btn.setOnClickListener { onConfirm?.invoke() }
    }

    fun setOnConfirm(listener: () -> Unit) {
        onConfirm = listener
    }

    fun setData(data: MomoTimeDialogData) {
        this.data = data
        refresh()
    }

    /** Shows the data last set again. */
    fun refresh() {
        val data = data ?: return
        binding.timeTitle.text = data.title
        binding.timeDescribe.text = data.content
        // An icon of 0 is not a resource id, so the image set in the layout is left in place.
        if (data.icon != 0) binding.ivDefault.setImageResource(data.icon)
    }

    /** Shows the card, fading it in. */
    fun show() {
        alpha = 0f
        visible()
        animate().alpha(1f).setDuration(300L).start()
    }
}
