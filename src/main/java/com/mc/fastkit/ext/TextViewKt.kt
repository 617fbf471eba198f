/*
 * TextView helpers for formatted string resources and for a single compound drawable.
 */
package com.mc.fastkit.ext

import androidx.core.content.ContextCompat
import androidx.annotation.DrawableRes
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * 设置格式化的字符串资源文本
 * @param res 字符串资源
 * @param format 格式化参数
 */
fun TextView.setText(@StringRes res: Int, vararg format: Any) {
    text = context.getString(res, *format)
}

/**
 * Sets [res] as the only compound drawable, on the side given by [gravity] (START, TOP, END or BOTTOM)
 */
fun TextView.setDrawable(gravity: Int, @DrawableRes res: Int) {
    val drawable = ContextCompat.getDrawable(context, res)
    // Each slot gets the drawable only when gravity equals that side, so any other value, such as
    // LEFT or CENTER, clears all four. The relative slots make START and END follow the layout
    // direction.
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        drawable.takeIf { gravity == Gravity.START }, drawable.takeIf { gravity == Gravity.TOP },
        drawable.takeIf { gravity == Gravity.END }, drawable.takeIf { gravity == Gravity.BOTTOM }
    )
}

/**
 * Removes every compound drawable
 */
fun TextView.clearDrawables() = setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
