/*
 * Gives a ConstraintLayout the same per-state background shape, drawables and ripple handling as
 * the shaped button, but with no text-colour handling. All state lives in one ShapedViewDelegate
 * built from the context and XML attributes, and every IShapedView member forwards to it. At
 * construction the delegate is attached to this layout. Setters use expression bodies, so each
 * returns whatever the delegate's method returns.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.fastkit.view.StateType

open class ShapedConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), IShapedView {

    /**
     * Single source of all shape state; the layout's properties only read and write through it.
     */
    private val shapedDelegate = ShapedViewDelegate(context, attrs)

    /**
     * Must stay below shapedDelegate: Kotlin initializes in declaration order, so init() would
     * otherwise see a null delegate.
     */
    init {
        init()
    }

    /**
     * Called from the constructor; subclass overrides run before the subclass's own fields are
     * initialized.
     */
    protected open fun init() {
        into(this)
    }

    override fun into(target: View) = shapedDelegate.into(target)

    override var normalAttrs: GradientAttrs
        get() = shapedDelegate.normalAttrs
        set(value) { shapedDelegate.normalAttrs = value }
    override var stateAttrs: GradientAttrs
        get() = shapedDelegate.stateAttrs
        set(value) { shapedDelegate.stateAttrs = value }
    override var disableAttrs: GradientAttrs
        get() = shapedDelegate.disableAttrs
        set(value) { shapedDelegate.disableAttrs = value }
    override var stateType: StateType
        get() = shapedDelegate.stateType
        set(value) { shapedDelegate.stateType = value }

    override var isRounded: Boolean
        get() = shapedDelegate.isRounded
        set(value) { shapedDelegate.isRounded = value }

    /**
     * Unlike ShapedButton, which wraps each call in apply, these return the delegate's result, so
     * a chained call goes on to that object and not to the layout.
     */
    override fun setContentDrawable(drawable: Int) =
        shapedDelegate.setContentDrawable(drawable)

    override fun setContentDrawable(drawable: Drawable?) =
        shapedDelegate.setContentDrawable(drawable)

    override var contentDrawable: Drawable?
        get() = shapedDelegate.contentDrawable
        set(value) { shapedDelegate.contentDrawable = value }

    override fun setContentDrawableDisable(drawable: Int) =
        shapedDelegate.setContentDrawableDisable(drawable)

    override fun setContentDrawableDisable(drawable: Drawable?) =
        shapedDelegate.setContentDrawableDisable(drawable)

    override var contentDrawableDisable: Drawable?
        get() = shapedDelegate.contentDrawableDisable
        set(value) { shapedDelegate.contentDrawableDisable = value }

    override fun setContentDrawableState(drawable: Int) =
        shapedDelegate.setContentDrawableState(drawable)

    override fun setContentDrawableState(drawable: Drawable?) =
        shapedDelegate.setContentDrawableState(drawable)

    override var contentDrawableState: Drawable?
        get() = shapedDelegate.contentDrawableState
        set(value) { shapedDelegate.contentDrawableState = value }

    override fun setRenderMode(renderMode: Int) =
        shapedDelegate.setRenderMode(renderMode)

    override var renderMode: Int
        get() = shapedDelegate.renderMode
        set(value) { shapedDelegate.renderMode = value }

    override fun setRippleColor(color: Int) = shapedDelegate.setRippleColor(color)

    override fun setRippleColor(color: String) = shapedDelegate.setRippleColor(color)

    override var rippleColor: Int
        get() = shapedDelegate.rippleColor
        set(value) { shapedDelegate.rippleColor = value }

    override fun setRippleMask(drawable: Int) =
        shapedDelegate.setRippleMask(drawable)

    override fun setRippleMask(drawable: Drawable?) =
        shapedDelegate.setRippleMask(drawable)

    override var rippleMask: Drawable?
        get() = shapedDelegate.rippleMask
        set(value) { shapedDelegate.rippleMask = value }

    override fun setRounded(isRounded: Boolean) =
        shapedDelegate.setRounded(isRounded)

    /**
     * Forwards straight to the delegate; there is no text delegate here to keep in sync.
     */
    override fun setStateType(stateType: StateType) =
        shapedDelegate.setStateType(stateType)

    override fun setUseRipple(useRipple: Boolean) = shapedDelegate.setUseRipple(useRipple)

    override var useRipple: Boolean
        get() = shapedDelegate.useRipple
        set(value) { shapedDelegate.useRipple = value }

    /**
     * Forwards to the delegate and returns its result.
     */
    override fun setup() = shapedDelegate.setup()

    override fun withDisable() = shapedDelegate.withDisable()

    /**
     * withDisable, withNormal and withState forward to the delegate and return its result.
     */
    override fun withNormal() = shapedDelegate.withNormal()

    override fun withState() = shapedDelegate.withState()
}
