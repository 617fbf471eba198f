/*
 * Reports each view click together with whether it came too soon after the last accepted click;
 * the subclass decides what a fast click does.
 */
package com.mc.fastkit.callback

import android.os.SystemClock
import android.view.View

/**
 * Click listener that reports whether a click came within [delay] ms of the previous accepted
 * click. Fast clicks do not restart the interval.
 * @param delay the minimum interval between two normal clicks, in ms
 */
abstract class OnSingleClickListener(private val delay: Long = 500L) : View.OnClickListener {

    private var lastClickTime: Long = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // The first click is never fast, because lastClickTime starts at 0. With delay 500, clicks
        // at 1000, 1300 and 1600 ms are normal, fast and normal, since only normal clicks move the
        // time.
        val isFast = lastClickTime != 0L && now - lastClickTime < delay
        if (!isFast) lastClickTime = now
        onSingleClick(v, isFast)
    }

    /**
     * @param view the clicked view
     * @param isFast true when the click came within the delay of the last normal click
     */
    abstract fun onSingleClick(view: View, isFast: Boolean)
}
