/*
 * Extension helpers that turn color resource IDs or color strings into color ints or single-color
 * ColorStateLists. The View and Fragment forms delegate to a Context. The Fragment forms use
 * requireContext, which throws when the fragment is not attached. Every string form goes through
 * Color.parseColor.
 */
package com.mc.fastkit.ext

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment

fun Context.color(@ColorRes resId: Int) = getColor(resId)

/**
 * Color.parseColor accepts strings such as "#RRGGBB" or "#AARRGGBB" and throws
 * IllegalArgumentException on a string it cannot parse.
 */
fun Context.color(colorStr: String): Int = Color.parseColor(colorStr)

fun View.color(@ColorRes resId: Int) = context.color(resId)

fun View.color(colorStr: String) = context.color(colorStr)

fun Fragment.color(@ColorRes resId: Int) = requireContext().color(resId)

fun Fragment.color(colorStr: String) = requireContext().color(colorStr)

//--------------------------------------------------------------------------------------------------

fun Context.colorStateList(@ColorRes resId: Int): ColorStateList = ColorStateList.valueOf(getColor(resId))

fun Context.colorStateList(colorStr: String): ColorStateList = ColorStateList.valueOf(Color.parseColor(colorStr))

fun View.colorStateList(@ColorRes resId: Int): ColorStateList = ColorStateList.valueOf(this.context.color(resId))

fun View.colorStateList(colorStr: String): ColorStateList = ColorStateList.valueOf(this.context.color(colorStr))

fun Fragment.colorStateList(@ColorRes resId: Int): ColorStateList =
    ColorStateList.valueOf(requireContext().color(resId))

fun Fragment.colorStateList(colorStr: String): ColorStateList =
    ColorStateList.valueOf(requireContext().color(colorStr))

/**
 * Wraps this color int in a list that gives the same color for every state.
 */
fun @receiver:ColorInt Int.toColorStateList(): ColorStateList = ColorStateList.valueOf(this)
