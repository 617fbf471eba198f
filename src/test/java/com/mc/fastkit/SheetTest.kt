/*
 * Lays out a SheetLayout of 200x400 holding one full-size child, then drives it with synthetic
 * touch events. The sheet shows its position through the child's translationY. State changes reach
 * a state listener as "old>new" strings, and the slide listener's values are summed. The drag
 * helper sends down, two moves and up with long gaps between them, so the release is slow. It then
 * idles the main looper so the settle finishes before the test reads the state.
 */
package com.mc.fastkit

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.mc.fastkit.view.sheet.SheetLayout
import com.mc.fastkit.view.sheet.SheetState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The sheet follows a drag and, when let go slowly, rests in the nearest state (Hidden: DialogTest). */
@RunWith(RobolectricTestRunner::class)
class SheetTest {

    @Test
    fun dragRestsInTheNearestState() {
        val sheet = SheetLayout(RuntimeEnvironment.getApplication())
        val child = View(sheet.context)
        sheet.addView(child, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // With fit-to-contents off and a half-expanded ratio of 0.5, collapsed and expanded are
        // fixed fractions of the sheet's height, not the child's.
        sheet.setFitToContents(false)
        sheet.setHalfExpandedRatio(0.5f)
        sheet.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        sheet.layout(0, 0, 200, 400)
        // Collapsed shows half of the sheet.
        assertEquals(200, sheet.collapsedHeight)
        assertEquals(200f, child.translationY)

        val states = mutableListOf<String>()
        var slid = 0f
        sheet.addStateListener { old, new -> states += "$old>$new" }
        sheet.addSlideListener { slid += it }
        fun drag(by: Float) {
            val t = SystemClock.uptimeMillis()
            fun send(action: Int, dt: Long, y: Float) =
                sheet.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 100f, y, 0))
            val start = 300f
            // The first move goes 30 px in the drag's direction, and the second then moves by the
            // requested amount from there.
            val past = if (by > 0) start + 30 else start - 30
            send(MotionEvent.ACTION_DOWN, 0, start)
            send(MotionEvent.ACTION_MOVE, 500, past)
            send(MotionEvent.ACTION_MOVE, 1000, past + by)
            send(MotionEvent.ACTION_UP, 2000, past + by)
            // 500 ms on the main looper lets the settling finish.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        }
        // From 200, dragging up by 150 plus the 30 leaves the child near 20, nearest to expanded
        // at 0.
        drag(-150f)
        assertEquals(SheetState.Expanded, sheet.state)
        assertEquals(0f, child.translationY)
        // The slide callbacks sum to -200, which matches the child's move from 200 to 0.
        assertEquals(-200f, slid)
        // Dragging down by 250 plus 30 from 0 ends past the halfway point and settles at
        // collapsed, 200.
        drag(250f)
        assertEquals(SheetState.Collapsed, sheet.state)
        assertEquals(200f, child.translationY)
        assertEquals(listOf("Collapsed>Dragging", "Dragging>Expanded", "Expanded>Dragging", "Dragging>Collapsed"), states)

        // A sheet that may not be dragged stays where it is.
        sheet.setDraggable(false)
        drag(-300f)
        assertEquals(SheetState.Collapsed, sheet.state)
    }
}
