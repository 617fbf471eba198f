/*
 * Draws a ring-shaped progress indicator: a full faint circle underneath and, on top, a
 * round-capped arc starting at 12 o'clock whose sweep is progress out of max. Stroke width,
 * colours, max and starting progress come from XML attributes, with the hard-coded values as
 * fallbacks.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.solnevik.tomo.R
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi

class RoundCircleProgressBar @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

	private var max: Int = 100

	private var strokeWidth: Float = dp2px(5)

	private var progressColor: Int = Color.parseColor("#ED8350")

	private var backgroundColor: Int = Color.parseColor("#33ED8350")

	// 内部变量
	private val backgroundPaint by lazy {
		// Built lazily, so on first draw, after init has read the attributes; an eager initializer
		// would run before init and keep the default width and colours.
		Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.STROKE
			strokeWidth = this@RoundCircleProgressBar.strokeWidth
			color = backgroundColor
			strokeCap = Paint.Cap.ROUND
		}
	}

	private val progressPaint by lazy {
		Paint(Paint.ANTI_ALIAS_FLAG).apply {
			style = Paint.Style.STROKE
			strokeWidth = this@RoundCircleProgressBar.strokeWidth
			color = progressColor
			strokeCap = Paint.Cap.ROUND
		}
	}

	private var progress: Int = 0

	private val arcBounds = RectF()

	init {
		val a = context.obtainStyledAttributes(attrs, R.styleable.RoundCircleProgressBar)
		strokeWidth =
			a.getDimension(R.styleable.RoundCircleProgressBar_progress_strokeWidth, dp2px(5))
		progressColor = a.getColor(
			R.styleable.RoundCircleProgressBar_progress_color,
			Color.parseColor("#ED8350")
		)
		backgroundColor = a.getColor(
			R.styleable.RoundCircleProgressBar_progress_bg_color,
			Color.parseColor("#33ED8350")
		)
		max = a.getInt(R.styleable.RoundCircleProgressBar_progress_max, 100)
		progress = a.getInt(R.styleable.RoundCircleProgressBar_progress, 0)
		a.recycle()
	}

	override fun onDraw(canvas: Canvas) {
		super.onDraw(canvas)
		// 绘制背景圆环
		canvas.drawArc(arcBounds, 0f, 360f, false, backgroundPaint)

		// 绘制进度圆环
		if (progress > 0) {
			// 25 out of 100 sweeps 90 degrees; -90 starts the arc at the top and positive sweeps
			// run clockwise.
			val sweepAngle = progress.toFloat() / max * 360f
			canvas.drawArc(arcBounds, -90f, sweepAngle, false, progressPaint)
		}
	}

	override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
		super.onSizeChanged(w, h, oldw, oldh)
		// Insets by half the stroke so the stroke stays inside the view: a 100 px view with a 10
		// px stroke gets a 5..95 rectangle; a non-square view gives an oval.
		val padding = strokeWidth / 2
		arcBounds.set(padding, padding, w - padding, h - padding)
	}

	fun setMax(max: Int) {
		this.max = max
		invalidate()
	}

	fun setProgress(progress: Int) {
		// Clamped to the current max, so the arc never sweeps past a full circle.
		this.progress = progress.coerceIn(0, max)
		invalidate()
	}

}
