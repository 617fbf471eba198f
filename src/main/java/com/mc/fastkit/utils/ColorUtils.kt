/*
 * Scales a color's alpha by percent and keeps its RGB; alpha 200 at 0.5 gives 100.
 */
package com.mc.fastkit.utils

import android.graphics.Color

object ColorUtils {

    /**
     * 透明度占比
     */
    fun getAlphaColor(color: Int, percent: Float): Int {
        return Color.argb(
            (Color.alpha(color) * percent).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }
}
