package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import com.mc.fastkit.view.StateType

open class ShapedLinearLayout @JvmOverloads public constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), IShapedView {

    /**
     * Must stay above the init block. Kotlin runs initializers in source order, so the delegate
     * has to exist before init() calls into(this).
     */
    private val delegate = ShapedViewDelegate(context, attrs)

    /**
     * Runs during construction, so an override of init() executes before the subclass's own
     * properties are set and must not read them.
     */
    init {
        init()
    }

    /**
     * 初始化方法，在构造时调用，将形状设置应用到自身；子类可重写
     */
    protected open fun init() {
        // An override that skips this call leaves the view without the delegate's shape settings
        // applied.
        into(this)
    }

    override fun getContentDrawable(): Drawable? = delegate.getContentDrawable()

    override fun getContentDrawableDisable(): Drawable? = delegate.getContentDrawableDisable()

    override fun getContentDrawableState(): Drawable? = delegate.getContentDrawableState()

    override fun getDisableAttrs(): GradientAttrs = delegate.getDisableAttrs()

    override fun getNormalAttrs(): GradientAttrs = delegate.getNormalAttrs()

    override fun getRenderMode(): Int = delegate.getRenderMode()

    override fun getRippleColor(): Int = delegate.getRippleColor()

    override fun getRippleMask(): Drawable? = delegate.getRippleMask()

    override fun getStateAttrs(): GradientAttrs = delegate.getStateAttrs()

    override fun getStateType(): StateType = delegate.getStateType()

    override fun getUseRipple(): Boolean = delegate.getUseRipple()

    /**
     * Every IShapedView member forwards to the delegate, and this class holds no shape state of
     * its own. Chaining setters return whatever the delegate returns, so a chain need not continue
     * on this view.
     */
    override fun into(target: View) = delegate.into(target)

    override fun isRounded(): Boolean = delegate.isRounded()

    override fun setContentDrawable(drawable: Int): IShapedView =
        delegate.setContentDrawable(drawable)

    override fun setContentDrawable(drawable: Drawable?): IShapedView =
        delegate.setContentDrawable(drawable)

    override fun setContentDrawable_2(drawable: Drawable?) =
        delegate.setContentDrawable_2(drawable)

    override fun setContentDrawableDisable(drawable: Int): IShapedView =
        delegate.setContentDrawableDisable(drawable)

    override fun setContentDrawableDisable(drawable: Drawable?): IShapedView =
        delegate.setContentDrawableDisable(drawable)

    override fun setContentDrawableDisable_2(drawable: Drawable?) =
        delegate.setContentDrawableDisable_2(drawable)

    override fun setContentDrawableState(drawable: Int): IShapedView =
        delegate.setContentDrawableState(drawable)

    override fun setContentDrawableState(drawable: Drawable?): IShapedView =
        delegate.setContentDrawableState(drawable)

    override fun setContentDrawableState_2(drawable: Drawable?) =
        delegate.setContentDrawableState_2(drawable)

    override fun setDisableAttrs(attrs: GradientAttrs) = delegate.setDisableAttrs(attrs)

    override fun setNormalAttrs(attrs: GradientAttrs) = delegate.setNormalAttrs(attrs)

    override fun setRenderMode(renderMode: Int): IShapedView = delegate.setRenderMode(renderMode)

    override fun setRenderMode_2(renderMode: Int) = delegate.setRenderMode_2(renderMode)

    override fun setRippleColor(color: Int): IShapedView = delegate.setRippleColor(color)

    override fun setRippleColor(color: String): IShapedView = delegate.setRippleColor(color)

    override fun setRippleColor_2(color: Int) = delegate.setRippleColor_2(color)

    override fun setRippleMask(drawable: Int): IShapedView = delegate.setRippleMask(drawable)

    override fun setRippleMask(drawable: Drawable?): IShapedView = delegate.setRippleMask(drawable)

    override fun setRippleMask_2(drawable: Drawable?) = delegate.setRippleMask_2(drawable)

    override fun setRounded(isRounded: Boolean): IShapedView = delegate.setRounded(isRounded)

    override fun setRounded_2(isRounded: Boolean) = delegate.setRounded_2(isRounded)

    override fun setStateAttrs(attrs: GradientAttrs) = delegate.setStateAttrs(attrs)

    override fun setStateType(stateType: StateType): IShapedView = delegate.setStateType(stateType)

    override fun setStateType_2(type: StateType) = delegate.setStateType_2(type)

    override fun setUseRipple(useRipple: Boolean): IShapedView = delegate.setUseRipple(useRipple)

    override fun setUseRipple_2(useRipple: Boolean) = delegate.setUseRipple_2(useRipple)

    override fun setup() = delegate.setup()

    override fun withDisable(): GradientAttrs = delegate.withDisable()

    override fun withNormal(): GradientAttrs = delegate.withNormal()

    override fun withState(): GradientAttrs = delegate.withState()

}
