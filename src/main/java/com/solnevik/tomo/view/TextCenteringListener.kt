/*
 * Layout listener that runs once: it centres textView horizontally in widget, places it 20 dp
 * above the middle, then floats it up 40 dp while it fades out over one second, and finally
 * removes it.
 */
package com.solnevik.tomo.view

import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import com.mc.fastkit.ext.dp2px
import com.mc.fastkit.ext.dp2pxi

class TextCenteringListener(private val textView: StrokeTextView, private val widget: LottieWidgetView) : View.OnLayoutChangeListener {

	override fun onLayoutChange(view: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
		view.removeOnLayoutChangeListener(this)

		// The clamp keeps the text inside the widget. For a widget 300 wide and text 100 wide, x
		// is 100; text wider than the widget gets x = 0.
		textView.x = (widget.width / 2f - textView.width / 2f).coerceIn(
				0f, (widget.width - textView.width).coerceAtLeast(0).toFloat())
		textView.y = widget.height / 2f - textView.height - dp2px(20f);
		textView.alpha=1f
		textView.animate()
				.translationYBy(dp2px(-40f))
				.alpha(0f)
				.setDuration(1000)
				.setInterpolator(AccelerateDecelerateInterpolator())
				.withEndAction(RemoveViewTask(widget, textView))
				.start()
	}
}
