/*
 * Draws a filled shape whose top edge is a convex quadratic curve. Its size comes from
 * onSizeChanged, and its depth is a dp value converted to pixels. Each size or depth change
 * rebuilds the path, and onDraw then fills it.
 */
package com.solnevik.icloser.view.diary

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CurveTopView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(
    context,
    attrs,
    defStyleAttr
) {

    private var curveDepthDp = DEFAULT_CURVE_DEPTH_DP
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        color = Color.parseColor("#F5F5F5") // 默认填充色，你可以自定义
    }

    private val path = Path()

    /**
     * Computed once at construction with the current display density; setCurveDepth recomputes it.
     */
    private var curveDepthPx = dpToPx(curveDepthDp)

    /**
     * The path depends on width and height, so it is rebuilt on every size change.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        buildPath()
    }

    private fun buildPath() {
        val w = width.toFloat()
        val h = height.toFloat()
        path.reset()

        // 起点在左上角下方
        path.moveTo(0f, curveDepthPx)

        // 画二次贝塞尔曲线
        path.quadTo(
            w / 2,      // 控制点 X：中间
            0f,          // 控制点 Y：最顶部
            w,           // 终点 X：右上角
            curveDepthPx // 终点 Y：下压深度
        )

        // 画右下角、左下角，闭合
        path.lineTo(w, h)
        path.lineTo(0f, h)
        path.close()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawPath(path, paint)
    }

    /**
     * 设置填充颜色
     */
    fun setFillColor(color: Int) {
        paint.color = color
        invalidate()
    }

    /**
     * 设置曲线深度（单位：dp）
     */
    fun setCurveDepth(depthDp: Float) {
        // Keeps depth between 0 and 100 dp, so 150 becomes 100.
        curveDepthDp = depthDp.coerceIn(
            0f, 100f
        )
        curveDepthPx = dpToPx(curveDepthDp)
        buildPath()
        invalidate()
    }

    private fun dpToPx(dp: Float): Float {
        return dp * resources.displayMetrics.density
    }

    companion object {
        private const val DEFAULT_CURVE_DEPTH_DP = 20f // 默认下压深度 20dp
        private const val DEFAULT_HEIGHT_DP = 40f      // 默认高度 40dp
    }
}
