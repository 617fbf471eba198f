/*
 * Combines an AppCompat text view with two delegates: ShapedViewDelegate draws the state
 * background and ripple, and StateTextDelegate colors the text by state. Every IShapedView and
 * IStateText member is forwarded to one of them, so the view itself holds no shape state beyond an
 * optional text gradient read at construction. Construction runs in a fixed order: the delegates
 * are created, the gradient attributes are read, then init() binds the shape delegate to this view
 * and gives the text delegate this view and the same state type. setStateType keeps both delegates
 * in step, and the text gradient becomes the paint's shader on each size change.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.mc.fastkit.R
import com.mc.fastkit.view.StateType
import com.mc.fastkit.view.text.IStateText
import com.mc.fastkit.view.text.StateTextDelegate

/**
 * TextView with a shaped state background (see [IShapedView]) and state text colors (see
 * [IStateText]).
 */
open class ShapedTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr), IShapedView, IStateText {

    /**
     * Declared above the init block so it already exists when init() runs; Kotlin runs property
     * initializers and init blocks in source order, so moving either delegate below the init block
     * would leave it null during into(this).
     */
    private val shapedDelegate = ShapedViewDelegate(context, attrs)
    private val stateTextDelegate = StateTextDelegate(context, attrs)

    /*文字渐变色（mc_textGradientColor 指向颜色数组），为空时不使用渐变*/
    private var textGradientColors: IntArray? = null

    /*渐变各颜色的位置（mc_textGradientPosition 指向数组，取值0~1），为空时均分*/
    private var textGradientPositions: FloatArray? = null

    /*渐变方向，0为水平，其他为竖直*/
    private var textGradientOrientation: Int = 0

    /**
     * Only reads the optional text gradient here. It is applied in onSizeChanged, because the
     * gradient needs the view's size.
     */
    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedTextView)
        val colorsRes = ta.getResourceId(R.styleable.ShapedTextView_mc_textGradientColor, 0)
        // An array with fewer than two colors leaves the gradient off, since LinearGradient needs
        // at least two colors.
        if (colorsRes != 0) textGradientColors = resources.getIntArray(colorsRes).takeIf { it.size >= 2 }
        val positionsRes = ta.getResourceId(R.styleable.ShapedTextView_mc_textGradientPosition, 0)
        if (positionsRes != 0) {
            val positions = resources.obtainTypedArray(positionsRes)
            // Each entry is read as a float, with 0 for entries that have no float value. The
            // count is checked against the colors in onSizeChanged.
            textGradientPositions = FloatArray(positions.length()) { positions.getFloat(it, 0f) }
            positions.recycle()
        }
        textGradientOrientation = ta.getInt(R.styleable.ShapedTextView_mc_textGradientOrientation, 0)
        ta.recycle()
    }

    init {
        // Runs during construction, before any subclass's own property initializers, so an
        // override of init() must not depend on fields the subclass declares.
        init()
    }

    /**
     * An override that does not call super leaves the shape delegate unbound, so no background is
     * built. It also leaves the text delegate without a target.
     */
    protected open fun init() {
        // Binds the shape delegate to this text view so shape and ripple changes apply to this view.
        into(this)
        // The text target is this text view, and its text state type starts equal to the shape
        // delegate's stateType, so text color and background begin in step.
        setStateTextTarget(this).setStateTextStateType(stateType)
    }

    // Keeps the text state type in sync with the shape state type.
    override fun setStateType(stateType: StateType): IShapedView {
        // Text state type is updated first, then the shape side goes through the IShapedView
        // default method rather than straight to shapedDelegate.
        setStateTextStateType(stateType)
        return super<IShapedView>.setStateType(stateType)
    }

    /**
     * The four text-color properties below read and write the text delegate directly.
     */
    override var stateTextTarget: TextView?
        get() = stateTextDelegate.stateTextTarget
        set(value) { stateTextDelegate.stateTextTarget = value }
    override var stateTextStateType: StateType
        get() = stateTextDelegate.stateTextStateType
        set(value) { stateTextDelegate.stateTextStateType = value }
    override var textColorState: Int
        get() = stateTextDelegate.textColorState
        set(value) { stateTextDelegate.textColorState = value }
    override var textColorDisable: Int
        get() = stateTextDelegate.textColorDisable
        set(value) { stateTextDelegate.textColorDisable = value }
    /**
     * Assigning this property changes only the shape delegate; the text state type follows only
     * through setStateType.
     */
    override var stateType: StateType
        get() = shapedDelegate.stateType
        set(value) { shapedDelegate.stateType = value }
    /**
     * The three looks are the delegate's own objects, read when into or setup builds the drawable.
     */
    override var normalAttrs: GradientAttrs
        get() = shapedDelegate.normalAttrs
        set(value) { shapedDelegate.normalAttrs = value }
    override var stateAttrs: GradientAttrs
        get() = shapedDelegate.stateAttrs
        set(value) { shapedDelegate.stateAttrs = value }
    override var disableAttrs: GradientAttrs
        get() = shapedDelegate.disableAttrs
        set(value) { shapedDelegate.disableAttrs = value }

    /**
     * Records the target in the delegate and builds the drawable right away. setup() reuses that
     * target later.
     */
    override fun into(target: View) = shapedDelegate.into(target)

    /**
     * Passed to each generated look when the drawable is built.
     */
    override var isRounded: Boolean
        get() = shapedDelegate.isRounded
        set(value) { shapedDelegate.isRounded = value }

    /**
     * These forwarding setters return this view rather than the delegate, so chained calls keep
     * targeting the view.
     */
    override fun setContentDrawable(drawable: Int): IShapedView =
        apply { shapedDelegate.setContentDrawable(drawable) }

    override fun setContentDrawable(drawable: Drawable?): IShapedView =
        apply { shapedDelegate.setContentDrawable(drawable) }

    override var contentDrawable: Drawable?
        get() = shapedDelegate.contentDrawable
        set(value) { shapedDelegate.contentDrawable = value }

    override fun setContentDrawableDisable(drawable: Int): IShapedView =
        apply { shapedDelegate.setContentDrawableDisable(drawable) }

    override fun setContentDrawableDisable(drawable: Drawable?): IShapedView =
        apply { shapedDelegate.setContentDrawableDisable(drawable) }

    override var contentDrawableDisable: Drawable?
        get() = shapedDelegate.contentDrawableDisable
        set(value) { shapedDelegate.contentDrawableDisable = value }

    override fun setContentDrawableState(drawable: Int): IShapedView =
        apply { shapedDelegate.setContentDrawableState(drawable) }

    override fun setContentDrawableState(drawable: Drawable?): IShapedView =
        apply { shapedDelegate.setContentDrawableState(drawable) }

    override var contentDrawableState: Drawable?
        get() = shapedDelegate.contentDrawableState
        set(value) { shapedDelegate.contentDrawableState = value }

    /**
     * Chooses whether the built drawable becomes the background (0) or the foreground (any other
     * value).
     */
    override fun setRenderMode(renderMode: Int): IShapedView =
        apply { shapedDelegate.setRenderMode(renderMode) }

    override var renderMode: Int
        get() = shapedDelegate.renderMode
        set(value) { shapedDelegate.renderMode = value }

    /**
     * The ripple color is used only when useRipple is true at build time.
     */
    override fun setRippleColor(color: Int): IShapedView = apply { shapedDelegate.setRippleColor(color) }

    override fun setRippleColor(color: String): IShapedView = apply { shapedDelegate.setRippleColor(color) }

    override var rippleColor: Int
        get() = shapedDelegate.rippleColor
        set(value) { shapedDelegate.rippleColor = value }

    override fun setRippleMask(drawable: Int): IShapedView =
        apply { shapedDelegate.setRippleMask(drawable) }

    override fun setRippleMask(drawable: Drawable?): IShapedView =
        apply { shapedDelegate.setRippleMask(drawable) }

    override var rippleMask: Drawable?
        get() = shapedDelegate.rippleMask
        set(value) { shapedDelegate.rippleMask = value }

    override fun setRounded(isRounded: Boolean): IShapedView =
        apply { shapedDelegate.setRounded(isRounded) }

    override fun setUseRipple(useRipple: Boolean): IShapedView = apply { shapedDelegate.setUseRipple(useRipple) }

    /**
     * Changes only the text side. setStateType updates both the text and the shape side.
     */
    override fun setStateTextStateType(stateType: StateType) = stateTextDelegate.setStateTextStateType(stateType)

    override var useRipple: Boolean
        get() = shapedDelegate.useRipple
        set(value) { shapedDelegate.useRipple = value }

    /**
     * Returns a value that accepts setStateTextStateType, which lets init() chain the two calls.
     */
    override fun setStateTextTarget(target: TextView) = stateTextDelegate.setStateTextTarget(target)

    /**
     * Sets all three text colors in one call, with the same meaning as the separate setters for
     * the state and disabled colors.
     */
    override fun setTextColor(textColor: Int, textColorState: Int, textColorDisable: Int) = stateTextDelegate.setTextColor(textColor, textColorState, textColorDisable)

    override fun setTextColorDisable(textColorDisable: Int) = stateTextDelegate.setTextColorDisable(textColorDisable)

    override fun setTextColorState(textColorState: Int) = stateTextDelegate.setTextColorState(textColorState)

    /**
     * Rebuilds the drawable from the current delegate fields onto the view bound in init().
     */
    override fun setup() = shapedDelegate.setup()

    override fun withDisable() = shapedDelegate.withDisable()

    override fun withNormal() = shapedDelegate.withNormal()

    override fun withState() = shapedDelegate.withState()

    /**
     * Rebuilt on each size change because the gradient's end point is the width or height. A
     * horizontal gradient on a 300 px wide view runs from x 0 to 300 and holds its end colors
     * beyond that range.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val colors = textGradientColors ?: return
        // Positions are used only when there is one per color.
        val positions = textGradientPositions?.takeIf { it.size == colors.size }
        // Orientation 0 runs left to right; any other value runs top to bottom. While set, the
        // shader replaces the paint color when the text is drawn.
        paint.shader = if (textGradientOrientation == 0) {
            LinearGradient(0f, 0f, w.toFloat(), 0f, colors, positions, Shader.TileMode.CLAMP)
        } else {
            LinearGradient(0f, 0f, 0f, h.toFloat(), colors, positions, Shader.TileMode.CLAMP)
        }
    }
}
