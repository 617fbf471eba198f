/*
 * Runnable that removes textView from widget when it runs.
 */
package com.solnevik.tomo.view

class RemoveViewTask(private val widget: LottieWidgetView, private val textView: StrokeTextView):
    Runnable {
    override fun run() {
        widget.removeView(textView)
    }
}
