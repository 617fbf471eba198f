/*
 * Gives a LinearLayout the shape, state and ripple settings of IShapedView by handing every
 * property and method to one ShapedViewDelegate, built from the same context and XML attributes.
 * Construction runs in a fixed order: the delegate is created first, then the init block calls the
 * overridable init(), which by default passes this layout to into(). All settings are held by the
 * delegate, not by the layout, so reads and writes through either one see the same values.
 */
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
     * Must stay declared above the init block: Kotlin runs property initializers and init blocks
     * in source order, so moving it below would leave it null when init() reaches into(this).
     */
    private val delegate = ShapedViewDelegate(context, attrs)

    init {
        // Runs inside the constructor, so a subclass override of init() executes before that
        // subclass's own properties are initialized.
        init()
    }

    /**
     * 初始化方法，在构造时调用，将形状设置应用到自身；子类可重写
     */
    protected open fun init() {
        // An override that drops this call never passes the layout to the delegate during
        // construction.
        into(this)
    }

    /**
     * Each property getter and setter reads or writes the delegate directly, with no local field
     * or extra work.
     */
    override var contentDrawable: Drawable?
        get() = delegate.contentDrawable
        set(value) { delegate.contentDrawable = value }

    override var contentDrawableDisable: Drawable?
        get() = delegate.contentDrawableDisable
        set(value) { delegate.contentDrawableDisable = value }

    override var contentDrawableState: Drawable?
        get() = delegate.contentDrawableState
        set(value) { delegate.contentDrawableState = value }

    override var disableAttrs: GradientAttrs
        get() = delegate.disableAttrs
        set(value) { delegate.disableAttrs = value }

    override var normalAttrs: GradientAttrs
        get() = delegate.normalAttrs
        set(value) { delegate.normalAttrs = value }

    override var renderMode: Int
        get() = delegate.renderMode
        set(value) { delegate.renderMode = value }

    override var rippleColor: Int
        get() = delegate.rippleColor
        set(value) { delegate.rippleColor = value }

    override var rippleMask: Drawable?
        get() = delegate.rippleMask
        set(value) { delegate.rippleMask = value }

    override var stateAttrs: GradientAttrs
        get() = delegate.stateAttrs
        set(value) { delegate.stateAttrs = value }

    override var stateType: StateType
        get() = delegate.stateType
        set(value) { delegate.stateType = value }

    override var useRipple: Boolean
        get() = delegate.useRipple
        set(value) { delegate.useRipple = value }

    /**
     * Accepts any View, not only this layout.
     */
    override fun into(target: View) = delegate.into(target)

    override var isRounded: Boolean
        get() = delegate.isRounded
        set(value) { delegate.isRounded = value }

    /**
     * The Int overloads take a resource value and the Drawable? overloads take a drawable or null;
     * all return the delegate's IShapedView result unchanged, so chained calls continue on that
     * returned object.
     */
    override fun setContentDrawable(drawable: Int): IShapedView =
        delegate.setContentDrawable(drawable)

    override fun setContentDrawable(drawable: Drawable?): IShapedView =
        delegate.setContentDrawable(drawable)

    override fun setContentDrawableDisable(drawable: Int): IShapedView =
        delegate.setContentDrawableDisable(drawable)

    override fun setContentDrawableDisable(drawable: Drawable?): IShapedView =
        delegate.setContentDrawableDisable(drawable)

    override fun setContentDrawableState(drawable: Int): IShapedView =
        delegate.setContentDrawableState(drawable)

    override fun setContentDrawableState(drawable: Drawable?): IShapedView =
        delegate.setContentDrawableState(drawable)

    override fun setRenderMode(renderMode: Int): IShapedView = delegate.setRenderMode(renderMode)

    override fun setRippleColor(color: Int): IShapedView = delegate.setRippleColor(color)

    override fun setRippleColor(color: String): IShapedView = delegate.setRippleColor(color)

    override fun setRippleMask(drawable: Int): IShapedView = delegate.setRippleMask(drawable)

    override fun setRippleMask(drawable: Drawable?): IShapedView = delegate.setRippleMask(drawable)

    override fun setRounded(isRounded: Boolean): IShapedView = delegate.setRounded(isRounded)

    override fun setStateType(stateType: StateType): IShapedView = delegate.setStateType(stateType)

    override fun setUseRipple(useRipple: Boolean): IShapedView = delegate.setUseRipple(useRipple)

    override fun setup() = delegate.setup()

    /**
     * These return GradientAttrs objects straight from the delegate; nothing is cached in the
     * layout.
     */
    override fun withDisable(): GradientAttrs = delegate.withDisable()

    override fun withNormal(): GradientAttrs = delegate.withNormal()

    override fun withState(): GradientAttrs = delegate.withState()

}
