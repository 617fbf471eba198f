/*
 * Feeds a WorkQueue works that record their name and hand back their OnWorkCompleteListener. The
 * test can then finish each running work by hand and see which work starts next. Only one work
 * runs at a time, and the next starts only after complete() is called. postFirst jumps ahead of
 * works that are waiting, and a work can be removed by the id that post returns.
 */
package com.mc.fastkit

import android.app.Activity
import android.os.Looper
import com.mc.fastkit.widget.queue.OnWorkCompleteListener
import com.mc.fastkit.widget.queue.WorkQueue
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import kotlin.concurrent.thread

/** The work queue runs one work at a time, in order, on the main thread. */
@RunWith(RobolectricTestRunner::class)
class WorkQueueTest {

    @Test
    fun oneAtATimeInOrder() {
        val queue = WorkQueue.newInstance()
        val ran = mutableListOf<String>()
        val pending = mutableListOf<OnWorkCompleteListener>()
        // Each work records that it ran and keeps its listener, so the test decides when it is
        // done.
        fun work(name: String): (OnWorkCompleteListener) -> Unit = { ran += name; pending += it }

        queue.post(work("a"))
        queue.post(work("b"))
        val dropped = queue.post(work("c"))
        // postFirst goes ahead of b and c, which are still waiting, but does not interrupt "a".
        queue.postFirst(work("first"))
        queue.post { throw IllegalStateException("fails") }
        queue.post(work("after"))
        assertEquals(listOf("a"), ran)
        // A waiting work can be taken out by its id; the running one goes on.
        queue.remove(dropped)
        // Finishing "a" starts "first", and "c" is skipped because it was removed.
        pending.removeAt(0).complete()
        assertEquals(listOf("a", "first"), ran)
        pending.removeAt(0).complete()
        // Finishing "b" runs the work that throws. It is counted as done, and "after" starts
        // straight away.
        pending.removeAt(0).complete()
        // A work that throws counts as done.
        assertEquals(listOf("a", "first", "b", "after"), ran)

        // Work bound to a finished activity is skipped; work posted off the main thread starts on it.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Finishes "after", so the queue is idle before the activity cases.
        pending.removeAt(0).complete()
        queue.postUI(activity) { ran += "ui"; it.complete() }
        activity.finish()
        // Posted after finish(), this work never runs.
        queue.postUI(activity) { ran += "gone"; it.complete() }
        var on: Thread? = null
        thread { queue.post { on = Thread.currentThread(); ran += "bg"; it.complete() } }.join()
        // The work posted from the other thread runs only once the main looper is idled, and it
        // runs on the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a", "first", "b", "after", "ui", "bg"), ran)
        assertEquals(Looper.getMainLooper().thread, on)
    }
}
