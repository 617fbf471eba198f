/*
 * Reads styled attributes with fallbacks: a colour from a colour string, a string with a default,
 * and corner sizes either as Material CornerSize objects or as pixel floats.
 */
package com.mc.fastkit.ext

import android.content.res.TypedArray
import android.graphics.Color
import android.util.TypedValue

import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.RelativeCornerSize

fun TypedArray.getColor(index: Int, defValue: String): Int {
    // Color.parseColor throws IllegalArgumentException for an unrecognised colour string, even
    // when the attribute is set.
    return getColor(index, Color.parseColor(defValue))
}

fun TypedArray.getString(index: Int, defValue: String): String {
    return getString(index) ?: defValue
}

// 尺寸值转为绝对圆角，分数值转为相对圆角，否则使用默认值
fun TypedArray.getCornerSize(index: Int, defaultValue: CornerSize): CornerSize {
    var value: TypedValue?
    return if (peekValue(index).also { value = it } != null && value!!.type == TypedValue.TYPE_DIMENSION) {
        AbsoluteCornerSize(
            TypedValue.complexToDimensionPixelSize(value!!.data, resources.displayMetrics).toFloat())
    } else if (value != null && value!!.type == TypedValue.TYPE_FRACTION) {
        // With base and parent both 1, a fraction such as 50% gives a relative size of 0.5.
        RelativeCornerSize(value!!.getFraction(1.0f, 1.0f))
    } else {
        defaultValue
    }
}

/**
 * 读取圆角尺寸（像素），未设置时返回[defValue]
 */
fun TypedArray.getCornerSize(index: Int, defValue: Float): Float {
    return getDimension(index, defValue)
}

/**
 * 读取圆角尺寸（像素），未设置时返回[defValue]的结果
 */
inline fun TypedArray.getCornerSize(index: Int, defValue: () -> Float): Float {
    // defValue is evaluated only when the attribute has no value.
    return if (hasValue(index)) getDimension(index, 0f) else defValue()
}
