/*
 * Shows the stamp layout rotated by a random angle chosen at creation, which rotateTo can replace;
 * setName fills its name text.
 */
package com.solnevik.tomo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.solnevik.tomo.databinding.ViewStampBinding

class StampView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	val binding: ViewStampBinding

	var angle = 0

	init {
		binding = ViewStampBinding.inflate(LayoutInflater.from(context))
		// Math.random gives [0, 1), so this is [-40, 40) before toInt truncates toward zero,
		// yielding -40 to 39.
		angle = (Math.random() * 80 - 40).toInt()
		addView(binding.root)
		binding.root.animate().rotation(angle.toFloat()).setDuration(0).start()
	}

	fun rotateTo(angle: Int) {
		this.angle = angle
		binding.root.animate().rotation(this.angle.toFloat()).setDuration(0).start()
	}

	fun setName(name: String) {
		binding.tvName.setText(name)
	}
}
