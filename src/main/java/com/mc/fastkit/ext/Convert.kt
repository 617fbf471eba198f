/*
 * Converts between dp, sp and px by forwarding every call to ConvertUtils; the only thing each
 * wrapper adds is which Context it passes. The bare functions and the Int, Float and Double
 * properties at the end use app, while the Context, Fragment and View extensions use the receiver
 * itself, requireContext() or the view's context. dp2px and sp2px return Float and their i forms
 * return Int, as the typed dp, dpi, sp and spi properties at the end show. The file holds no
 * state, so each call passes the context fetched at that moment.
 */
package com.mc.fastkit.ext

import android.content.Context
import android.view.View

import androidx.fragment.app.Fragment

import com.mc.fastkit.utils.ConvertUtils

/**
 * [com.mc.fastkit.utils.ConvertUtils] 的扩展方法
 */

// 默认使用 Application 的 context

// Int
//////////////////////////////////////////////////////////////////////////////////////////////
fun dp2px(dp: Int) = ConvertUtils.dp2px(app, dp)

/**
 * Resolves to the same ConvertUtils overload that backs Int.dpi, so its result is an Int;
 * dp2pxi(8) and 8.dpi make the identical call and give the same value.
 */
fun dp2pxi(dp: Int) = ConvertUtils.dp2pxi(app, dp)

fun sp2px(sp: Int) = ConvertUtils.sp2px(app, sp)

fun sp2pxi(sp: Int) = ConvertUtils.sp2pxi(app, sp)

/**
 * Works in the reverse direction of dp2px: the pixel count goes unchanged, together with app, to
 * ConvertUtils.px2dp.
 */
fun px2dp(px: Int) = ConvertUtils.px2dp(app, px)

fun px2dpi(px: Int) = ConvertUtils.px2dpi(app, px)

fun px2sp(px: Int) = ConvertUtils.px2sp(app, px)

fun px2spi(px: Int) = ConvertUtils.px2spi(app, px)

// float
//////////////////////////////////////////////////////////////////////////////////////////////
fun dp2px(dp: Float) = ConvertUtils.dp2px(app, dp)

/**
 * These Float overloads mirror the Int ones above, and Kotlin picks between them by argument type,
 * so dp2pxi(1.5f) lands here while dp2pxi(1) uses the Int version. A Double argument matches
 * neither and must be converted first, as the Double properties below do with toFloat().
 */
fun dp2pxi(dp: Float) = ConvertUtils.dp2pxi(app, dp)

fun sp2px(sp: Float) = ConvertUtils.sp2px(app, sp)

fun sp2pxi(sp: Float) = ConvertUtils.sp2pxi(app, sp)

fun px2dp(px: Float) = ConvertUtils.px2dp(app, px)

fun px2dpi(px: Float) = ConvertUtils.px2dpi(app, px)

fun px2sp(px: Float) = ConvertUtils.px2sp(app, px)

fun px2spi(px: Float) = ConvertUtils.px2spi(app, px)

// Context
//////////////////////////////////////////////////////////////////////////////////////////////
fun Context.dp2px(dp: Float) = ConvertUtils.dp2px(this, dp)

/**
 * Passes the receiver rather than app, so the conversion follows whichever Context the caller
 * holds, such as an Activity.
 */
fun Context.dp2px(dp: Int) = ConvertUtils.dp2px(this, dp)

fun Context.dp2pxi(dp: Float) = ConvertUtils.dp2pxi(this, dp)

fun Context.dp2pxi(dp: Int) = ConvertUtils.dp2pxi(this, dp)

fun Context.px2dp(px: Float) = ConvertUtils.px2dp(this, px)

fun Context.px2dp(px: Int) = ConvertUtils.px2dp(this, px)

fun Context.px2dpi(px: Float) = ConvertUtils.px2dpi(this, px)

fun Context.px2dpi(px: Int) = ConvertUtils.px2dpi(this, px)

fun Context.sp2px(sp: Float) = ConvertUtils.sp2px(this, sp)

fun Context.sp2px(sp: Int) = ConvertUtils.sp2px(this, sp)

fun Context.sp2pxi(sp: Float) = ConvertUtils.sp2pxi(this, sp)

fun Context.sp2pxi(sp: Int) = ConvertUtils.sp2pxi(this, sp)

fun Context.px2sp(px: Float) = ConvertUtils.px2sp(this, px)

fun Context.px2sp(px: Int) = ConvertUtils.px2sp(this, px)

fun Context.px2spi(px: Float) = ConvertUtils.px2spi(this, px)

fun Context.px2spi(px: Int) = ConvertUtils.px2spi(this, px)

// Fragment
//////////////////////////////////////////////////////////////////////////////////////////////
fun Fragment.dp2px(dp: Float) = ConvertUtils.dp2px(requireContext(), dp)

/**
 * requireContext() throws IllegalStateException when the fragment is not attached, so every
 * Fragment variant may only be called while the fragment is attached, for example not from a
 * callback that runs after detach.
 */
fun Fragment.dp2px(dp: Int) = ConvertUtils.dp2px(requireContext(), dp)

fun Fragment.dp2pxi(dp: Float) = ConvertUtils.dp2pxi(requireContext(), dp)

fun Fragment.dp2pxi(dp: Int) = ConvertUtils.dp2pxi(requireContext(), dp)

fun Fragment.px2dp(px: Float) = ConvertUtils.px2dp(requireContext(), px)

fun Fragment.px2dp(px: Int) = ConvertUtils.px2dp(requireContext(), px)

fun Fragment.px2dpi(px: Float) = ConvertUtils.px2dpi(requireContext(), px)

fun Fragment.px2dpi(px: Int) = ConvertUtils.px2dpi(requireContext(), px)

fun Fragment.sp2px(sp: Float) = ConvertUtils.sp2px(requireContext(), sp)

fun Fragment.sp2px(sp: Int) = ConvertUtils.sp2px(requireContext(), sp)

fun Fragment.sp2pxi(sp: Float) = ConvertUtils.sp2pxi(requireContext(), sp)

fun Fragment.sp2pxi(sp: Int) = ConvertUtils.sp2pxi(requireContext(), sp)

fun Fragment.px2sp(px: Float) = ConvertUtils.px2sp(requireContext(), px)

fun Fragment.px2sp(px: Int) = ConvertUtils.px2sp(requireContext(), px)

fun Fragment.px2spi(px: Float) = ConvertUtils.px2spi(requireContext(), px)

fun Fragment.px2spi(px: Int) = ConvertUtils.px2spi(requireContext(), px)

// View
//////////////////////////////////////////////////////////////////////////////////////////////
fun View.dp2px(dp: Float) = ConvertUtils.dp2px(context, dp)

/**
 * Passes the context the view was created with; reading View.context does not depend on the view
 * being attached to a window.
 */
fun View.dp2px(dp: Int) = ConvertUtils.dp2px(context, dp)

fun View.dp2pxi(dp: Float) = ConvertUtils.dp2pxi(context, dp)

fun View.dp2pxi(dp: Int) = ConvertUtils.dp2pxi(context, dp)

fun View.px2dp(px: Float) = ConvertUtils.px2dp(context, px)

fun View.px2dp(px: Int) = ConvertUtils.px2dp(context, px)

fun View.px2dpi(px: Float) = ConvertUtils.px2dpi(context, px)

fun View.px2dpi(px: Int) = ConvertUtils.px2dpi(context, px)

fun View.sp2px(sp: Float) = ConvertUtils.sp2px(context, sp)

fun View.sp2px(sp: Int) = ConvertUtils.sp2px(context, sp)

fun View.sp2pxi(sp: Float) = ConvertUtils.sp2pxi(context, sp)

fun View.sp2pxi(sp: Int) = ConvertUtils.sp2pxi(context, sp)

fun View.px2sp(px: Float) = ConvertUtils.px2sp(context, px)

fun View.px2sp(px: Int) = ConvertUtils.px2sp(context, px)

fun View.px2spi(px: Float) = ConvertUtils.px2spi(context, px)

/**
 * This is the last View overload. The dp and sp properties below take no receiver context at all
 * and always pass app.
 */
fun View.px2spi(px: Int) = ConvertUtils.px2spi(context, px)


// Ext
//////////////////////////////////////////////////////////////////////////////////////////////
/**
 * Int 的扩展方法, 转成 px. 使用 Application 的 context.
 * */
val Int.dp: Float
    get() = ConvertUtils.dp2px(app, this)

/**转成 px */
val Int.dpi: Int
    get() = ConvertUtils.dp2pxi(app, this)

/**转成 px */
val Float.dp: Float
    get() = ConvertUtils.dp2px(app, this)

/**转成 px */
val Float.dpi: Int
    get() = ConvertUtils.dp2pxi(app, this)

/**转成 px */
val Double.dp: Float
    get() = ConvertUtils.dp2px(app, this.toFloat())

/**转成 px */
val Double.dpi: Int
    get() = ConvertUtils.dp2pxi(app, this.toFloat())

/**转成 px */
val Int.sp: Float
    get() = ConvertUtils.sp2px(app, this)

/**转成 px */
val Int.spi: Int
    get() = ConvertUtils.sp2pxi(app, this)

/**转成 px */
val Float.sp: Float
    get() = ConvertUtils.sp2px(app, this)

/**转成 px */
val Float.spi: Int
    get() = ConvertUtils.sp2pxi(app, this)

/**转成 px */
val Double.sp: Float
    get() = ConvertUtils.sp2px(app, this.toFloat())

/**转成 px */
val Double.spi: Int
    get() = ConvertUtils.sp2pxi(app, this.toFloat())
