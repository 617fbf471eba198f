/*
 * A FrameLayout that implements IShapedView by forwarding every property and method to a
 * ShapedViewDelegate built from the same context and XML attributes, so the view keeps no shape
 * state of its own. During construction the delegate is created first, then init() runs and calls
 * into(this) to hand this view to the delegate. Subclasses change that step by overriding init().
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.mc.fastkit.view.StateType

open class ShapedFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), IShapedView {

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must stay
     * above the init block: init() uses the delegate.
     */
    private val delegate = ShapedViewDelegate(context,attrs)

    /**
     * This open call runs inside the constructor, so a subclass override of init() executes before
     * that subclass's own properties are initialized and must not read them.
     */
    init {
        init()
    }

    /**
     * An override that leaves out super.init() never calls into(this), so the delegate is not
     * given this view.
     */
    protected open fun init() {
        into(this)
    }

    /**
     * Each property below has no backing field; its getter and setter go straight to the delegate,
     * so a value set here and one passed to the matching setter method further down land in the
     * same place.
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
     * The target is a parameter, so the delegate can also be handed a View other than this layout.
     */
    override fun into(target: View) = delegate.into(target)
    override var isRounded: Boolean
        get() = delegate.isRounded
        set(value) { delegate.isRounded = value }
    override fun setContentDrawable(drawable: Int) = delegate.setContentDrawable(drawable)
    override fun setContentDrawable(drawable: Drawable?) = delegate.setContentDrawable(drawable)
    override fun setContentDrawableDisable(drawable: Int) = delegate.setContentDrawableDisable(drawable)
    override fun setContentDrawableDisable(drawable: Drawable?) = delegate.setContentDrawableDisable(drawable)
    override fun setContentDrawableState(drawable: Int) = delegate.setContentDrawableState(drawable)
    override fun setContentDrawableState(drawable: Drawable?) = delegate.setContentDrawableState(drawable)
    override fun setRenderMode(renderMode: Int) = delegate.setRenderMode(renderMode)
    override fun setRippleColor(color: Int) = delegate.setRippleColor(color)
    override fun setRippleColor(color: String) = delegate.setRippleColor(color)
    override fun setRippleMask(drawable: Int) = delegate.setRippleMask(drawable)
    override fun setRippleMask(drawable: Drawable?) = delegate.setRippleMask(drawable)
    override fun setRounded(isRounded: Boolean) = delegate.setRounded(isRounded)
    override fun setStateType(stateType: StateType) = delegate.setStateType(stateType)
    override fun setUseRipple(useRipple: Boolean) = delegate.setUseRipple(useRipple)
    /**
     * These calls are forwarded unchanged, so what they do and when they must be called is decided
     * inside ShapedViewDelegate.
     */
    override fun setup() = delegate.setup()
    override fun withDisable() = delegate.withDisable()
    override fun withNormal() = delegate.withNormal()
    override fun withState() = delegate.withState()

}
