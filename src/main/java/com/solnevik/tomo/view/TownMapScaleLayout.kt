/*
 * Hosts one child at its fixed size, centred and scaled to just cover the container, and layers
 * pinch zoom and one-finger panning on top. Every event first reaches the scale detector in
 * dispatchTouchEvent; onInterceptTouchEvent takes the gesture from the child once a second finger
 * lands or one finger passes the slop, and onTouchEvent turns single-finger moves into
 * translation. onLayout computes fitScale and resets the user transform when the container size
 * changes, and applyTransform writes the combined scale and the translation onto the child.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.hypot
import kotlin.math.max

/**
 * 地图缩放容器。
 *
 * 只允许承载一个 design root 子视图；子视图居中并按铺满容器的比例缩放，
 * 支持双指缩放与单指拖动平移。
 */
class TownMapScaleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        const val MIN_SCALE = 1.0f
        const val MAX_SCALE = 2.0f
    }

    /**
     * Distance one finger must move from its down point before the container intercepts it as a
     * drag.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    /**
     * Quick scale is off so a double-tap followed by a drag does not zoom.
     */
    private val scaleDetector = ScaleGestureDetector(context, ScaleListener()).apply {
        isQuickScaleEnabled = false
    }

    /**
     * The user transform; translations are pixels from the child's centred position, and all three
     * reset when the container size changes.
     */
    private var userScale = 1f
    private var translateX = 0f
    private var translateY = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var downX = 0f
    private var downY = 0f
    private var isDragging = false
    /**
     * Size at the last reset; starting at 0 makes the first sized layout reset too.
     */
    private var lastWidth = 0
    private var lastHeight = 0

    /** 子视图铺满容器所需的基础缩放比例，在 onLayout 中计算。 */
    private var fitScale: Float = 1f

    init {
        clipChildren = true
        clipToPadding = true
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Feeding the detector before interception lets it see every event, even ones a child
        // consumes.
        scaleDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            // The down is not intercepted, so taps still reach the map content.
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                downY = ev.y
                lastTouchX = ev.x
                lastTouchY = ev.y
                isDragging = false
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                if (scaleDetector.isInProgress || ev.pointerCount > 1) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }

                val dx = ev.x - downX
                val dy = ev.y - downY
                if (!isDragging) {
                    // Once past the slop the flag stays set until up or cancel; a move of 6 by 8
                    // pixels is 10 from the down point.
                    isDragging = hypot(dx, dy) > touchSlop
                }
                if (isDragging) {
                    parent?.requestDisallowInterceptTouchEvent(true)
                    return true
                }
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                isDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }
        }
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // 抬起的是第一个手指时改用另一个手指的坐标，否则用第一个手指
                val pointerIndex = if (event.actionIndex == 0) 1 else 0
                lastTouchX = event.getX(pointerIndex)
                lastTouchY = event.getY(pointerIndex)
            }

            MotionEvent.ACTION_MOVE -> {
                if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                    translateX += event.x - lastTouchX
                    translateY += event.y - lastTouchY
                    clampTranslation()
                    applyTransform()
                }
                // Updated even during a pinch, so panning resumes from the finger's current
                // position instead of jumping.
                lastTouchX = event.x
                lastTouchY = event.y
            }

            MotionEvent.ACTION_UP,
            MotionEvent.ACTION_CANCEL -> {
                clampTranslation()
                applyTransform()
                isDragging = false
                parent?.requestDisallowInterceptTouchEvent(false)
            }

        }
        // Returning true keeps the stream coming after interception.
        return true
    }

    override fun performClick(): Boolean {
        return super.performClick()
    }

    private fun applyTransform() {
        val firstChild = getChildAt(0) ?: return
        val totalScale = fitScale * userScale
        firstChild.scaleX = totalScale
        firstChild.scaleY = totalScale
        firstChild.translationX = translateX
        firstChild.translationY = translateY
    }

    private fun clampTranslation() {
        val firstChild = getChildAt(0) ?: return
        val scaledW = firstChild.measuredWidth * fitScale * userScale
        val scaledH = firstChild.measuredHeight * fitScale * userScale

        // With a centred pivot the scaled child overhangs each side by half the size difference,
        // the most it may shift: a 1000-wide child at total scale 2.16 is 2160 wide, so in a
        // 1080-wide container translateX stays within ±540.
        val maxTx = max(0f, (scaledW - width) / 2f)
        val maxTy = max(0f, (scaledH - height) / 2f)
        translateX = translateX.coerceIn(-maxTx, maxTx)
        translateY = translateY.coerceIn(-maxTy, maxTy)
    }

    override fun onViewAdded(child: View) {
        super.onViewAdded(child)
        if (childCount != 1) {
            throw IllegalStateException("TownMapScaleLayout supports exactly one design-layer child")
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)
        setMeasuredDimension(width, height)

        // 只测量第一个子视图，按其布局参数中的宽高精确测量
        val child = getChildAt(0) ?: return
        val lp = child.layoutParams
        // Layout width and height are used as exact pixel sizes, so the child is expected to
        // declare fixed dimensions.
        val childWidth = lp.width
        val childHeight = lp.height
        child.measure(
            MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val child = getChildAt(0) ?: return
        val childW = child.measuredWidth
        val childH = child.measuredHeight
        // A zero-sized child would make the scale divide by zero, so layout stops here.
        if (childW == 0 || childH == 0) return

        val parentW = right - left
        val parentH = bottom - top
        // The larger ratio makes the child cover the container, cropping one axis: a 1000 by 2000
        // child in 1080 by 1920 gives max(1.08, 0.96) = 1.08 and is laid out at left 40, top -40.
        val scale = max(parentW.toFloat() / childW, parentH.toFloat() / childH)
        val childLeft = (parentW - childW) / 2
        val childTop = (parentH - childH) / 2
        child.layout(childLeft, childTop, childLeft + childW, childTop + childH)
        child.pivotX = childW / 2f
        child.pivotY = childH / 2f

        // 容器大小变化时重置变换状态（仅在尺寸真正变化时）
        if (parentW != lastWidth || parentH != lastHeight) {
            userScale = 1f
            translateX = 0f
            translateY = 0f
            lastWidth = parentW
            lastHeight = parentH
        }

        fitScale = scale
        applyTransform()
    }

    private inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            parent?.requestDisallowInterceptTouchEvent(true)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val prev = userScale
            val next = (prev * detector.scaleFactor).coerceIn(MIN_SCALE, MAX_SCALE)
            if (next == prev) {
                // Returning false when clamping leaves the scale unchanged keeps the detector
                // accumulating its scale factor from the last handled event.
                return false
            }

            val ratio = next / prev
            val centerX = width / 2f
            val centerY = height / 2f
            // 绕焦点缩放：translate = (focus - center) - (focus - center - translate) * ratio
            translateX = (detector.focusX - centerX) - ((detector.focusX - centerX) - translateX) * ratio
            translateY = (detector.focusY - centerY) - ((detector.focusY - centerY) - translateY) * ratio

            userScale = next
            clampTranslation()
            applyTransform()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            clampTranslation()
            applyTransform()
        }

    }
}
