package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mc.fastkit.view.StateType

/**
 * FrameLayout that forwards every IShapedView member to one ShapedViewDelegate built from the same
 * XML attributes.
 */
open class ShapedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IShapedView {

    /**
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, so moving this below would leave delegate null when init() calls
     * into(this).
     */
    private val delegate = ShapedViewDelegate(context,attrs)

    init {
        init()
    }

    /**
     * Runs from the constructor, so a subclass override executes before that subclass's own
     * properties are initialized and must not read them. Overrides should call super so the
     * delegate is still attached to this view.
     */
    protected open fun init() {
        into(this)
    }

    override fun getContentDrawable() = delegate.getContentDrawable()
    override fun getContentDrawableDisable() = delegate.getContentDrawableDisable()
    override fun getContentDrawableState() = delegate.getContentDrawableState()
    override fun getDisableAttrs() = delegate.getDisableAttrs()
    override fun getNormalAttrs() = delegate.getNormalAttrs()
    override fun getRenderMode() = delegate.getRenderMode()
    override fun getRippleColor() = delegate.getRippleColor()
    override fun getRippleMask() = delegate.getRippleMask()
    override fun getStateAttrs() = delegate.getStateAttrs()
    override fun getStateType() = delegate.getStateType()
    override fun getUseRipple() = delegate.getUseRipple()
    override fun into(target: View) = delegate.into(target)
    override fun isRounded() = delegate.isRounded()
    override fun setContentDrawable(drawable: Int) = delegate.setContentDrawable(drawable)
    override fun setContentDrawable(drawable: Drawable?) = delegate.setContentDrawable(drawable)
    /**
     * The _2 variants have block bodies and always return Unit, while the expression-bodied
     * overloads return whatever the delegate returns.
     */
    override fun setContentDrawable_2(drawable: Drawable?) { delegate.setContentDrawable_2(drawable) }
    override fun setContentDrawableDisable(drawable: Int) = delegate.setContentDrawableDisable(drawable)
    override fun setContentDrawableDisable(drawable: Drawable?) = delegate.setContentDrawableDisable(drawable)
    override fun setContentDrawableDisable_2(drawable: Drawable?) { delegate.setContentDrawableDisable_2(drawable) }
    override fun setContentDrawableState(drawable: Int) = delegate.setContentDrawableState(drawable)
    override fun setContentDrawableState(drawable: Drawable?) = delegate.setContentDrawableState(drawable)
    override fun setContentDrawableState_2(drawable: Drawable?) { delegate.setContentDrawableState_2(drawable) }
    override fun setDisableAttrs(attrs: GradientAttrs) { delegate.setDisableAttrs(attrs) }
    override fun setNormalAttrs(attrs: GradientAttrs) { delegate.setNormalAttrs(attrs) }
    override fun setRenderMode(renderMode: Int) = delegate.setRenderMode(renderMode)
    override fun setRenderMode_2(renderMode: Int) { delegate.setRenderMode_2(renderMode) }
    override fun setRippleColor(color: Int) = delegate.setRippleColor(color)
    override fun setRippleColor(color: String) = delegate.setRippleColor(color)
    override fun setRippleColor_2(color: Int) { delegate.setRippleColor_2(color) }
    override fun setRippleMask(drawable: Int) = delegate.setRippleMask(drawable)
    override fun setRippleMask(drawable: Drawable?) = delegate.setRippleMask(drawable)
    override fun setRippleMask_2(drawable: Drawable?) { delegate.setRippleMask_2(drawable) }
    override fun setRounded(isRounded: Boolean) = delegate.setRounded(isRounded)
    override fun setRounded_2(isRounded: Boolean) { delegate.setRounded_2(isRounded) }
    override fun setStateAttrs(attrs: GradientAttrs) { delegate.setStateAttrs(attrs) }
    override fun setStateType(stateType: StateType) = delegate.setStateType(stateType)
    override fun setStateType_2(stateType: StateType) { delegate.setStateType_2(stateType) }
    override fun setUseRipple(useRipple: Boolean) = delegate.setUseRipple(useRipple)
    override fun setUseRipple_2(useRipple: Boolean) { delegate.setUseRipple_2(useRipple)  }
    override fun setup() = delegate.setup()
    override fun withDisable() = delegate.withDisable()
    override fun withNormal() = delegate.withNormal()
    override fun withState() = delegate.withState()

}
