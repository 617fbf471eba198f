/*
 * Draws a rounded horizontal progress track whose 0–100 fill is coloured by where it sits against
 * a target window, okRange, and reports through rangeCheck whether the value is inside that
 * window. addProgress starts an ObjectAnimator on the progress property, sets the value at once,
 * then runs the range check. Every write to progress goes through the clamping setter, which
 * redraws. onDraw paints the outer frame, the inner track, the fill and then the window on top.
 */
package com.solnevik.tomo.interplayScene.base.view

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import com.mc.fastkit.ext.dp
import com.mc.fastkit.ext.dp2pxi
import com.mc.fastkit.ext.dpi

class DynamicCustomProgressBar @JvmOverloads constructor(
    context: Context, 
    attrs: AttributeSet? = null, 
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 进度值范围：0-100
    var progress: Float = 0f
        set(value) {
            // Clamps both direct writes and animator frames to 0–100, so 103 is stored as 100.
            field = value.coerceIn(0f, 100f)
            invalidate()
        }

    /**
     * Called by notifyRangeCheck with true when progress is inside okRange and false otherwise;
     * when null, no one is told.
     */
    var rangeCheck: ((Boolean)->Unit)? = null

    // 画笔
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 框高度
    var broder = dp2pxi(2) // 框的高度

    var paddingV = 12 // 内边距

    /**
     * Bounds are fractions, compared with progress / 100 and multiplied by width, so the default
     * marks values 70 to 80 and, on a 300 px wide view, x 210 to 240.
     */
    var okRange: Pair<Float, Float> = Pair(0.7f, 0.8f)

    // 增加进度
    fun addProgress(add: Float = 2.5f) {
        animateProgress(progress + add)
        // The animator starts from the old value; this direct assignment lets notifyRangeCheck see
        // the new value now rather than after the 100 ms animation.
        progress += add
        notifyRangeCheck()
    }

    fun notifyRangeCheck() {
        // The check is inclusive: two default steps from 70 give 75, i.e. 0.75, which reports
        // true; 80 still reports true and 82.5 reports false.
        val cp = progress / 100
        if (cp in okRange.first..okRange.second) {
            rangeCheck?.invoke(true)
        } else {
            rangeCheck?.invoke(false)
        }
    }

    fun animateProgress(targetProgress: Float, duration: Long = 100) {
        // The property name resolves to setProgress, so each frame passes through the clamping
        // setter and redraws.
        val animator = ObjectAnimator.ofFloat(this, "progress", progress, targetProgress)
            .apply {
                this.duration = duration
                interpolator = DecelerateInterpolator()
            }
        animator.start()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val width = width.toFloat()
        val height = height.toFloat()
        val radius = height / 2
        // A width of 300 and progress of 50 give a fill 150 px wide, measured from the view's left
        // edge.
        val progressWidth = width * (progress / 100f)

        // 绘制背景
        paint.style = Paint.Style.FILL
        // The outer rect is inset vertically by paddingV, and the inner track is inset a further
        // broder on every side, which leaves a frame broder thick.
        val bgRect = RectF(broder.toFloat(), paddingV + broder.toFloat(), width - broder, height - broder-paddingV)
        val rect = RectF(0f, paddingV.toFloat(), width, height-paddingV)
        
        paint.color = Color.parseColor("#824F2A")
        canvas.drawRoundRect(rect, radius, radius, paint)

        paint.color = Color.parseColor("#8C6040")
        canvas.drawRoundRect(bgRect, radius, radius, paint)

        // Each threshold includes its bound: 70 takes the first colour, above 70 up to 80 the
        // second, and above 80 the third.
        paint.color = when {
            progress <= (okRange.first * 100) -> Color.parseColor("#FFCE1E")
            progress <= (okRange.second * 100)-> Color.parseColor("#77B576")
            else -> Color.parseColor("#ED8350")
        }

        if (progressWidth > 0) {
            if(progress<100) {
                // 进度小于100时，左端绘制圆角矩形，右端是矩形
                val path = Path()
                // These are x/y radius pairs for top-left, top-right, bottom-right and
                // bottom-left, so only the left end is rounded and the moving right edge stays
                // square.
                val radii = floatArrayOf(radius, radius, 0f, 0f, 0f, 0f, radius, radius)
                path.addRoundRect(
                    broder.toFloat(),
                    paddingV + broder.toFloat(),
                    progressWidth,
                    height - broder-paddingV,
                    radii,
                    Path.Direction.CW
                )
                canvas.drawPath(path, paint)
            }else{
                // 进度等于或大于100时，直接绘制完整的圆角矩形
                canvas.drawRoundRect(
                    broder.toFloat(),
                    broder.toFloat()+paddingV,
                    width-broder,
                    height - broder-paddingV,
                    radius,
                    radius,
                    paint
                )
            }
        }

        // 可选区
        val cornerRadius = dp2pxi(4).toFloat()
        // The window is drawn after the fill so it always sits on top, and it runs from broder to
        // height - broder, ignoring paddingV, so it stands taller than the track.
        val left = width * okRange.first
        val right = width * okRange.second
        paint.color = Color.parseColor("#77B576")
        canvas.drawRoundRect(left, broder.toFloat(), right , height - broder, cornerRadius, cornerRadius, paint)

        // Redraws the same rect as a stroke of broder width to outline the filled window.
        paint.style = Paint.Style.STROKE
        paint.color = Color.parseColor("#FFFFFF")
        paint.strokeWidth = broder.toFloat()
        canvas.drawRoundRect(left, broder.toFloat(), right , height - broder, cornerRadius, cornerRadius, paint)
    }
}
