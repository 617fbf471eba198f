/*
 * Builds a Material shape drawable with fill, stroke, corners and a compat shadow, and installs it
 * on a view as its background or foreground. Attributes read at construction fill the public
 * properties. into() turns each set of three colors into a state list, builds the shape model from
 * shapedBuilder, applies the shadow settings and offset, and can wrap the result in an inset.
 * Color lists are rebuilt only while their dirty flags are true. setup() reapplies everything to
 * the view last passed to into(), so into() has to run first.
 */
package com.mc.fastkit.view.shadow

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.InsetDrawable
import android.util.AttributeSet
import android.view.View
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.CornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.mc.fastkit.R
import com.mc.fastkit.ext.getCornerSize
import com.mc.fastkit.view.StateType
import kotlin.math.atan2
import kotlin.math.sqrt

/**
 * All four constructor arguments are optional; attributes are read only when both context and
 * attrs are given, otherwise every property keeps its field default.
 */
class ShadowViewDelegate(
    context: Context? = null,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : IShadowView {

    /**
     * NONE gives colors that vary only by enabled state; any other value adds the view state given
     * by androidState as a third color.
     */
    override var stateType: StateType = StateType.NONE
    override var contentColor: Int = Color.WHITE
    override var contentColorState: Int = Color.WHITE
    override var contentColorDisable: Int = Color.WHITE
    override var strokeColor: Int = Color.WHITE
    override var strokeColorState: Int = Color.WHITE
    override var strokeColorDisable: Int = Color.WHITE
    override var strokeWidth: Float = 0f
    override var strokeWidthState: Float = 0f
    override var strokeWidthDisable: Float = 0f
    override var shadowEnable: Boolean = true
    override var shadowColour: Int = Color.BLACK
    override var shadowElevation: Float = 0f
    override var shadowOffsetY: Float = 0f
    override var shadowOffsetX: Float = 0f
    override var shadowFollowContent: Boolean = true
    /**
     * When true, the drawable is wrapped in an InsetDrawable whose insets leave room for the
     * elevation shifted by the offsets.
     */
    override var autoInset: Boolean = false
    /**
     * 0 installs the drawable as the view background; any other value installs it as the
     * foreground.
     */
    override var renderMode: Int = 0

    /**
     * These read the model last applied by into(), not shapedBuilder, so edits to the builder show
     * here only after into() runs. The size is measured against an empty RectF, so a size that
     * depends on bounds does not come back as it appears on screen.
     */
    override val topLeftCornerSize: Float get() = shapedDrawable.shapeAppearanceModel.topLeftCornerSize.getCornerSize(RectF())
    override val topRightCornerSize: Float get() = shapedDrawable.shapeAppearanceModel.topRightCornerSize.getCornerSize(RectF())
    override val bottomLeftCornerSize: Float get() = shapedDrawable.shapeAppearanceModel.bottomLeftCornerSize.getCornerSize(RectF())
    override val bottomRightCornerSize: Float get() = shapedDrawable.shapeAppearanceModel.bottomRightCornerSize.getCornerSize(RectF())

    override val topLeftCorner: CornerTreatment get() = shapedDrawable.shapeAppearanceModel.topLeftCorner
    override val topRightCorner: CornerTreatment get() = shapedDrawable.shapeAppearanceModel.topRightCorner
    override val bottomLeftCorner: CornerTreatment get() = shapedDrawable.shapeAppearanceModel.bottomLeftCorner
    override val bottomRightCorner: CornerTreatment get() = shapedDrawable.shapeAppearanceModel.bottomRightCorner

    override val leftEdge: EdgeTreatment get() = shapedDrawable.shapeAppearanceModel.leftEdge
    override val topEdge: EdgeTreatment get() = shapedDrawable.shapeAppearanceModel.topEdge
    override val rightEdge: EdgeTreatment get() = shapedDrawable.shapeAppearanceModel.rightEdge
    override val bottomEdge: EdgeTreatment get() = shapedDrawable.shapeAppearanceModel.bottomEdge

    /**
     * Null means the attribute was not set. A value is applied to the view once by into() and then
     * cleared.
     */
    private var isSelected: Boolean? = null
    private var isDisable: Boolean? = null
    private var contentColorList: ColorStateList? = null
    private var strokeColorList: ColorStateList? = null
    override val shapedBuilder: ShapeAppearanceModel.Builder = ShapeAppearanceModel().toBuilder()
    private val shapedDrawable = MaterialShapeDrawable()
    private lateinit var target: View
    /**
     * Plain color setters do not raise these flags, so after changing a color the caller must set
     * the matching flag to true for the next into() to rebuild the list.
     */
    override var contentColorDirty: Boolean = true
    override var strokeColorDirty: Boolean = true

    init {
        if (context != null && attrs != null) {
            initAttrs(context, attrs, defStyleAttr, defStyleRes)
        }
    }

    private fun initAttrs(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowView, defStyleAttr, defStyleRes)

        // The -1 default is passed to StateType.from when the attribute is missing.
        stateType = StateType.from(typedArray.getInt(R.styleable.ShadowView_mc_stateType, -1))

        shadowEnable = typedArray.getBoolean(R.styleable.ShadowView_mc_shadowEnable, true)
        shadowElevation = typedArray.getDimension(R.styleable.ShadowView_mc_shadowElevation, 0f)
        shadowColour = typedArray.getColor(R.styleable.ShadowView_mc_shadowColor, Color.BLACK)
        shadowOffsetX = typedArray.getDimension(R.styleable.ShadowView_mc_shadowOffsetX, 0f)
        shadowOffsetY = typedArray.getDimension(R.styleable.ShadowView_mc_shadowOffsetY, 0f)
        shadowFollowContent = typedArray.getBoolean(R.styleable.ShadowView_mc_shadowFollowContent, true)
        autoInset = typedArray.getBoolean(R.styleable.ShadowView_mc_autoInset, false)
        renderMode = typedArray.getInteger(R.styleable.ShadowView_mc_renderMode, 0)

        if (typedArray.hasValue(R.styleable.ShadowView_mc_selected)) {
            isSelected = typedArray.getBoolean(R.styleable.ShadowView_mc_selected, false)
        }

        if (typedArray.hasValue(R.styleable.ShadowView_mc_disable)) {
            isDisable = typedArray.getBoolean(R.styleable.ShadowView_mc_disable, false)
        }

        // This is the shared fallback for every corner. Each corner's own family and size
        // attributes override it one by one, and the family falls back to ROUNDED.
        val cornerSize = typedArray.getCornerSize(R.styleable.ShadowView_mc_cornerSize) { 0f }
        val cornerFamily = typedArray.getInteger(R.styleable.ShadowView_mc_cornerFamily, CornerFamily.ROUNDED)
        setTopLeftCorner(
            typedArray.getInteger(R.styleable.ShadowView_mc_cornerFamilyTopLeft, cornerFamily),
            typedArray.getCornerSize(R.styleable.ShadowView_mc_cornerSizeTopLeft, cornerSize)
        )
        setTopRightCorner(
            typedArray.getInteger(R.styleable.ShadowView_mc_cornerFamilyTopRight, cornerFamily),
            typedArray.getCornerSize(R.styleable.ShadowView_mc_cornerSizeTopRight, cornerSize)
        )
        setBottomLeftCorner(
            typedArray.getInteger(R.styleable.ShadowView_mc_cornerFamilyBottomLeft, cornerFamily),
            typedArray.getCornerSize(R.styleable.ShadowView_mc_cornerSizeBottomLeft, cornerSize)
        )
        setBottomRightCorner(
            typedArray.getInteger(R.styleable.ShadowView_mc_cornerFamilyBottomRight, cornerFamily),
            typedArray.getCornerSize(R.styleable.ShadowView_mc_cornerSizeBottomRight, cornerSize)
        )

        strokeWidth = typedArray.getDimension(R.styleable.ShadowView_mc_strokeWidth, 0f)
        // The state and disabled stroke colors default to the normal stroke color, so a view that
        // sets only mc_strokeColor keeps one color in every state. The content colors below follow
        // the same rule.
        strokeColor = typedArray.getColor(R.styleable.ShadowView_mc_strokeColor, Color.BLACK)
        strokeColorState = typedArray.getColor(R.styleable.ShadowView_mc_strokeColor_state, strokeColor)
        strokeColorDisable = typedArray.getColor(R.styleable.ShadowView_mc_strokeColor_disable, strokeColor)
        contentColor = typedArray.getColor(R.styleable.ShadowView_mc_contentColor, Color.WHITE)
        contentColorState = typedArray.getColor(R.styleable.ShadowView_mc_contentColor_state, contentColor)
        contentColorDisable = typedArray.getColor(R.styleable.ShadowView_mc_contentColor_disable, contentColor)

        // The typed array must be recycled after the last read; no attribute can be read past this
        // line.
        typedArray.recycle()
    }

    /**
     * Uses the lateinit target, so calling this before into() throws
     * UninitializedPropertyAccessException.
     */
    override fun setup() {
        into(target)
    }

    override fun into(target: View) {
        this.target = target

        if (contentColorDirty) {
            contentColorDirty = false
            this.contentColorList = createColorStateList(listOf(contentColor, contentColorState, contentColorDisable))
        }

        if (strokeColorDirty) {
            strokeColorDirty = false
            this.strokeColorList = createColorStateList(listOf(strokeColor, strokeColorState, strokeColorDisable))
        }

        // Sets up the drawable's elevation overlay from the target's theme before the elevation is
        // assigned below.
        shapedDrawable.initializeElevationOverlay(target.context)
        shapedDrawable.shapeAppearanceModel = shapedBuilder.build()

        // ALWAYS makes the drawable paint its own compat shadow at every API level; NEVER paints
        // none, whatever the elevation.
        shapedDrawable.setShadowCompatibilityMode(
            when (shadowEnable) {
                true -> MaterialShapeDrawable.SHADOW_COMPAT_MODE_ALWAYS
                else -> MaterialShapeDrawable.SHADOW_COMPAT_MODE_NEVER
            }
        )

        // Each value is assigned only when it differs, so repeated into() calls leave unchanged
        // values in place.
        if (shapedDrawable.fillColor != contentColorList)
            shapedDrawable.fillColor = contentColorList

        if (shapedDrawable.strokeWidth != strokeWidth)
            shapedDrawable.strokeWidth = strokeWidth

        if (shapedDrawable.strokeColor != strokeColorList)
            shapedDrawable.strokeColor = strokeColorList

        if (shapedDrawable.elevation != shadowElevation)
            shapedDrawable.elevation = shadowElevation

        // When following content, the shadow takes its color from the content tint list; otherwise
        // the fixed shadowColour is used and the tint is cleared.
        if (shadowFollowContent) {
            shapedDrawable.setUseTintColorForShadow(true)
            shapedDrawable.setTintList(contentColorList)
        } else {
            shapedDrawable.setShadowColor(shadowColour)
            shapedDrawable.setUseTintColorForShadow(false)
            shapedDrawable.setTintList(null)
        }

        setShadowOffset(shadowOffsetX, shadowOffsetY)

        // Example: elevation 10, offsetX 4, offsetY 6 gives left 6, top 4, right 14, bottom 16. An
        // offsetX of 12 would make the left inset negative, so it is clamped to 0. Fractions are
        // cut off by toInt().
        val drawable = if (autoInset) {
            InsetDrawable(
                shapedDrawable,
                (shadowElevation - shadowOffsetX).coerceAtLeast(0f).toInt(),
                (shadowElevation - shadowOffsetY).coerceAtLeast(0f).toInt(),
                (shadowElevation + shadowOffsetX).coerceAtLeast(0f).toInt(),
                (shadowElevation + shadowOffsetY).coerceAtLeast(0f).toInt()
            )
        } else {
            shapedDrawable
        }

        when (renderMode) {
            0 -> target.background = drawable
            else -> target.foreground = drawable
        }

        // Applied once and then cleared, so later into() calls do not overwrite a selected or
        // enabled state the view has changed since.
        isSelected?.let {
            target.isSelected = it
            isSelected = null
        }

        isDisable?.let {
            target.isEnabled = !it
            isDisable = null
        }
    }

    /**
     * The list must hold exactly normal, state and disabled colors in that order. A ColorStateList
     * picks the first state set that matches, so the order of rows decides which color wins.
     */
    private fun createColorStateList(colors: List<Int>): ColorStateList {
        val colorNormal = colors[0]
        val colorState = colors[1]
        val colorDisable = colors[2]

        if (stateType == StateType.NONE) {
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled),
                intArrayOf(-android.R.attr.state_enabled),
            )
            // Enabled views get the normal color and disabled views get the disabled color; the
            // state color is ignored here.
            val stateColors = intArrayOf(colorNormal, colorDisable)
            return ColorStateList(states, stateColors)
        } else {
            val stateValue = stateType.androidState
            // Example: an enabled view in the given state fails the first row because of the
            // negated state and matches the second row, so it gets the state color. Any disabled
            // view falls to the third row whatever its other states.
            val states = arrayOf(
                intArrayOf(android.R.attr.state_enabled, -stateValue),
                intArrayOf(android.R.attr.state_enabled, stateValue),
                intArrayOf(-android.R.attr.state_enabled),
            )
            val stateColors = intArrayOf(colorNormal, colorState, colorDisable)
            return ColorStateList(states, stateColors)
        }
    }

    // Turns the offset into a rotation and a distance for the compat shadow
    private fun setShadowOffset(y: Float, x: Float) {
        // The angle is atan2 of the first argument over the second, in degrees, and the distance
        // is their hypotenuse. With 3 and 4 the distance is 5 and the angle is about 36.87, stored
        // as 36 once truncated.
        val shadowAngle = Math.toDegrees(atan2(y.toDouble(), x.toDouble()))
        val shadowDistance = sqrt((x * x + y * y).toDouble())
        shapedDrawable.shadowCompatRotation = shadowAngle.toInt()
        shapedDrawable.shadowVerticalOffset = shadowDistance.toInt()
    }
}
