/*
 * Builds a Material image view whose outline comes from a ShapeAppearanceModel assembled from the
 * attributes at construction. When isRounded is set, each size change replaces that model with
 * corners of half the short side. A solid stroke is handed to the parent. A dashed one is kept in
 * dashPaint and drawn by onDraw over the parent's output, tracing the same model's path.
 * onSizeChanged and the isRounded setter both go through updateShape, which needs a nonzero size,
 * so rounding set before layout waits for the first size change.
 */
package com.mc.fastkit.view.shape

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.shape.ShapeAppearancePathProvider
import com.mc.fastkit.R
import com.mc.fastkit.ext.getCornerSize

/**
 * ImageView clipped to a shape: per-corner family and size, fully rounded ends (mc_isRounded) and
 * an optional stroke, dashed when mc_dashWidth and mc_dashGap are set.
 */
open class ShapedImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeableImageView(context, attrs, defStyleAttr) {

    /*圆角为短边的一半*/
    var isRounded: Boolean = false
        set(value) {
            field = value
            // Applies at once when the view already has a size. During construction width and
            // height are 0, so updateShape returns and onSizeChanged does the work later.
            updateShape(width, height)
        }

    /**
     * Dash lengths in pixels. Both must be positive for the dashed stroke to be used instead of
     * the parent's stroke.
     */
    private var dashWidth: Float = 0f
    private var dashGap: Float = 0f
    /**
     * Configured only when a dash is set. A null pathEffect here tells onDraw to skip the dashed
     * stroke.
     */
    private val dashPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    private val dashPath = Path()
    private val dashBounds = RectF()

    init {
        val ta = context.obtainStyledAttributes(attrs, R.styleable.ShapedImageView, defStyleAttr, 0)
        // Each corner falls back to the shared size and family when its own attribute is absent.
        val cornerSize = ta.getCornerSize(R.styleable.ShapedImageView_mc_cornerSize, 0f)
        val family = ta.getInt(R.styleable.ShapedImageView_mc_cornerFamily, CornerFamily.ROUNDED)
        shapeAppearanceModel = ShapeAppearanceModel.builder()
            .setTopLeftCorner(
                ta.getInt(R.styleable.ShapedImageView_mc_cornerFamilyTopLeft, family),
                ta.getCornerSize(R.styleable.ShapedImageView_mc_cornerSizeTopLeft, cornerSize)
            )
            .setTopRightCorner(
                ta.getInt(R.styleable.ShapedImageView_mc_cornerFamilyTopRight, family),
                ta.getCornerSize(R.styleable.ShapedImageView_mc_cornerSizeTopRight, cornerSize)
            )
            .setBottomLeftCorner(
                ta.getInt(R.styleable.ShapedImageView_mc_cornerFamilyBottomLeft, family),
                ta.getCornerSize(R.styleable.ShapedImageView_mc_cornerSizeBottomLeft, cornerSize)
            )
            .setBottomRightCorner(
                ta.getInt(R.styleable.ShapedImageView_mc_cornerFamilyBottomRight, family),
                ta.getCornerSize(R.styleable.ShapedImageView_mc_cornerSizeBottomRight, cornerSize)
            )
            .build()
        isRounded = ta.getBoolean(R.styleable.ShapedImageView_mc_isRounded, false)
        dashWidth = ta.getDimension(R.styleable.ShapedImageView_mc_dashWidth, 0f)
        dashGap = ta.getDimension(R.styleable.ShapedImageView_mc_dashGap, 0f)
        val strokeWidth = ta.getDimension(R.styleable.ShapedImageView_mc_strokeWidth, 0f)
        val strokeColor = ta.getColorStateList(R.styleable.ShapedImageView_mc_strokeColor)
        ta.recycle()

        if (dashWidth > 0f && dashGap > 0f) {
            // The dashed stroke is drawn here, the solid stroke of the parent is left off.
            dashPaint.strokeWidth = strokeWidth
            // Only the list's default color is used, so the dashed stroke does not change with
            // view state. An absent color gives 0, which is transparent.
            dashPaint.color = strokeColor?.defaultColor ?: 0
            dashPaint.pathEffect = DashPathEffect(floatArrayOf(dashWidth, dashGap), 0f)
        } else {
            this.strokeWidth = strokeWidth
            this.strokeColor = strokeColor ?: ColorStateList.valueOf(0)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // The model is replaced before the parent handles the size change, so the parent's size
        // handling works with the rounded shape.
        updateShape(w, h)
        super.onSizeChanged(w, h, oldw, oldh)
    }

    private fun updateShape(w: Int, h: Int) {
        // Sets every corner to ROUNDED with half the short side, replacing the families and sizes
        // read from the attributes. For example, 200×80 gives a 40 px radius, a pill shape.
        if (!isRounded || w == 0 || h == 0) return
        shapeAppearanceModel = shapeAppearanceModel.toBuilder()
            .setAllCorners(CornerFamily.ROUNDED, minOf(w, h) / 2f)
            .build()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Returns when no dash was configured or its stroke width is zero, leaving only the
        // parent's drawing.
        if (dashPaint.pathEffect == null || dashPaint.strokeWidth <= 0f) return
        val half = dashPaint.strokeWidth / 2f
        // Insets the bounds by half the stroke so the stroke, centered on the path, stays inside
        // the view. A 4 px stroke on a 100×50 view traces (2, 2, 98, 48).
        dashBounds.set(half, half, width - half, height - half)
        dashPath.reset()
        // Recomputes the outline on every draw from the current model, so the dashes follow any
        // rounding applied by updateShape.
        ShapeAppearancePathProvider.getInstance().calculatePath(shapeAppearanceModel, 1f, dashBounds, dashPath)
        canvas.drawPath(dashPath, dashPaint)
    }
}
