/*
 * Converts between dp, sp and pixels, using display density for dp and scaled density for sp. Each
 * conversion has Float and Int input overloads. The plain names return Float and the names ending
 * in i return Int. Every formula adds 0.5 after multiplying or dividing.
 */
package com.mc.fastkit.utils

import android.content.Context
import com.mc.fastkit.ext.displayDensity
import com.mc.fastkit.ext.scaledDensity

object ConvertUtils {

    /**
     * dp转px
     */
    fun dp2px(context: Context, dp: Float): Float {
        // The Float result keeps the 0.5 offset, so 10 dp at density 2.0 yields 20.5, not 20.
        return dp * context.displayDensity + 0.5f
    }

    fun dp2px(context: Context, dp: Int): Float {
        return dp * context.displayDensity + 0.5f
    }

    /**
     * px转dp
     */
    fun px2dp(context: Context, px: Float): Float {
        return px / context.displayDensity + 0.5f
    }

    fun px2dp(context: Context, px: Int): Float {
        return px / context.displayDensity + 0.5f
    }

    /**
     * dp转px
     */
    fun dp2pxi(context: Context, dp: Float): Int {
        // Adding 0.5 before toInt, which truncates, rounds a non-negative result to the nearest
        // whole number: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (dp * context.displayDensity + 0.5f).toInt()
    }

    fun dp2pxi(context: Context, dp: Int): Int {
        return (dp * context.displayDensity + 0.5f).toInt()
    }

    /**
     * px转dp
     */
    fun px2dpi(context: Context, px: Float): Int {
        return (px / context.displayDensity + 0.5f).toInt()
    }

    fun px2dpi(context: Context, px: Int): Int {
        return (px / context.displayDensity + 0.5f).toInt()
    }

    /**
     * sp转px
     */
    fun sp2px(context: Context, sp: Float): Float {
        return sp * context.scaledDensity + 0.5f
    }

    fun sp2px(context: Context, sp: Int): Float {
        return sp * context.scaledDensity + 0.5f
    }

    /**
     * px转sp
     */
    fun px2sp(context: Context, px: Float): Float {
        return px / context.scaledDensity + 0.5f
    }

    fun px2sp(context: Context, px: Int): Float {
        return px / context.scaledDensity + 0.5f
    }

    /**
     * sp转px
     */
    fun sp2pxi(context: Context, sp: Float): Int {
        return (sp * context.scaledDensity + 0.5f).toInt()
    }

    fun sp2pxi(context: Context, sp: Int): Int {
        return (sp * context.scaledDensity + 0.5f).toInt()
    }

    /**
     * px转sp
     */
    fun px2spi(context: Context, px: Float): Int {
        // At scaled density 2.0, 25 px gives 12.5 + 0.5 = 13.0, which truncates to 13.
        return (px / context.scaledDensity + 0.5f).toInt()
    }

    fun px2spi(context: Context, px: Int): Int {
        return (px / context.scaledDensity + 0.5f).toInt()
    }

}
