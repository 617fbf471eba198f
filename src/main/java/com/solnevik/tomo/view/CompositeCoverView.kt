/*
 * Builds one frame with each layer's view inside and passes every lifecycle and transform call on
 * to the layers. Each layer therefore applies its own transform, rotation included. The frame
 * itself gets no alpha or scale.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.solnevik.tomo.model.Furniture

/**
 * Cover made of several covers stacked in one frame, the first layer at the bottom.
 * Binding, transforms and teardown are passed on to every layer; taps go through only when
 * every layer lets them through.
 */
class CompositeCoverView(
    private val layers: List<FurnitureCoverView>
) : BaseCoverView() {

    /**
     * One layer that takes taps is enough for the whole cover to take them.
     */
    override val isClickThrough: Boolean
        get() = layers.all { it.isClickThrough }

    override val isLongClickThrough: Boolean
        get() = layers.all { it.isLongClickThrough }

    override fun onCreateView(context: Context): View {
        val frame = FrameLayout(context)
        // Views are added in list order, so later layers draw above earlier ones.
        layers.forEach { layer ->
            frame.addView(
                layer.onCreateView(context),
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
            )
        }
        // Registers the frame so view is valid for the composite as well.
        setCoverView(frame)
        return frame
    }

    override fun onBind(furniture: Furniture) {
        layers.forEach { it.onBind(furniture) }
    }

    override fun onUnbind() {
        layers.forEach { it.onUnbind() }
    }

    /**
     * Unlike the base class, this passes rotation on, and it does not call super, so the frame
     * itself is left untransformed.
     */
    override fun updateTransform(rotation: Float, opacity: Float, scale: Float) {
        layers.forEach { it.updateTransform(rotation, opacity, scale) }
    }

    /**
     * The layers are torn down first, then the composite drops its frame.
     */
    override fun onDestroy() {
        layers.forEach { it.onDestroy() }
        super.onDestroy()
    }
}
