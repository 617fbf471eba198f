/*
 * Text view that shrinks to pressedScale while pressed and springs back on release, driven by the
 * pressed state rather than by raw touches. onTouchEvent lets the superclass set and clear
 * pressed, then on each move sets or clears it depending on whether the finger is inside, and
 * every pressed change starts the scale animation.
 */
package com.solnevik.tomo.view

import android.animation.TimeInterpolator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.PathInterpolator
import com.mc.fastkit.view.shape.ShapedTextView

class ScaleShapedTextView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = android.R.attr.textViewStyle
) : ShapedTextView(context, attrs, defStyleAttr) {

	// 可配置缩放倍数，默认0.9
	var pressedScale = 0.9f
	// 动画时长，默认400ms
	var animDuration = 400L
	// 固定插值器
	private val interpolator: TimeInterpolator = PathInterpolator(0.45f, 1.45f, 0.8f, 1.0f)

	init {
		// 基础必须开关，确保可点击并触发按压回调
		isClickable = true
		isFocusable = true
	}

	// ========== 核心独立动画方法：主动发起 放大/缩小 动画 ==========
	fun animateScale(scaleTo: Float) {
		// The curve's y of 1.45 pushes it past 1, so the scale overshoots before settling; a new
		// call replaces any scale animation still running.
		animate()
			.scaleX(scaleTo)
			.scaleY(scaleTo)
			.setDuration(animDuration)
			.setInterpolator(interpolator)
			.start()
	}

	// 核心拦截：仅拦截MOVE做范围判断，ACTION_DOWN/UP由父类super原生处理
	override fun onTouchEvent(event: MotionEvent): Boolean {

		// 第一步：最优先调用父类，让原生逻辑先执行
		super.onTouchEvent(event)

		// 禁用时不消费事件
		if (!isEnabled) return false

		// 仅拦截MOVE事件：判断是否滑出自身范围
		if (event.action == MotionEvent.ACTION_MOVE) {
			// 手指是否在控件内部
			val inside = event.x in 0f..width.toFloat() &&
					event.y in 0f..height.toFloat()
			if (inside) {
				// 在内部 → 如果没按压，设置按压状态
				if (!isPressed) setPressed(true)
			} else {
				// 滑出外部 → 取消按压状态
				if (isPressed) setPressed(false)
			}
		}

		// 消费事件
		return true
	}

	// 接收原生按压状态，调用我们自定义动画
	override fun setPressed(pressed: Boolean) {
		super.setPressed(pressed)
		// 按压 → 缩放到 pressedScale
		// 松手/滑出/无效 → 恢复原大小
		if (pressed && isEnabled) {
			animateScale(pressedScale)
		} else {
			animateScale(1f)
		}
	}
}
