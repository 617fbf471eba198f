/*
 * Describes a view whose background or foreground comes from three GradientAttrs, one for each
 * look, with optional drawables that replace a look and an optional ripple. withNormal, withState
 * and withDisable hand out the live attrs objects and point their onSetup at this view's setup, so
 * an edit chain on the attrs can finish by applying the whole view. The default setters store one
 * value each and return this; nothing shows until setup or into runs.
 */
package com.mc.fastkit.view.shape

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.content.ContextCompat
import com.mc.fastkit.view.StateType

/**
 * A view whose background (or foreground) is built from three [GradientAttrs]: normal, state and
 * disabled, optionally wrapped in a ripple. The chaining setters only change the settings; call
 * [setup] to apply them.
 */
interface IShapedView {

    /**
     * Chooses the Android state that switches the view from the normal look to the state look.
     */
    var stateType: StateType
    var normalAttrs: GradientAttrs
    var stateAttrs: GradientAttrs
    var disableAttrs: GradientAttrs

    /*圆角为短边的一半*/
    var isRounded: Boolean

    /*替换对应状态形状的Drawable*/
    var contentDrawable: Drawable?
    var contentDrawableState: Drawable?
    var contentDrawableDisable: Drawable?

    /**
     * 0 draws into the background, anything else into the foreground
     */
    var renderMode: Int
    var rippleColor: Int
    var rippleMask: Drawable?
    var useRipple: Boolean

    /**
     * Applies the settings to the last target
     */
    fun setup()

    /**
     * Applies the settings to [target]
     */
    fun into(target: View)

    /**
     * The attrs of the normal look, for editing before [setup]
     */
    fun withNormal(): GradientAttrs = normalAttrs.also { it.onSetup = ::setup }

    /**
     * The attrs of the state look, for editing before [setup]
     */
    fun withState(): GradientAttrs = stateAttrs.also { it.onSetup = ::setup }

    /**
     * The attrs of the disabled look, for editing before [setup]
     */
    fun withDisable(): GradientAttrs = disableAttrs.also { it.onSetup = ::setup }

    fun setStateType(stateType: StateType): IShapedView {
        this.stateType = stateType
        return this
    }

    fun setRounded(isRounded: Boolean): IShapedView {
        this.isRounded = isRounded
        return this
    }

    fun setContentDrawable(drawable: Drawable?): IShapedView {
        contentDrawable = drawable
        return this
    }

    /**
     * Resource ids go through resolveDrawable, so an id of 0 clears the drawable just as passing
     * null does.
     */
    fun setContentDrawable(drawable: Int): IShapedView {
        contentDrawable = resolveDrawable(drawable)
        return this
    }

    fun setContentDrawableState(drawable: Drawable?): IShapedView {
        contentDrawableState = drawable
        return this
    }

    fun setContentDrawableState(drawable: Int): IShapedView {
        contentDrawableState = resolveDrawable(drawable)
        return this
    }

    fun setContentDrawableDisable(drawable: Drawable?): IShapedView {
        contentDrawableDisable = drawable
        return this
    }

    fun setContentDrawableDisable(drawable: Int): IShapedView {
        contentDrawableDisable = resolveDrawable(drawable)
        return this
    }

    fun setRenderMode(renderMode: Int): IShapedView {
        this.renderMode = renderMode
        return this
    }

    fun setRippleColor(color: Int): IShapedView {
        rippleColor = color
        return this
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse, such as one
     * without the leading #.
     */
    fun setRippleColor(color: String): IShapedView {
        rippleColor = Color.parseColor(color)
        return this
    }

    fun setRippleMask(drawable: Drawable?): IShapedView {
        rippleMask = drawable
        return this
    }

    fun setRippleMask(drawable: Int): IShapedView {
        rippleMask = resolveDrawable(drawable)
        return this
    }

    fun setUseRipple(useRipple: Boolean): IShapedView {
        this.useRipple = useRipple
        return this
    }

    /**
     * Loads a drawable resource with the application context; 0 gives null
     */
    private fun resolveDrawable(res: Int): Drawable? {
        // The drawable is loaded through com.mc.fastkit.ext.app, so the theme of the view's own
        // context plays no part.
        if (res == 0) return null
        return ContextCompat.getDrawable(com.mc.fastkit.ext.app, res)
    }
}
