/*
 * Holds the shape settings for a view: state type, three GradientAttrs looks, optional content
 * drawables, ripple and render mode. These are filled from the ShapedView attributes when both
 * context and attrs are given. into() turns them into a StateListDrawable with a disabled entry
 * first, an optional state entry and a catch-all normal entry, optionally wrapped in a ripple. It
 * sets the result as the target's background or foreground and remembers the target, so setup()
 * can rebuild after fields change. The initial selected and disabled flags from the attributes
 * reach the target only on the first build.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.view.View
import com.mc.fastkit.R
import com.mc.fastkit.view.StateType

/**
 * Reads the ShapedView attributes and builds a StateListDrawable of three gradient looks (normal,
 * state, disabled), wrapped in a RippleDrawable when ripple is used. The state and disabled looks
 * default to the normal look. Without both context and attrs, the defaults are kept.
 */
class ShapedViewDelegate(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : IShapedView {

    /**
     * NONE leaves out the state entry, so only the disabled and normal looks apply.
     */
    override var stateType: StateType = StateType.NONE
    override var normalAttrs: GradientAttrs = GradientAttrs()
    override var stateAttrs: GradientAttrs = GradientAttrs()
    override var disableAttrs: GradientAttrs = GradientAttrs()
    override var isRounded: Boolean = false
    /**
     * When set, it takes the place of the generated gradient for the normal look. The state and
     * disabled drawables work the same way for their looks.
     */
    override var contentDrawable: Drawable? = null
    override var contentDrawableState: Drawable? = null
    override var contentDrawableDisable: Drawable? = null
    /**
     * 0 sets the built drawable as background; any other value sets it as foreground.
     */
    override var renderMode: Int = 0
    override var rippleColor: Int = Color.parseColor("#33000000")
    /**
     * Passed as the ripple mask. When null, RippleDrawable bounds the ripple by its content layer.
     */
    override var rippleMask: Drawable? = null
    override var useRipple: Boolean = false

    /*蒙层颜色，绘制在内容Drawable上*/
    private var contentMaskColor: Int = Color.TRANSPARENT
    /**
     * Null means the attribute was absent, so into leaves the target's flag alone. After the flag
     * is applied once, it returns to null.
     */
    private var isSelected: Boolean? = null
    private var isDisable: Boolean? = null
    /**
     * The last view passed to into. It stays null until then, and setup does nothing while it is
     * null.
     */
    private var target: View? = null

    init {
        // Without both arguments, every field keeps its declared default and no attribute is read.
        if (context != null && attrs != null) {
            initAttrs(context, attrs, defStyleAttr, defStyleRes)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedView, defStyleAttr, defStyleRes)

        // -1 is the fallback passed to StateType.from when mc_stateType is absent.
        stateType = StateType.from(ta.getInt(R.styleable.ShapedView_mc_stateType, -1))
        isRounded = ta.getBoolean(R.styleable.ShapedView_mc_isRounded, false)
        renderMode = ta.getInt(R.styleable.ShapedView_mc_renderMode, 0)
        useRipple = ta.getBoolean(R.styleable.ShapedView_mc_useRipple, false)
        // Falls back to the declared default ripple color.
        rippleColor = ta.getColor(R.styleable.ShapedView_mc_rippleColor, rippleColor)
        rippleMask = ta.getDrawable(R.styleable.ShapedView_mc_rippleMask)
        contentMaskColor = ta.getColor(R.styleable.ShapedView_mc_contentMaskColor, Color.TRANSPARENT)
        contentDrawable = ta.getDrawable(R.styleable.ShapedView_mc_contentRes)
        contentDrawableState = ta.getDrawable(R.styleable.ShapedView_mc_contentResState)
        contentDrawableDisable = ta.getDrawable(R.styleable.ShapedView_mc_contentResDisable)

        // hasValue tells an absent attribute apart from false, so an absent one leaves the view's
        // own state untouched.
        if (ta.hasValue(R.styleable.ShapedView_mc_selected)) {
            isSelected = ta.getBoolean(R.styleable.ShapedView_mc_selected, false)
        }
        if (ta.hasValue(R.styleable.ShapedView_mc_disable)) {
            isDisable = ta.getBoolean(R.styleable.ShapedView_mc_disable, false)
        }

        // The normal look is read first: the state and disabled looks fall back to its values.
        readAttrs(ta, normalAttrs, GradientAttrs(), NORMAL)
        // The normal look is already filled at this point. For example, mc_radius of 8dp with no
        // mc_radius_state gives the state look an 8dp radius too.
        readAttrs(ta, stateAttrs, normalAttrs, STATE)
        readAttrs(ta, disableAttrs, normalAttrs, DISABLE)

        ta.recycle()
    }

    /**
     * Reads one look from the [column] of [INDEXES]; absent attributes take the value of [def]
     */
    private fun readAttrs(ta: TypedArray, attrs: GradientAttrs, def: GradientAttrs, column: Int) {
        // The row picks the attribute and the column picks the look. idx(RADIUS) in the STATE
        // column is ShapedView_mc_radius_state.
        fun idx(row: Int) = INDEXES[row][column]
        attrs.radius = ta.getDimension(idx(RADIUS), def.radius)
        attrs.topLeftRadius = ta.getDimension(idx(TOP_LEFT), def.topLeftRadius)
        attrs.topRightRadius = ta.getDimension(idx(TOP_RIGHT), def.topRightRadius)
        attrs.bottomLeftRadius = ta.getDimension(idx(BOTTOM_LEFT), def.bottomLeftRadius)
        attrs.bottomRightRadius = ta.getDimension(idx(BOTTOM_RIGHT), def.bottomRightRadius)
        attrs.contentColor = ta.getColor(idx(CONTENT_COLOR), def.contentColor)
        attrs.strokeColor = ta.getColor(idx(STROKE_COLOR), def.strokeColor)
        // Read as whole pixels, unlike the other dimensions here, which stay fractional.
        attrs.strokeWidth = ta.getDimensionPixelSize(idx(STROKE_WIDTH), def.strokeWidth)
        attrs.dashWidth = ta.getDimension(idx(DASH_WIDTH), def.dashWidth)
        attrs.dashGap = ta.getDimension(idx(DASH_GAP), def.dashGap)
        attrs.gradientStartColor = ta.getColor(idx(START_COLOR), def.gradientStartColor)
        attrs.gradientCenterColor = ta.getColor(idx(CENTER_COLOR), def.gradientCenterColor)
        attrs.gradientEndColor = ta.getColor(idx(END_COLOR), def.gradientEndColor)
        attrs.gradientStartColorWeight = ta.getFloat(idx(START_WEIGHT), def.gradientStartColorWeight)
        attrs.gradientCenterColorWeight = ta.getFloat(idx(CENTER_WEIGHT), def.gradientCenterColorWeight)
        attrs.gradientEndColorWeight = ta.getFloat(idx(END_WEIGHT), def.gradientEndColorWeight)
        attrs.gradientType = ta.getInt(idx(TYPE), def.gradientType)
        attrs.gradientOrientation = ta.getInt(idx(ORIENTATION), def.gradientOrientation)
        attrs.gradientCenterX = ta.getFloat(idx(CENTER_X), def.gradientCenterX)
        attrs.gradientCenterY = ta.getFloat(idx(CENTER_Y), def.gradientCenterY)
        attrs.gradientRadius = ta.getDimension(idx(GRADIENT_RADIUS), def.gradientRadius)
    }

    override fun setup() {
        // Does nothing before the first into. Afterwards it rebuilds on the same view, for example
        // after fields change.
        target?.let { into(it) }
    }

    override fun into(target: View) {
        this.target = target

        // A look's content drawable takes the place of its generated gradient. With
        // contentDrawable set and contentDrawableState null, the normal look is the drawable and
        // the state look is a gradient.
        val normal = contentDrawable ?: normalAttrs.createDrawable(isRounded)
        val state = contentDrawableState ?: stateAttrs.createDrawable(isRounded)
        val disable = contentDrawableDisable ?: disableAttrs.createDrawable(isRounded)
        // Only content drawables are tinted, never the generated gradients. mutate comes first so
        // the tint stays off other users of the same drawable resource.
        if (contentMaskColor != Color.TRANSPARENT) {
            listOf(contentDrawable, contentDrawableState, contentDrawableDisable).forEach {
                it?.mutate()?.setTint(contentMaskColor)
            }
        }

        // StateListDrawable uses the first entry whose states match, so the order sets priority.
        // Disabled beats the state look, and the empty set matches everything else.
        val stateList = StateListDrawable()
        stateList.addState(intArrayOf(-android.R.attr.state_enabled), disable)
        if (stateType != StateType.NONE) {
            // Matches the platform state that stateType maps to.
            stateList.addState(intArrayOf(stateType.androidState), state)
        }
        stateList.addState(intArrayOf(), normal)

        // The whole state list is the ripple's content, so the ripple shows over every look.
        val drawable: Drawable = if (useRipple) {
            RippleDrawable(ColorStateList.valueOf(rippleColor), stateList, rippleMask)
        } else {
            stateList
        }

        when (renderMode) {
            // Replaces whatever background or foreground the target had before.
            0 -> target.background = drawable
            else -> target.foreground = drawable
        }

        // Applied once, so later setup calls keep selection and enabled state changed at runtime.
        isSelected?.let {
            target.isSelected = it
            isSelected = null
        }
        isDisable?.let {
            // Inverted: mc_disable true makes the target disabled, which shows the disabled look.
            target.isEnabled = !it
            isDisable = null
        }
    }

    private companion object {
        /**
         * Column indexes into INDEXES for the normal, state and disabled looks.
         */
        const val NORMAL = 0
        const val STATE = 1
        const val DISABLE = 2

        /**
         * Row indexes into INDEXES, one per GradientAttrs field read in readAttrs. Each row of the
         * table must stay at the position its constant names.
         */
        const val RADIUS = 0
        const val TOP_LEFT = 1
        const val TOP_RIGHT = 2
        const val BOTTOM_LEFT = 3
        const val BOTTOM_RIGHT = 4
        const val CONTENT_COLOR = 5
        const val STROKE_COLOR = 6
        const val STROKE_WIDTH = 7
        const val DASH_WIDTH = 8
        const val DASH_GAP = 9
        const val START_COLOR = 10
        const val CENTER_COLOR = 11
        const val END_COLOR = 12
        const val START_WEIGHT = 13
        const val CENTER_WEIGHT = 14
        const val END_WEIGHT = 15
        const val TYPE = 16
        const val ORIENTATION = 17
        const val CENTER_X = 18
        const val CENTER_Y = 19
        const val GRADIENT_RADIUS = 20

        /**
         * Styleable indexes per attribute (rows) for the normal, state and disabled looks (columns)
         */
        val INDEXES: Array<IntArray> = arrayOf(
            intArrayOf(R.styleable.ShapedView_mc_radius, R.styleable.ShapedView_mc_radius_state, R.styleable.ShapedView_mc_radius_disable),
            intArrayOf(R.styleable.ShapedView_mc_topLeftRadius, R.styleable.ShapedView_mc_topLeftRadius_state, R.styleable.ShapedView_mc_topLeftRadius_disable),
            intArrayOf(R.styleable.ShapedView_mc_topRightRadius, R.styleable.ShapedView_mc_topRightRadius_state, R.styleable.ShapedView_mc_topRightRadius_disable),
            intArrayOf(R.styleable.ShapedView_mc_bottomLeftRadius, R.styleable.ShapedView_mc_bottomLeftRadius_state, R.styleable.ShapedView_mc_bottomLeftRadius_disable),
            intArrayOf(R.styleable.ShapedView_mc_bottomRightRadius, R.styleable.ShapedView_mc_bottomRightRadius_state, R.styleable.ShapedView_mc_bottomRightRadius_disable),
            intArrayOf(R.styleable.ShapedView_mc_contentColor, R.styleable.ShapedView_mc_contentColor_state, R.styleable.ShapedView_mc_contentColor_disable),
            intArrayOf(R.styleable.ShapedView_mc_strokeColor, R.styleable.ShapedView_mc_strokeColor_state, R.styleable.ShapedView_mc_strokeColor_disable),
            intArrayOf(R.styleable.ShapedView_mc_strokeWidth, R.styleable.ShapedView_mc_strokeWidth_state, R.styleable.ShapedView_mc_strokeWidth_disable),
            intArrayOf(R.styleable.ShapedView_mc_dashWidth, R.styleable.ShapedView_mc_dashWidth_state, R.styleable.ShapedView_mc_dashWidth_disable),
            intArrayOf(R.styleable.ShapedView_mc_dashGap, R.styleable.ShapedView_mc_dashGap_state, R.styleable.ShapedView_mc_dashGap_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientStartColor, R.styleable.ShapedView_mc_gradientStartColor_state, R.styleable.ShapedView_mc_gradientStartColor_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientCenterColor, R.styleable.ShapedView_mc_gradientCenterColor_state, R.styleable.ShapedView_mc_gradientCenterColor_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientEndColor, R.styleable.ShapedView_mc_gradientEndColor_state, R.styleable.ShapedView_mc_gradientEndColor_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientStartColorWeight, R.styleable.ShapedView_mc_gradientStartColorWeight_state, R.styleable.ShapedView_mc_gradientStartColorWeight_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientCenterColorWeight, R.styleable.ShapedView_mc_gradientCenterColorWeight_state, R.styleable.ShapedView_mc_gradientCenterColorWeight_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientEndColorWeight, R.styleable.ShapedView_mc_gradientEndColorWeight_state, R.styleable.ShapedView_mc_gradientEndColorWeight_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientType, R.styleable.ShapedView_mc_gradientType_state, R.styleable.ShapedView_mc_gradientType_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientOrientation, R.styleable.ShapedView_mc_gradientOrientation_state, R.styleable.ShapedView_mc_gradientOrientation_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientCenterX, R.styleable.ShapedView_mc_gradientCenterX_state, R.styleable.ShapedView_mc_gradientCenterX_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientCenterY, R.styleable.ShapedView_mc_gradientCenterY_state, R.styleable.ShapedView_mc_gradientCenterY_disable),
            intArrayOf(R.styleable.ShapedView_mc_gradientRadius, R.styleable.ShapedView_mc_gradientRadius_state, R.styleable.ShapedView_mc_gradientRadius_disable),
        )
    }
}
