/*
 * Counts down on the main-thread Handler. start stores one self-reposting Runnable in tick and
 * posts it at once. Each run works out the time left from the uptime clock and reposts itself
 * until nothing is left. cancel removes that Runnable, and every start calls cancel first.
 */
package com.solnevik.tomo.utils

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * Calls a tick every interval on the main thread for a given time, with the time still left, and
 * then an end action. Starting again drops the run in progress.
 */
class RepeatTimer {

    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    /**
     * Runs for [duration] ms: [onTick] gets the ms left (from [duration] down to 0) every
     * [interval] ms, then [onEnd] runs once.
     */
    fun start(duration: Long, interval: Long, onTick: (Long) -> Unit, onEnd: (() -> Unit)? = null) {
        cancel()
        val startAt = SystemClock.uptimeMillis()
        tick = object : Runnable {
            override fun run() {
                // The time left comes from the clock, not from counting ticks, so a late tick
                // reports the real remainder. For example, duration 3000 and interval 1000 give
                // about 3000, 2000, 1000 and then 0, and a late tick might report 1990. The value
                // never goes below 0.
                val left = (duration - (SystemClock.uptimeMillis() - startAt)).coerceAtLeast(0)
                onTick(left)
                if (left > 0) {
                    handler.postDelayed(this, interval)
                } else {
                    // tick is cleared before onEnd runs, so onEnd can call start again without
                    // that new run being cancelled.
                    tick = null
                    onEnd?.invoke()
                }
            }
        }.also { handler.post(it) }
    }

    /** Stops the run in progress without its end action. */
    fun cancel() {
        tick?.let { handler.removeCallbacks(it) }
        tick = null
    }
}
