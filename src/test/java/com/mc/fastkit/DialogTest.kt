/*
 * Drives XDialog and a BottomSheetDialog subclass under Robolectric with a real FragmentActivity.
 * It feeds in key and touch events and advances the main looper until the expected state appears.
 * settle is the shared wait: it polls a condition for up to five wall-clock seconds and fails the
 * test if the condition never holds. The events list records listener calls in order, so the last
 * check confirms that each of the three dismiss paths fired exactly one show and one dismiss.
 */
package com.mc.fastkit

import android.os.Looper
import android.os.SystemClock
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.mc.fastkit.dialog.BottomSheetDialog
import com.mc.fastkit.dialog.XDialog
import com.mc.fastkit.dialog.XDialogManager
import com.mc.fastkit.view.sheet.SheetState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** XDialog goes Idle → Shown → Dismissal through show, back, an outside tap or the manager; the bottom sheet closes when dragged away. */
@RunWith(RobolectricTestRunner::class)
class DialogTest {

    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        FastKit.init(RuntimeEnvironment.getApplication())
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun settle(until: () -> Boolean) {
        // Each round advances the main looper by 100 ms so posted and delayed work runs, then
        // sleeps briefly; the final assert turns a timeout into a failure.
        val end = System.currentTimeMillis() + 5000
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        assertTrue(until())
    }

    /**
     * Both down and up are sent, as a real key press delivers them.
     */
    private fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)
        .forEach { ShadowDialog.getLatestDialog().dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }

    private fun tap(view: View, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // Down and up at the same point 50 ms apart make a tap rather than a drag.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun showAndDismissPaths() {
        val events = mutableListOf<String>()
        val content = FrameLayout(activity).apply { layoutParams = FrameLayout.LayoutParams(100, 100, Gravity.CENTER) }
        val dialog = XDialog.new(activity, content)
            .setOnShowListener(object : XDialog.OnShowListener { override fun onShow(dialog: XDialog<*>) { events += "show" } })
            .setOnDismissListener(object : XDialog.OnDismissListener { override fun onDismiss(dialog: XDialog<*>) { events += "dismiss" } })
        val manager = XDialogManager.getInstance()
        fun showAgain() {
            dialog.show("t")
            settle { dialog.state == XDialog.State.Shown }
        }

        showAgain()
        // The content's own gravity is taken, and it is visible once shown.
        assertEquals(Gravity.CENTER, dialog.contentGravity)
        assertEquals(1f, content.alpha)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        assertSame(dialog, manager.findDialog("t"))
        // Showing again under the same tag keeps a single registered entry.
        dialog.show("t")
        assertEquals(1, manager.findDialogs("t").size)

        // Back dismisses only when allowed.
        dialog.isDismissOnBackPressed = false
        back()
        // Half a second of looper time gives a dismissal the chance to run, so a state that is
        // still Shown proves back was ignored.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(XDialog.State.Shown, dialog.state)
        dialog.isDismissOnBackPressed = true
        back()
        settle { dialog.state == XDialog.State.Dismissal }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertNull(manager.findDialog("t"))
        assertEquals(listOf("show", "dismiss"), events)

        // A tap outside the content dismisses when allowed; one on the content never does.
        showAgain()
        val container = dialog.getContentContainer()
        // Waits for layout so content.left and content.top hold real positions; the first tap
        // lands on the centre of the 100 × 100 content.
        settle { content.width == 100 }
        tap(container, content.left + 50f, content.top + 50f)
        dialog.isDismissOnTouchOutside = false
        // Point (1, 1) is the container's top-left corner, outside the centred content.
        tap(container, 1f, 1f)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals(XDialog.State.Shown, dialog.state)
        dialog.isDismissOnTouchOutside = true
        tap(container, 1f, 1f)
        settle { dialog.state == XDialog.State.Dismissal }

        showAgain()
        // The third path closes the dialog by its tag through the manager.
        manager.finishDialog("t")
        settle { dialog.state == XDialog.State.Dismissal }
        assertEquals(listOf("show", "dismiss", "show", "dismiss", "show", "dismiss"), events)
        // Every dismissal removed its entry, so the manager holds nothing afterwards.
        assertTrue(manager.allDialog().isEmpty())
    }

    class Sheet(context: android.content.Context) : BottomSheetDialog<Sheet>(context) {
        override fun onCreate() = setContentView(FrameLayout(context).apply {
            // The 300 px height and the 7 px bottom margin are what the assertions below expect to
            // find on the sheet layout.
            layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 300).apply { bottomMargin = 7 }
        })
    }

    @Test
    fun bottomSheetClosesWhenDraggedAway() {
        val sheet = Sheet(activity)
        sheet.show()
        settle { sheet.state == XDialog.State.Shown && sheet.sheetLayout.height == 300 }
        // Pinned to the bottom; the content's size and margins move to the sheet.
        assertEquals(Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, sheet.contentGravity)
        assertEquals(7, (sheet.sheetLayout.layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)
        assertEquals(0, (sheet.sheetLayout.getChildAt(0).layoutParams as ViewGroup.MarginLayoutParams).bottomMargin)

        val t = SystemClock.uptimeMillis()
        fun send(action: Int, dt: Long, y: Float) =
            sheet.sheetLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + dt, action, 50f, y, 0))
        // Drags from y 20 down to 290, which is 270 px or 90% of the 300 px sheet; the last move
        // and the lift share the same y and come a second apart, so the drag ends without motion.
        send(MotionEvent.ACTION_DOWN, 0, 20f)
        send(MotionEvent.ACTION_MOVE, 500, 50f)
        send(MotionEvent.ACTION_MOVE, 1000, 290f)
        send(MotionEvent.ACTION_UP, 2000, 290f)
        settle { sheet.state == XDialog.State.Dismissal }
        // The sheet layout itself reports Hidden once the dialog has reached Dismissal.
        assertEquals(SheetState.Hidden, sheet.sheetLayout.state)
    }
}
