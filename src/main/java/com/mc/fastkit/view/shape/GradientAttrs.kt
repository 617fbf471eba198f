/*
 * Holds one state's shape settings and turns them into a GradientDrawable. createDrawable resolves
 * each corner radius against the shared radius, fills with either a gradient or the content color,
 * and adds a stroke only when its width is positive. onSetup is a callback the owning shaped view
 * installs, so a chain of setters can end with setup() on the attrs themselves. copyFrom lets one
 * state start from another state's values.
 */
package com.mc.fastkit.view.shape

import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Build

/**
 * The look of a shaped view in one state (normal, state or disabled): corners, fill, stroke, dash
 * and gradient. A value of -1 for a per-corner radius means "use [radius]".
 */
class GradientAttrs {

    /*统一圆角*/
    var radius: Float = 0f
    /**
     * Any negative value falls back to radius in createDrawable, while 0 gives a real square
     * corner.
     */
    var topLeftRadius: Float = -1f
    var topRightRadius: Float = -1f
    var bottomLeftRadius: Float = -1f
    var bottomRightRadius: Float = -1f

    /*填充色*/
    var contentColor: Int = Color.TRANSPARENT

    /*描边*/
    var strokeColor: Int = Color.TRANSPARENT
    var strokeWidth: Int = 0
    var dashWidth: Float = 0f
    var dashGap: Float = 0f

    /*渐变，起始色与结束色都为透明时不使用渐变*/
    var gradientStartColor: Int = Color.TRANSPARENT
    var gradientCenterColor: Int = Color.TRANSPARENT
    var gradientEndColor: Int = Color.TRANSPARENT
    /**
     * Weights are used only when every weight in play is non-negative; a single -1 drops all
     * weights, so the colors are spread evenly.
     */
    var gradientStartColorWeight: Float = -1f
    var gradientCenterColorWeight: Float = -1f
    var gradientEndColorWeight: Float = -1f
    var gradientType: Int = GradientDrawable.LINEAR_GRADIENT
    /**
     * An index into GradientDrawable.Orientation, clamped by orientationOf.
     */
    var gradientOrientation: Int = 0
    var gradientCenterX: Float = 0.5f
    var gradientCenterY: Float = 0.5f
    /**
     * Applied only when positive; otherwise the drawable keeps its own gradient radius.
     */
    var gradientRadius: Float = 0f

    /** Applies the attrs to the view that handed them out (set by [IShapedView.withNormal] and co.) */
    var onSetup: () -> Unit = {}

    /** The app's chain form: `withNormal().setContentColor("#RRGGBB").setup()` */
    fun setContentColor(color: String): GradientAttrs = apply { contentColor = Color.parseColor(color) }
    fun setContentColor(color: Int): GradientAttrs = apply { contentColor = color }
    fun setStrokeColor(color: Int): GradientAttrs = apply { strokeColor = color }

    /**
     * Until a with* call installs a callback, onSetup is empty and setup does nothing.
     */
    fun setup() = onSetup()

    /**
     * true when a start or end gradient color is set
     */
    val hasGradient: Boolean
        get() = gradientStartColor != Color.TRANSPARENT || gradientEndColor != Color.TRANSPARENT

    /**
     * Copies every value of [other] into this
     */
    fun copyFrom(other: GradientAttrs): GradientAttrs {
        // onSetup is not copied, so the receiver keeps its own callback.
        radius = other.radius
        topLeftRadius = other.topLeftRadius
        topRightRadius = other.topRightRadius
        bottomLeftRadius = other.bottomLeftRadius
        bottomRightRadius = other.bottomRightRadius
        contentColor = other.contentColor
        strokeColor = other.strokeColor
        strokeWidth = other.strokeWidth
        dashWidth = other.dashWidth
        dashGap = other.dashGap
        gradientStartColor = other.gradientStartColor
        gradientCenterColor = other.gradientCenterColor
        gradientEndColor = other.gradientEndColor
        gradientStartColorWeight = other.gradientStartColorWeight
        gradientCenterColorWeight = other.gradientCenterColorWeight
        gradientEndColorWeight = other.gradientEndColorWeight
        gradientType = other.gradientType
        gradientOrientation = other.gradientOrientation
        gradientCenterX = other.gradientCenterX
        gradientCenterY = other.gradientCenterY
        gradientRadius = other.gradientRadius
        return this
    }

    /**
     * Builds the drawable of this state
     * @param isRounded true makes the corners half of the shorter side, whatever the radius is
     */
    fun createDrawable(isRounded: Boolean): GradientDrawable {
        // The rounded variant sets its radius on every bounds change, so the per-corner radii
        // below are skipped for it.
        val drawable = if (isRounded) RoundedGradientDrawable() else GradientDrawable()
        drawable.shape = GradientDrawable.RECTANGLE
        if (!isRounded) {
            val tl = if (topLeftRadius >= 0) topLeftRadius else radius
            val tr = if (topRightRadius >= 0) topRightRadius else radius
            val bl = if (bottomLeftRadius >= 0) bottomLeftRadius else radius
            val br = if (bottomRightRadius >= 0) bottomRightRadius else radius
            // cornerRadii takes x,y pairs clockwise from the top left, so bottom-right comes
            // before bottom-left; e.g. radius 8 with topLeftRadius 0 gives 0,0,8,8,8,8,8,8.
            drawable.cornerRadii = floatArrayOf(tl, tl, tr, tr, br, br, bl, bl)
        }
        if (hasGradient) {
            // A transparent center color means a two-stop gradient; a center color alone starts no
            // gradient, because hasGradient checks only the start and end colors.
            val colors = if (gradientCenterColor != Color.TRANSPARENT) {
                intArrayOf(gradientStartColor, gradientCenterColor, gradientEndColor)
            } else {
                intArrayOf(gradientStartColor, gradientEndColor)
            }
            val weights = if (colors.size == 3) {
                floatArrayOf(gradientStartColorWeight, gradientCenterColorWeight, gradientEndColorWeight)
            } else {
                floatArrayOf(gradientStartColorWeight, gradientEndColorWeight)
            }
            // Positioned colors need API 29, so older devices, or any negative weight, spread the
            // colors evenly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && weights.all { it >= 0f }) {
                drawable.setColors(colors, weights)
            } else {
                drawable.colors = colors
            }
            drawable.gradientType = gradientType
            drawable.orientation = orientationOf(gradientOrientation)
            drawable.setGradientCenter(gradientCenterX, gradientCenterY)
            if (gradientRadius > 0f) drawable.gradientRadius = gradientRadius
        } else {
            // Used only without a gradient; when a gradient is drawn, contentColor is ignored.
            drawable.setColor(contentColor)
        }
        // A dashWidth of 0 draws a solid line.
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor, dashWidth, dashGap)
        }
        return drawable
    }

    /**
     * Maps 0..7 to the orientations in the order of GradientDrawable.Orientation (TOP_BOTTOM first)
     */
    private fun orientationOf(value: Int): GradientDrawable.Orientation {
        // For example 2 gives RIGHT_LEFT and 6 gives LEFT_RIGHT, while 9 clamps to TL_BR and -1
        // clamps to TOP_BOTTOM.
        val values = GradientDrawable.Orientation.entries
        return values[value.coerceIn(0, values.size - 1)]
    }

    /**
     * GradientDrawable whose corners always follow half of its shorter side
     */
    private class RoundedGradientDrawable : GradientDrawable() {
        override fun onBoundsChange(r: Rect) {
            super.onBoundsChange(r)
            // Bounds of 200x60 give a radius of 30, a pill shape; square bounds give a circle.
            cornerRadius = minOf(r.width(), r.height()) / 2f
        }
    }
}
