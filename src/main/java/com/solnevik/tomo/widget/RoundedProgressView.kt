/*
 * Draws a single-color progress bar in three layers. First comes a rounded background, then a
 * rounded progress bar clipped to the same shape, then an optional stroked border. All three are
 * inset by half the border width so the stroke stays inside the view. When attrs is given, the
 * rpv_ attributes override the property defaults, and each setter invalidates. onMeasure caches
 * the size that onDraw uses.
 */
package com.solnevik.tomo.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import com.solnevik.tomo.R
import com.mc.fastkit.ext.color as resColor
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

/**
 * 圆角进度条 View
 * 可设置背景色、进度颜色、边框、圆角弧度
 * 进度绘制在圆角裁剪区域内，圆角不会露出
 */
class RoundedProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {


    // 背景与进度的填充画笔
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only the stroke style is set here, because color and width are applied in onDraw before each
     * border draw.
     */
    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    // 尺寸
    private var viewWidth = 0
    /**
     * These stay 0 until the first onMeasure.
     */
    private var viewHeight = 0

    // 背景色
    var bgColor: Int = resColor(R.color.color_936535)
        set(value) {
            field = value
            invalidate()
        }

    // 边框色
    var borderColor: Int = resColor(R.color.color_936535)
        set(value) {
            field = value
            invalidate()
        }

    // 边框宽度
    var borderWidth = 0f
        set(value) {
            field = value
            invalidate()
        }

    // 进度颜色
    var progressColor: Int = 0xFF3F8CFF.toInt()
        set(value) {
            field = value
            invalidate()
        }

    // 圆角半径
    var cornerRadius: Float = dp2pxi(9).toFloat()
        set(value) {
            field = value
            invalidate()
        }

    // 进度：0-maxProgress
    var progress: Int = 30
        set(value) {
            // Stored without clamping, and onDraw caps it at maxProgress when it works out the
            // fill width.
            field = value
            invalidate()
        }

    // 进度最大值
    var maxProgress: Int = 100
        set(value) {
            // onDraw divides progress by this value.
            field = value
            invalidate()
        }

    // 用于裁剪的路径
    private val clipPath = Path()

    /**
     * The attributes are read only when attrs is non-null. Without attrs, the property
     * initializers stand.
     */
    init {
        attrs?.let {
            // Both style arguments are 0, so only the XML attributes and the property defaults
            // apply.
            val typedArray = context.obtainStyledAttributes(it, R.styleable.RoundedProgressView, 0, 0)
            // 读取背景色
            bgColor = typedArray.getColor(
                R.styleable.RoundedProgressView_rpv_bgColor,
                bgColor
            )
            // 读取进度颜色
            progressColor = typedArray.getColor(
                R.styleable.RoundedProgressView_rpv_progressColor,
                progressColor
            )
            // 读取圆角半径
            cornerRadius = typedArray.getDimension(
                R.styleable.RoundedProgressView_rpv_cornerRadius,
                cornerRadius
            )
            // 读取边框颜色
            borderColor = typedArray.getColor(
                R.styleable.RoundedProgressView_rpv_borderColor,
                borderColor
            )
            // 读取边框宽度
            borderWidth = typedArray.getDimension(
                R.styleable.RoundedProgressView_rpv_borderWidth,
                borderWidth
            )
            // 读取进度
            progress = typedArray.getInt(R.styleable.RoundedProgressView_rpv_progress, progress)
            maxProgress = typedArray.getInt(
                R.styleable.RoundedProgressView_rpv_maxProgress,
                maxProgress
            )
            // Recycled only after every attribute has been read.
            typedArray.recycle()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = viewWidth.toFloat()
        val height = viewHeight.toFloat()
        // All shapes are inset by half the border. For example, a width of 300 with border 4 gives
        // a track of 296, and progress 30 of 100 fills 88.8.
        val half = borderWidth / 2

        // 计算进度宽度
        val progressWidth =
            (width - half - half) * (minOf(progress, maxProgress).toFloat() / maxProgress)

        // 第一步：绘制背景颜色（使用纯色画笔）
        fillPaint.color = bgColor
        // The background uses the same inset shape as the border, so the border stroke lines up
        // with its edge.
        canvas.drawRoundRect(
            half,
            half,
            width - half,
            height - half,
            cornerRadius,
            cornerRadius,
            fillPaint
        )

        // 第二步：绘制进度颜色（使用纯色画笔）
        // 设置裁剪路径，确保不会超出圆角矩形
        val saveCount = canvas.save()
        // The finally block restores to this save count, so the clip is removed even if drawing
        // fails.
        try {
            clipPath.reset()
            clipPath.addRoundRect(
                half,
                half,
                width - half,
                height - half,
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
            canvas.clipPath(clipPath)

            // 绘制进度颜色
            fillPaint.color = progressColor
            // The progress rect has its own rounded right end, and the clip keeps its left corners
            // within the track shape.
            canvas.drawRoundRect(
                half,
                half,
                half + progressWidth,
                height - half,
                cornerRadius,
                cornerRadius,
                fillPaint
            )
        } finally {
            // 恢复画布状态
            canvas.restoreToCount(saveCount)
        }

        // 第三步：绘制边框（如果设置了边框宽度和颜色）
        if (borderWidth > 0 && borderColor != 0) {
            // The border is drawn last so it sits over the fill, on the same inset path.
            borderPaint.color = borderColor
            borderPaint.strokeWidth = borderWidth
            canvas.drawRoundRect(
                half,
                half,
                width - half,
                height - half,
                cornerRadius,
                cornerRadius,
                borderPaint
            )
        }
    }

    /**
     * The measured size is cached for onDraw.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        viewWidth = measuredWidth
        viewHeight = measuredHeight

    }

}
