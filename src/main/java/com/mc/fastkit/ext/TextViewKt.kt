package com.mc.fastkit.ext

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
