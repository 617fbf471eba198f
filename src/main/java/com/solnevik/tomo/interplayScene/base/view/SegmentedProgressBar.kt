/*
 * Draws a horizontal rounded track that is split into equal segments, one for each entry of
 * nodeData. Each segment fills in its entry's color in proportion to currentProgress, and a
 * labelled circle sits at the right end of each segment, with a fire bitmap at the far left.
 * animateProgressTo clamps a step count to 0..nodeData.size and then either assigns
 * currentProgress or animates it by property name through its public setter. Every assignment
 * schedules a redraw, so onDraw reads the value fresh on each frame. setFireIcon swaps the bitmap
 * and redraws.
 */
package com.solnevik.tomo.interplayScene.base.view

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.core.animation.DecelerateInterpolator
import androidx.core.animation.ObjectAnimator
import androidx.core.content.res.ResourcesCompat
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.sp
import com.solnevik.tomo.R

class SegmentedProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 数据配置
    var nodeData: ArrayList<Pair<String, Int>> =
        arrayListOf(
            Pair("1", Color.parseColor("#FFCE1E")),
            Pair("2", Color.parseColor("#FFAB1B")),
            Pair("3", Color.parseColor("#FF7438"))
        )

    /**
     * Decoded once at construction; if decoding yields null, the let block in onDraw skips the
     * icon.
     */
    private var fireIcon = BitmapFactory.decodeResource(resources, R.mipmap.iv_cook_status_fire)
    private val bitmapRect = RectF()
    // 当前进度（动画相关）
    var currentProgress: Float = 0f // 0 到 nodeData.size
        set(value) {
            // The backing field must be written here because ObjectAnimator reaches this property
            // through its generated setter on every animation tick.
            field = value
            // Every value assigned by the animator or directly turns into a redraw on the next
            // animation frame.
            postInvalidateOnAnimation() // 适配动画刷新
        }

    /**
     * Kept so that a later call can cancel a running animation; otherwise two animators would both
     * write currentProgress.
     */
    private var progressAnimator: ObjectAnimator? = null

    // 尺寸配置
    private var trackHeightRatio = 0.6f
    /**
     * The track is inset by this many raw pixels from both view edges; this is a pixel value, not
     * dp.
     */
    private var horizontalPadding = 40f
    /**
     * The inner fill is inset by this amount from the background, leaving a rim of the background
     * color visible.
     */
    var trackStroke = 6f

    // 颜色配置
    private val completedColor = Color.parseColor("#77B576")
    private val pendingColor = Color.parseColor("#8C6040")
    private val trackBackgroundColor = Color.parseColor("#824F2A")
    private val trackFillColor = Color.parseColor("#8C6040")

    // 画笔
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        textAlign = Paint.Align.CENTER
        isFakeBoldText = true
    }


    // 设置当前进度（带动画）
    fun animateProgressTo(progress: Int, animate: Boolean = true) {
        // With three nodes, a request of 5 becomes 3.0 and a request of -1 becomes 0.0.
        val target = progress.toFloat().coerceIn(0f, nodeData.size.toFloat())

        if (animate) {
            // Stops a running animation first, so only one animator drives currentProgress.
            progressAnimator?.cancel()
            // Starts from the current value, so an interrupted animation continues from wherever
            // it stopped.
            progressAnimator = ObjectAnimator.ofFloat(
                this,
                "currentProgress",
                currentProgress,
                target
            ).apply {
                duration = 500
                interpolator = DecelerateInterpolator()
                start()
            }
        } else {
            currentProgress = target
        }
    }

    // 获取当前进度（整数部分）
    fun getCurrentStep(): Int = currentProgress.toInt()


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no nodes there is nothing to draw, and segmentWidth would divide by zero.
        if (nodeData.isEmpty()) return

        val width = width.toFloat()
        val height = height.toFloat()
        val centerY = height / 2

        // 计算有效绘制区域
        val trackHeight = height * trackHeightRatio
        val trackLeft = horizontalPadding
        val trackRight = width - horizontalPadding
        val totalWidth = trackRight - trackLeft
        // For example, width 400 and padding 40 give totalWidth 320, so three nodes get segments
        // of about 106.7 px each.
        val segmentWidth = totalWidth / nodeData.size

        // 1. 绘制整体轨道背景
        fillPaint.color = trackBackgroundColor
        fillPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            trackLeft,
            centerY - trackHeight / 2,
            trackRight,
            centerY + trackHeight / 2,
            trackHeight / 2,
            trackHeight / 2,
            fillPaint
        )

        // 2. 绘制整体轨道基础色（无进度时的底色）
        fillPaint.color = trackFillColor
        fillPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(
            trackLeft + trackStroke,
            centerY - trackHeight / 2 + trackStroke,
            trackRight - trackStroke,
            centerY + trackHeight / 2 - trackStroke,
            trackHeight / 2,
            trackHeight / 2,
            fillPaint
        )

        // 3. 绘制带百分比的各段进度
        nodeData.forEachIndexed { index, pair ->
            val segmentLeft = trackLeft + index * segmentWidth
            // 动画过渡：根据currentProgress计算当前段的填充比例（0-1）
            val segmentProgress = (currentProgress - index).coerceIn(0f, 1f)

            // At currentProgress 1.5, segment 0 gets 1.0 and segment 1 gets 0.5, while segment 2
            // clamps from -0.5 to 0 and is skipped.
            if (segmentProgress > 0) {
                // 按比例计算当前段的填充宽度（而非固整段）
                val fillWidth = segmentWidth * segmentProgress

                fillPaint.color = pair.second
                canvas.drawRect(
                    segmentLeft,
                    centerY - trackHeight / 2 + trackStroke,
                    segmentLeft + fillWidth, // 按比例绘制宽度
                    centerY + trackHeight / 2 - trackStroke,
                    fillPaint
                )

                // 补齐首尾圆角（最后一段填充完成时补齐右端）
                if (index == 0 && segmentProgress > 0) {
                    // The fill rectangles have square corners, so this circle of radius
                    // trackHeight/2 rounds the left end once any progress exists.
                    canvas.drawCircle(
                        trackLeft,
                        centerY,
                        trackHeight / 2,
                        fillPaint
                    )
                }
                // The right cap is added only when the last segment is full, so a partly filled
                // last segment keeps a square end.
                if (index == nodeData.size - 1 && segmentProgress >= 1) {
                    canvas.drawCircle(
                        trackRight,
                        centerY,
                        trackHeight / 2,
                        fillPaint
                    )
                }
            }
        }

        // 4. 绘制节点圆点和节点文本
        nodeData.forEachIndexed { index, pair ->
            // 节点位置（段落末端）
            val nodeX = trackLeft + (index + 1) * segmentWidth - 1.dp
            // 节点半径（随高度变化）
            val nodeRadius = height * 0.4f
            // 判断当前节点是否完成
            val isCompleted = currentProgress >= index + 1

            // 绘制圆形背景
            fillPaint.style = Paint.Style.FILL
            // isCompleted needs progress at or past the end of this node's segment; at 1.5, node 0
            // is completed and node 1 is pending.
            fillPaint.color = if (isCompleted) completedColor else pendingColor
            canvas.drawCircle(nodeX, centerY, nodeRadius, fillPaint)

            // 绘制白色边框
            fillPaint.style = Paint.Style.STROKE
            // The style switches to STROKE here; the fill and background steps set the style again
            // before they draw.
            fillPaint.strokeWidth = 2.dp
            fillPaint.color = Color.WHITE
            canvas.drawCircle(nodeX, centerY, nodeRadius, fillPaint)

            // 绘制节点文本
            textPaint.textSize = nodeRadius * 1.1f
            // Ascent is negative, so subtracting half of ascent+descent moves the baseline down to
            // centre the glyphs; the metrics are read at the radius-based size set just above.
            val textHeight = textPaint.fontMetrics.run { ascent + descent }
            textPaint.typeface = ResourcesCompat.getFont(context, R.font.tomo_h)
            textPaint.textSize = 16.sp
            canvas.drawText(
                pair.first,
                nodeX,
                centerY - textHeight / 2,
                textPaint
            )
        }
        // Drawn last, so the icon overlaps the track and node at the left; it is a square with
        // sides equal to the view height, at x 0, centred vertically.
        fireIcon?.let {
            val size = height * 1.0f
            bitmapRect.set(0f * 1, centerY - size / 2, size, centerY + size / 2)

            fillPaint.isAntiAlias = true
            canvas.drawBitmap(it, null, bitmapRect, fillPaint)
        }
    }

    /**
     * invalidate must run on the UI thread, unlike the posted redraw used by currentProgress.
     */
    fun setFireIcon(resId: Int) {
        fireIcon = BitmapFactory.decodeResource(resources, resId)
        invalidate()
    }
}
