// Stand-in for PickerView's com.contrarywind.view.WheelView, which is not served here: only the members this app calls.
package com.contrarywind.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * A wheel column: draws [items] (the selected one in the middle, [visibleCount] rows in all, each
 * followed by [label]), scrolls with a drag and selects the row that is tapped or that a drag
 * stops on, then tells [onItemSelected].
 */
open class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val slop = ViewConfiguration.get(context).scaledTouchSlop
    private var items: List<String> = emptyList()
    private var downY = 0f
    private var lastY = 0f
    private var dragged = false
    /** Drag offset in pixels from the selected row (positive: rows moved down). */
    private var offset = 0f

    /** Index of the selected row. */
    var currentItem: Int = 0
        set(value) {
            field = if (items.isEmpty()) 0 else value.coerceIn(0, items.size - 1)
            invalidate()
        }

    /** Text after each item (a unit such as "year"); null for none. */
    var label: String? = null
    var visibleCount = 7
    var textSizeSp = 18f
    var lineSpacingMultiplier = 1.6f
    var textColorOut = Color.GRAY
    var textColorCenter = Color.BLACK
    var dividerColor = Color.LTGRAY
    var alphaGradient = false

    /** Called with the new index when the user picks a row. */
    var onItemSelected: ((Int) -> Unit)? = null

    /** Shows [items], keeping the selection inside them. */
    fun setItems(items: List<String>) {
        this.items = items
        currentItem = currentItem
    }

    private val itemHeight: Float
        get() = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics) * lineSpacingMultiplier

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val h = (itemHeight * visibleCount).roundToInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(h, heightMeasureSpec),
        )
    }

    override fun onDraw(canvas: Canvas) {
        val ih = itemHeight
        val cy = height / 2f
        paint.textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp, resources.displayMetrics)
        paint.color = dividerColor
        canvas.drawLine(0f, cy - ih / 2, width.toFloat(), cy - ih / 2, paint)
        canvas.drawLine(0f, cy + ih / 2, width.toFloat(), cy + ih / 2, paint)
        val half = visibleCount / 2 + 1
        for (row in -half..half) {
            val index = currentItem + row
            if (index < 0 || index >= items.size) continue
            val y = cy + row * ih + offset
            val centre = abs(y - cy) < ih / 2
            paint.color = if (centre) textColorCenter else textColorOut
            if (alphaGradient && !centre) {
                paint.alpha = (paint.alpha * (1f - abs(y - cy) / (cy + ih))).coerceIn(0f, 255f).toInt()
            }
            val text = items[index] + (label ?: "")
            canvas.drawText(text, width / 2f, y - (paint.descent() + paint.ascent()) / 2, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (items.isEmpty()) return false
        val ih = itemHeight
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y; lastY = event.y; dragged = false
                parent?.requestDisallowInterceptTouchEvent(true)
            }
            MotionEvent.ACTION_MOVE -> {
                if (abs(event.y - downY) > slop) dragged = true
                if (dragged) {
                    offset += event.y - lastY
                    // Whole rows passed move the selection; the rest stays as the offset.
                    while (offset > ih / 2 && currentItem > 0) { offset -= ih; currentItem-- }
                    while (offset < -ih / 2 && currentItem < items.size - 1) { offset += ih; currentItem++ }
                    offset = offset.coerceIn(-ih / 2, ih / 2)
                    invalidate()
                }
                lastY = event.y
            }
            // No fling or settling animation: on release the selection jumps straight to the row
            // reached or tapped, unlike PickerView's wheel, which scrolls on with inertia and
            // settles smoothly.
            MotionEvent.ACTION_UP -> {
                val target = if (dragged) currentItem
                else currentItem + ((event.y - height / 2f) / ih).roundToInt()
                offset = 0f
                select(target)
                if (!dragged) performClick()
            }
            MotionEvent.ACTION_CANCEL -> { offset = 0f; invalidate() }
        }
        return true
    }

    private fun select(index: Int) {
        currentItem = index
        onItemSelected?.invoke(currentItem)
    }
}
