/*
 * Draws a horizontal progress bar whose filled part is painted in colored bands. It draws a
 * rounded background, then the color segments clipped to the area inside the border and cut off at
 * the current progress, then a rounded stroke border on top. Segments come from up to three XML
 * attribute sets or from the segments property, and are kept sorted by start so drawing can stop
 * at the first one beyond progress. onMeasure caches the size that onDraw uses, and
 * animateProgress steps progress through a ValueAnimator.
 */
package com.solnevik.tomo.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.solnevik.tomo.R
import com.solnevik.tomo.model.ColorSegment
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * The overloaded constructors let the view be inflated from XML, and the init block reads the mcp_
 * attributes.
 */
class MultiColorProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 边框宽度
    var borderWidth: Float = dp2pxi(1).toFloat()
        set(value) {
            // The stroke width is pushed into borderPaint here so the paint stays in step without
            // waiting for onDraw.
            field = value
            borderPaint.strokeWidth = value
            invalidate()
        }

    /**
     * Declared after borderWidth, so its initial stroke width reads the default already set above.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }
    private val bgPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val segmentPaint = Paint(Paint.ANTI_ALIAS_FLAG)  // 使用独立的画笔来绘制进度

    /**
     * These stay 0 until the first onMeasure, so anything drawn before measuring has no area.
     */
    private var viewWidth = 0
    private var viewHeight = 0

    // 使用 clipPath 来限制绘制区域
    private val clipPath = Path()

    // 圆角半径
    var cornerRadius: Float = dp2pxi(8).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    // 背景色
    var bgColor: Int = 0xFFE8E8E8.toInt()
        set(value) {
            field = value
            invalidate()
        }

    // 进度：0-maxProgress
    var progress: Int = 0
        set(value) {
            // Clamped against maxProgress as it is at the moment of assignment. Lowering
            // maxProgress later does not re-clamp a value already stored.
            field = value.coerceIn(0, maxProgress)
            invalidate()
        }

    // 进度最大值
    var maxProgress: Int = 100
        set(value) {
            // onDraw divides progress by this value to get the fill fraction.
            field = value
            invalidate()
        }

    // 边框颜色
    var borderColor: Int = 0
        set(value) {
            field = value
            // The paint color is updated right away, and onDraw also reapplies it before stroking.
            borderPaint.color = value
            invalidate()
        }

    // 颜色段配置
    var segments: List<ColorSegment> = emptyList()
        set(value) {
            // 按起始位置排序
            field = value.sortedBy { it.start }
            // onDraw relies on this ascending start order to break out of its loop early.
            invalidate()
        }

    init {
        // Each read falls back to the current property value, and each assignment goes through its
        // setter, so paints and clamping are applied as usual.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MultiColorProgressView)
        // 读取边框宽度
        borderWidth = typedArray.getDimension(
            R.styleable.MultiColorProgressView_mcp_borderWidth,
            borderWidth
        )
        // 读取边框颜色
        borderColor = typedArray.getColor(
            R.styleable.MultiColorProgressView_mcp_borderColor,
            borderColor
        )
        // 读取圆角
        cornerRadius = typedArray.getDimension(
            R.styleable.MultiColorProgressView_mcp_cornerRadius,
            cornerRadius
        )
        // 读取背景色
        bgColor = typedArray.getColor(
            R.styleable.MultiColorProgressView_mcp_bgColor,
            bgColor
        )
        // 读取进度
        progress = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_progress, progress)
        // Read after progress, so an XML progress is clamped against the default 100. For example,
        // mcp_progress 150 with mcp_maxProgress 200 stores 100.
        maxProgress =
            typedArray.getInt(R.styleable.MultiColorProgressView_mcp_maxProgress, maxProgress)

        // 读取颜色段
        val color1 = typedArray.getColor(R.styleable.MultiColorProgressView_mcp_color1, 0)
        // Missing segment attributes default to 0, and the checks below use these defaults to drop
        // unused slots.
        val start1 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range1Start, 0)
        val end1 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range1End, 0)

        val color2 = typedArray.getColor(R.styleable.MultiColorProgressView_mcp_color2, 0)
        val start2 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range2Start, 0)
        val end2 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range2End, 0)

        val color3 = typedArray.getColor(R.styleable.MultiColorProgressView_mcp_color3, 0)
        val start3 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range3Start, 0)
        val end3 = typedArray.getInt(R.styleable.MultiColorProgressView_mcp_range3End, 0)

        // Recycled only after every attribute has been read, because the array must not be used
        // after recycling.
        typedArray.recycle()

        // 构建颜色段列表
        val colorSegments = mutableListOf<ColorSegment>()

        // A segment is kept only with a non-zero color and a non-empty range. For example, start
        // 30 and end 30 is dropped, and a color of 0 can never be configured here.
        if (color1 != 0 && end1 > start1) {
            colorSegments.add(ColorSegment(start1, end1, color1))
        }
        if (color2 != 0 && end2 > start2) {
            colorSegments.add(ColorSegment(start2, end2, color2))
        }
        if (color3 != 0 && end3 > start3) {
            colorSegments.add(ColorSegment(start3, end3, color3))
        }

        // Assigned through the setter, so the list is stored sorted by start.
        segments = colorSegments

        // 初始化边框画笔
        borderPaint.strokeWidth = borderWidth
        borderPaint.color = borderColor
    }

    /**
     * Kept so a new animateProgress call can cancel an animation that is still running.
     */
    private var progressAnimator: ValueAnimator? = null

    /**
     * 带动画效果地设置进度
     * @param target 目标进度
     * @param duration 动画时长（毫秒）
     */
    fun animateProgress(target: Int, duration: Long = 0) {
        // 取消之前的动画
        progressAnimator?.cancel()

        // 如果动画时长为 0 或负数，直接设置进度，不使用动画
        if (duration <= 0) {
            // The setter clamps the target into 0..maxProgress.
            progress = target
            return
        }

        // 创建 ValueAnimator
        progressAnimator = ValueAnimator.ofInt(progress, target.coerceIn(0, maxProgress)).apply {
            // The animation starts from the current progress, so a cancelled animation continues
            // from wherever it stopped. Each frame assigns through the setter, which clamps the
            // value and invalidates.
            addUpdateListener { animation ->
                progress = animation.animatedValue as Int
            }
            // this. is needed because the parameter has the same name as the animator property.
            this.duration = duration
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()
        val radius = cornerRadius

        // 1. 绘制圆角背景（使用 bgPaint）
        bgPaint.color = bgColor
        // The background covers the whole cached size using the full cornerRadius.
        canvas.drawRoundRect(0f, 0f, width, height, radius, radius, bgPaint)

        // 计算有效区域（内部区域，用于计算比例）
        val innerWidth = width - borderWidth * 2
        // innerWidth and innerHeight are the area inside the border on both sides. For example, a
        // width of 200 with a border of 2 gives an innerWidth of 196.
        val innerHeight = height - borderWidth * 2

        // 2. 设置 clipPath 来限制后续绘制的区域
        // clipPath 的圆角半径应该匹配边框的中心路径，而不是外边框
        // 边框中心路径在 borderWidth/2 的位置，所以外圆角应该是 cornerRadius - borderWidth/2
        val clipRadius = (cornerRadius - borderWidth / 2).coerceAtLeast(0f)
        // The save count lets the finally block remove the clip even if drawing throws.
        val saveCount = canvas.save()
        try {
            clipPath.reset()
            // The clip is inset by borderWidth, and clipRadius is cornerRadius minus half the
            // border, never below 0. For example, cornerRadius 8 with border 2 gives 7.
            clipPath.addRoundRect(
                borderWidth,
                borderWidth,
                width - borderWidth,
                height - borderWidth,
                clipRadius,
                clipRadius,
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)

            // 3. 计算进度位置
            val progressPercent = progress.toFloat() / maxProgress

            // For example, an innerWidth of 196 at 50 of 100 gives a fill width of 98.
            val progressWidth = innerWidth * progressPercent

            // 4. 在 clipPath 内绘制颜色段
            // 绘制起始位置：border + innerWidth * (segment.start / 100f)，已经包含了 borderWidth 偏移
            // 绘制结束位置：border + innerWidth * (segment.end / 100f)，已经包含了 borderWidth 偏移
            // clipPath 的边界与 innerWidth 一致，不会再次累加偏移
            for (segment in segments) {
                // 计算原始颜色段在整个内部区域中的位置（基于 100% = innerWidth）
                val segmentStartX = borderWidth + innerWidth * (segment.start / 100f)
                // Segment bounds use a fixed 0..100 scale that does not depend on maxProgress. For
                // example, a segment from 20 to 60 with innerWidth 196 and border 2 spans x 41.2
                // to 119.6.
                val segmentEndX = borderWidth + innerWidth * (segment.end / 100f)

                // 只绘制与进度相交的部分
                val progressEndX = borderWidth + progressWidth

                // 颜色段按起点排序，起点超出进度后其余颜色段都不再绘制
                if (segmentStartX > progressEndX) break

                // 计算实际绘制区域：从 segmentStartX 开始，到 segmentEndX 和 progressEndX 中的较小值结束
                val drawStartX = segmentStartX
                // With progress 50 the fill ends at x 100, so that 20–60 segment is drawn from
                // 41.2 to 100.
                val drawEndX = minOf(segmentEndX, progressEndX)

                segmentPaint.color = segment.color
                // The rect spans the full inner height, and the clip rounds its corners where it
                // meets the ends.
                canvas.drawRect(
                    drawStartX,
                    borderWidth,
                    drawEndX,
                    borderWidth + innerHeight,
                    segmentPaint
                )
            }
        } finally {
            // 5. 恢复 clipPath
            canvas.restoreToCount(saveCount)
        }

        // 6. 在 clipPath 之外绘制边框（确保边框不被裁剪，且清晰不被覆盖）
        if (borderWidth > 0 && borderColor != 0) {
            // The border is drawn only with a positive width and a non-zero color. Its stroke is
            // centered on a path inset by half the border, so its outer edge meets the view
            // bounds.
            val halfBorder = borderWidth / 2f
            // 绘制圆角矩形边框，确保四个角都有圆角
            val borderLeft = halfBorder
            val borderTop = halfBorder
            val borderRight = width - halfBorder
            val borderBottom = height - halfBorder
            val borderRadius = cornerRadius

            // Color and width are reapplied on every draw, so the paint always matches the current
            // properties.
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            canvas.drawRoundRect(
                borderLeft,
                borderTop,
                borderRight,
                borderBottom,
                borderRadius,
                borderRadius,
                borderPaint
            )
        }
    }

    /**
     * The measured size is cached for onDraw, which reads it instead of width and height.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = measuredWidth
        viewHeight = measuredHeight
    }
}
