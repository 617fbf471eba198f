/*
 * Tests whether a point in window coordinates lies inside a view by adding the view's size to its
 * position in the window; the left and top edges count as inside, the right and bottom edges do
 * not.
 */
package com.mc.fastkit.utils

import android.view.View

/**
 * View工具
 */
object ViewUtils {

    /**
     * 判断窗口坐标中的点是否落在View范围内
     * @param view 目标View
     * @param x 相对窗口的x坐标
     * @param y 相对窗口的y坐标
     */
    fun isPointOnView(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationInWindow(location)
        val left = location[0]
        val top = location[1]
        return x >= left && x < left + view.width && y >= top && y < top + view.height
    }
}
