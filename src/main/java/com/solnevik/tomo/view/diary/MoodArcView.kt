/*
 * Draws a row of mood icons along the top of a large circle whose center lies below the view, with
 * tick marks and a fixed indicator at the top, and lets a horizontal drag scroll through the
 * moods. The shared state is the fractional currentPosition, which setCurrentIndex, touch drags
 * and the snap animator all write. onDraw reads it to place each tick and icon at an angle offset
 * from 270°. After every change the rounded index goes to the change listener, and a separate
 * center listener fires once per index when the position comes within 0.1 of a whole number.
 * Nothing is drawn until setMoodIcons has loaded bitmaps.
 */
package com.solnevik.tomo.view.diary

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.animation.DecelerateInterpolator

import androidx.core.content.ContextCompat

import com.mc.fastkit.ext.dpi as dp2px

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.roundToInt
import kotlin.math.sin

/**
 * Mood arc ruler:
 * - Scrollable (draggable) with inertia
 * - Static indicator line at top
 * - Individual tick marks along the arc
 * - Dynamic icon size: larger when focused (centered)
 */
class MoodArcView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // Arc parameters
    private val startAngle = 200f
    /**
     * The visible arc spans 200° to 340°, a 140° sweep centered on 270°, which points straight up
     * because canvas y grows downward.
     */
    private val endAngle = 340f
    private val sweepAngle get() = endAngle - startAngle

    /**
     * Replaced by setMoodIcons; every angle step is sweepAngle / (moodCount - 1), so 7 moods are
     * about 23.3° apart.
     */
    private var moodCount = 7

    /** Current scroll position as a float index (e.g., 3.0 = centered on mood[3]) */
    private var currentPosition = 3f

    /**
     * The arc center, set in onSizeChanged; centerY is placed below the view's bottom edge so only
     * the top of the circle shows.
     */
    private var centerX = 0f
    private var centerY = 0f
    private var arcRadius = 0f
    private var iconRadius = 0f          // radius of the circle the icon centers lie on
    private val iconToArcGap = 20.dp2px // gap between icon border and arc stroke
    private val iconSize = 70.dp2px                     // unselected icon size
    private val selectedIconSize = 120.dp2px      // selected/centered icon size
    private val lottieAnimationSize = 125.dp2px   // lottie animation size
    private val selectedIconScale = 1.2f                    // scale factor for selected icon

    // Tick parameters
    private val tickLength = 14.dp2px.toFloat()
    private val tickWidth = 2.dp2px.toFloat()
    private val indicatorRadius = 6.dp2px.toFloat()
    private val indicatorLineLength = 28.dp2px.toFloat()

    // Ticks per section
    private val ticksPerSection = 6

    /**
     * With 7 moods and 6 ticks per section this gives 6 * 6 + 1 = 37 ticks: one on each mood plus
     * five between each pair of neighbours.
     */
    private val totalTicks get() = (moodCount - 1) * ticksPerSection + 1

    // Paints
    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.WHITE
        strokeWidth = tickWidth
        strokeCap = Paint.Cap.ROUND
    }

    private val indicatorPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7CCF85")  // static green indicator
        style = Paint.Style.FILL
    }

    private val indicatorLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#7CCF85")
        strokeWidth = 4.dp2px.toFloat()
        strokeCap = Paint.Cap.ROUND
    }

    // Mood bitmaps
    private var moodBitmaps: List<Bitmap> = emptyList()
    /**
     * Kept so onAttachedToWindow can rebuild the bitmaps after onDetachedFromWindow has recycled
     * them.
     */
    private var moodIconResIds: IntArray = intArrayOf()

    // Scroll / drag
    private var isDragging = false
    private var lastTouchX = 0f
    private var velocityTracker: VelocityTracker? = null
    private var animator: ValueAnimator? = null
    /**
     * Position units moved per pixel of horizontal drag; a 100 px drag shifts the position by 1.2
     * moods.
     */
    private val scrollSensitivity = 0.012f

    // Listeners
    private var onMoodChangeListener: ((Int) -> Unit)? = null
    private var onCenterReachedListener: ((Int) -> Unit)? = null
    /**
     * Both start at -1 so the first real index always fires its listener; afterwards they stop the
     * same index from being reported twice in a row.
     */
    private var lastReportedIndex = -1
    private var lastCenterIndex = -1

    /**
     * The count comes from the array length, and the bitmaps are rebuilt from the new resource ids
     * before redrawing.
     */
    fun setMoodIcons(resIds: IntArray) {
        moodIconResIds = resIds
        moodCount = resIds.size
        loadBitmaps()
        invalidate()
    }

    fun setOnMoodChangeListener(listener: (moodIndex: Int) -> Unit) {
        onMoodChangeListener = listener
    }

    /** Called when a mood reaches the center */
    fun setOnCenterReachedListener(listener: (moodIndex: Int) -> Unit) {
        onCenterReachedListener = listener
    }

    /**
     * The requested index is clamped to 0..moodCount-1. If the view already sits there, within
     * 0.01, both listeners are offered the index directly. Otherwise the position either animates,
     * with callbacks coming from the animator frames, or jumps at once.
     */
    fun setCurrentIndex(index: Int, animate: Boolean = true) {
        val targetPosition = index.coerceIn(0, moodCount - 1).toFloat()
        val targetIndex = targetPosition.roundToInt().coerceIn(0, moodCount - 1)
        
        // If already at the target position, just report the index and trigger center callback
        if (Math.abs(currentPosition - targetPosition) < 0.01f) {
            // Update reported index
            if (lastReportedIndex != targetIndex) {
                lastReportedIndex = targetIndex
                onMoodChangeListener?.invoke(targetIndex)
            }
            // Trigger center callback if not yet reported for this mood
            if (lastCenterIndex != targetIndex) {
                lastCenterIndex = targetIndex
                onCenterReachedListener?.invoke(targetIndex)
            }
            invalidate()
            return
        }
        
        if (animate) {
            animateToPosition(targetPosition)
        } else {
            currentPosition = targetPosition
            notifyIndexChange()
            // Trigger center callback when centered
            val nearest = currentPosition.roundToInt().toFloat()
            // After a jump the position is a whole number, so this center check passes and only
            // the dedupe against lastCenterIndex decides whether the listener fires.
            if (Math.abs(currentPosition - nearest) < 0.1f) {
                val centerIdx = getCenterIndex()
                if (centerIdx != lastCenterIndex) {
                    lastCenterIndex = centerIdx
                    onCenterReachedListener?.invoke(centerIdx)
                }
            }
            invalidate()
        }
    }

    /**
     * Rounds the fractional position, so 2.4 gives 2 and 2.6 gives 3, matching getCenterIndex.
     */
    fun getCurrentIndex(): Int = currentPosition.roundToInt().coerceIn(0, moodCount - 1)

    /**
     * Recycles any previous bitmaps, then renders each drawable into a selectedIconSize square
     * ARGB bitmap. A resource that yields no drawable leaves a transparent bitmap, and drawing
     * scales each one down to iconSize when it is not centered.
     */
    private fun loadBitmaps() {
        moodBitmaps.forEach { if (!it.isRecycled) it.recycle() }
        moodBitmaps = moodIconResIds.map { resId ->
            val drawable = ContextCompat.getDrawable(context, resId)
            // Create bitmap at larger size for selected; scales down for smaller
            val bitmap = Bitmap.createBitmap(selectedIconSize, selectedIconSize, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            drawable?.setBounds(0, 0, selectedIconSize, selectedIconSize)
            drawable?.draw(canvas)
            bitmap
        }
    }

    /**
     * Cancels any running animation and then runs a 250 ms decelerating animation from the current
     * to the target position. Each frame updates currentPosition, reports the index and checks the
     * center. onAnimationEnd repeats the center check for the final value.
     */
    private fun animateToPosition(target: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(currentPosition, target).apply {
            duration = 250
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                currentPosition = it.animatedValue as Float
                notifyIndexChange()
                // Check if we just reached center
                val nearest = currentPosition.roundToInt().toFloat()
                if (Math.abs(currentPosition - nearest) < 0.1f) {
                    val centerIdx = getCenterIndex()
                    if (centerIdx != lastCenterIndex) {
                        lastCenterIndex = centerIdx
                        onCenterReachedListener?.invoke(centerIdx)
                    }
                }
                invalidate()
            }
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationStart(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // After animation ends, check center
                    val nearest = currentPosition.roundToInt().toFloat()
                    if (Math.abs(currentPosition - nearest) < 0.1f) {
                        val centerIdx = getCenterIndex()
                        if (centerIdx != lastCenterIndex) {
                            lastCenterIndex = centerIdx
                            onCenterReachedListener?.invoke(centerIdx)
                        }
                    }
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
            })
            start()
        }
    }

    /**
     * Called after every position change; the listener only hears about indices that differ from
     * the last one reported.
     */
    private fun notifyIndexChange() {
        val index = currentPosition.roundToInt().coerceIn(0, moodCount - 1)
        if (index != lastReportedIndex) {
            lastReportedIndex = index
            onMoodChangeListener?.invoke(index)
        }
    }

    /** Check if current position is at center (focusable position) */
    fun isAtCenterPosition(): Boolean {
        val nearest = currentPosition.roundToInt().toFloat()
        return Math.abs(currentPosition - nearest) < 0.1f
    }

    /** Get current center mood index */
    fun getCenterIndex(): Int = currentPosition.roundToInt().coerceIn(0, moodCount - 1)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        centerX = w / 2f
        // Example: w=1080, h=600 gives centerX 540, centerY 690 and arcRadius 432, so the arc's
        // top sits at y=258. Icons lie on a wider circle that clears the ticks, the gap and half a
        // selected icon.
        centerY = h * 1.15f
        arcRadius = minOf(w, h) * 0.72f
        iconRadius = arcRadius + tickLength + iconToArcGap + selectedIconSize / 2f
    }

    /**
     * Returns the position of the centered icon in view coordinates.
     * This is where the green indicator line points (straight up at 270°).
     */
    fun getCenterIconPosition(): Pair<Float, Float> {
        // At 270° cos is 0 and sin is -1, so the point is directly above the center at y = centerY
        // - iconRadius.
        val centerAngleDeg = 270f
        val angleRad = Math.toRadians(centerAngleDeg.toDouble())
        val x = centerX + iconRadius * cos(angleRad).toFloat()
        val y = centerY + iconRadius * sin(angleRad).toFloat()
        return Pair(x, y)
    }
    
    /**
     * Returns the size of selected icon (for external scaling calculations)
     */
    fun getSelectedIconSize(): Int = selectedIconSize
    
    /**
     * Returns the size of unselected icon (for external scaling calculations)
     */
    fun getUnselectedIconSize(): Int = iconSize
    
    /**
     * Returns the size of lottie animation (for external scaling calculations)
     */
    fun getLottieAnimationSize(): Int = lottieAnimationSize

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Without bitmaps nothing is drawn, including ticks and the indicator; this covers the
        // time before setMoodIcons and after detach.
        if (moodBitmaps.isEmpty()) return

        drawTicks(canvas)
        drawMoodIcons(canvas)
        drawIndicator(canvas)
    }

    // ============ Ticks ============
    private fun drawTicks(canvas: Canvas) {
        // Each tick's position is in mood units (i / 6). Example at currentPosition 3: tick 12 has
        // position 2, relative -1, so its angle is 270 - 23.3 = 246.7°. Ticks more than 5° outside
        // the arc are skipped.
        for (i in 0 until totalTicks) {
            val tickPos = i.toFloat() / ticksPerSection
            val relative = tickPos - currentPosition
            val angle = 270f + (sweepAngle / (moodCount - 1)) * relative

            if (angle < startAngle - 5 || angle > endAngle + 5) continue

            val rad = Math.toRadians(angle.toDouble())
            val innerR = arcRadius - tickLength / 2
            val outerR = arcRadius + tickLength / 2
            val x1 = centerX + innerR * cos(rad).toFloat()
            val y1 = centerY + innerR * sin(rad).toFloat()
            val x2 = centerX + outerR * cos(rad).toFloat()
            val y2 = centerY + outerR * sin(rad).toFloat()

            // Fades with distance from the center: relative 3 gives 255 * 0.7 = 178, and the floor
            // of 100 keeps far ticks visible.
            val alpha = (255 * (1f - abs(relative) * 0.10f)).toInt().coerceIn(100, 255)
            tickPaint.alpha = alpha
            // Every sixth tick falls exactly on a mood and is drawn 1.5 times wider.
            val isMain = i % ticksPerSection == 0
            tickPaint.strokeWidth = if (isMain) tickWidth * 1.5f else tickWidth
            canvas.drawLine(x1, y1, x2, y2, tickPaint)
        }
    }

    // ============ Mood Icons ============
    private fun drawMoodIcons(canvas: Canvas) {
        // The same angular spacing as in drawTicks, so mood icons line up with the wider ticks.
        val angleStep = sweepAngle / (moodCount - 1)

        for (i in moodBitmaps.indices) {
            val relative = i - currentPosition
            val angle = 270f + angleStep * relative

            // Icons get a wider 15° margin than ticks, so their larger bodies can slide in from
            // the edge.
            if (angle < startAngle - 15 || angle > endAngle + 15) continue

            val rad = Math.toRadians(angle.toDouble())
            val x = centerX + iconRadius * cos(rad).toFloat()
            val y = centerY + iconRadius * sin(rad).toFloat()

            // Dynamic sizing: closer to center (relative≈0) = larger (selected 120dp)
            val absRelative = abs(relative)
            // The size switches rather than scales: within 0.3 of the center an icon is drawn at
            // full selected size, otherwise at the small size.
            val size = if (absRelative < 0.3f) {
                selectedIconSize  // 120dp for selected (centered or near-centered)
            } else {
                iconSize   // 70dp for unselected
            }

            // Example: absRelative 1.0 gives 255 * (1 - 0.7 * 0.2) = 219, and at 1.5 the fade
            // reaches about 193 before dropping to the flat 165.
            val alpha = when {
                absRelative < 0.3f -> 255
                absRelative < 1.5f -> (255 * (1f - (absRelative - 0.3f) * 0.20f)).toInt()
                else -> 165
            }.coerceIn(150, 255)

            val bitmap = moodBitmaps[i]
            val half = size / 2f
            val destRect = RectF(x - half, y - half, x + half, y + half)
            // A new paint per icon carries that icon's alpha into drawBitmap, which scales the
            // bitmap into destRect.
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { this.alpha = alpha }
            canvas.drawBitmap(bitmap, null, destRect, paint)
        }
    }

    // ============ Static Indicator ============
    private fun drawIndicator(canvas: Canvas) {
        val angleRad = Math.toRadians(270.0)
        val gap = 8.dp2px.toFloat() // slight offset from arc
        // The line runs along the 270° radius from 8 dp below the arc's top up to 6 dp above it,
        // since gap shifts both ends downward.
        val lineEndR = arcRadius + indicatorLineLength / 2
        // Draw one line from the arc towards the centered icon
        val x = centerX + arcRadius * cos(angleRad).toFloat()
        val yStart = centerY + arcRadius * sin(angleRad).toFloat() + gap
        val xEnd = centerX + lineEndR * cos(angleRad).toFloat()
        val yEnd = centerY + lineEndR * sin(angleRad).toFloat() + gap

        canvas.drawLine(x, yStart, xEnd, yEnd, indicatorLinePaint)
    }

    // ============ Touch Handling ============
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The tracker is created on the first event of a gesture and recycled on release, so fling
        // velocity only covers the current gesture.
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain()
        velocityTracker?.addMovement(event)

        when (event.action) {
            // Cancelling the snap animation hands control to the finger, and the parent is asked
            // not to steal the gesture while dragging.
            MotionEvent.ACTION_DOWN -> {
                animator?.cancel()
                lastTouchX = event.x
                isDragging = true
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (isDragging) {
                    // Dragging right lowers the position, which brings lower indices, drawn to the
                    // left of 270°, toward the center. The result is clamped to the first and last
                    // mood.
                    val dx = event.x - lastTouchX
                    lastTouchX = event.x
                    currentPosition = (currentPosition - dx * scrollSensitivity)
                        .coerceIn(0f, (moodCount - 1).toFloat())
                    notifyIndexChange()
                    // Check if we just reached center
                    val nearest = currentPosition.roundToInt().toFloat()
                    if (Math.abs(currentPosition - nearest) < 0.1f) {
                        val centerIdx = getCenterIndex()
                        if (centerIdx != lastCenterIndex) {
                            lastCenterIndex = centerIdx
                            onCenterReachedListener?.invoke(centerIdx)
                        }
                    }
                    invalidate()
                    return true
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isDragging) {
                    isDragging = false
                    parent?.requestDisallowInterceptTouchEvent(false)
                    velocityTracker?.computeCurrentVelocity(1000)
                    val vx = velocityTracker?.xVelocity ?: 0f

                    // Velocity is in px/s. Above 800 it projects forward; for example vx = -2000
                    // from position 2.4 gives 2.4 + 1.6 = 4.0, so the view snaps to 4. Slower
                    // releases snap to the nearest mood.
                    val target = if (Math.abs(vx) > 800f) {
                        (currentPosition + (-vx * 0.0008f)).roundToInt()
                            .coerceIn(0, moodCount - 1).toFloat()
                    } else {
                        currentPosition.roundToInt().coerceIn(0, moodCount - 1).toFloat()
                    }
                    
                    // Before snapping, check if we are already on center
                    val nearest = currentPosition.roundToInt().toFloat()
                    if (Math.abs(currentPosition - nearest) < 0.1f) {
                        val centerIdx = getCenterIndex()
                        if (centerIdx != lastCenterIndex) {
                            lastCenterIndex = centerIdx
                            onCenterReachedListener?.invoke(centerIdx)
                        }
                    }
                    
                    // The snap runs before the tracker is released, and the velocity has already
                    // been read.
                    animateToPosition(target)
                    velocityTracker?.recycle()
                    velocityTracker = null
                    return true
                }
            }
        }
        // Moves or releases outside a drag fall through to the default View handling.
        return super.onTouchEvent(event)
    }

    /**
     * Stops animation, releases the tracker and frees the bitmaps; the empty list makes onDraw
     * skip until the view is reattached.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        animator?.cancel()
        velocityTracker?.recycle()
        velocityTracker = null
        moodBitmaps.forEach { if (!it.isRecycled) it.recycle() }
        moodBitmaps = emptyList()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Rebuilds bitmaps only when icons were set earlier and were freed by a detach.
        if (moodBitmaps.isEmpty() && moodIconResIds.isNotEmpty()) {
            loadBitmaps()
            invalidate()
        }
    }
}
