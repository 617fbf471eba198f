/*
 * Extension accessors for an Activity's content FrameLayout and its window's DecorView, typed as
 * ViewGroup or plain View.
 */
package com.mc.fastkit.ext

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * Throws if no android.R.id.content view is found.
 */
val Activity.contentView: FrameLayout
    get() = findViewById<FrameLayout>(android.R.id.content)!!

val Activity.decorView: ViewGroup
    get() = window.decorView.cast()

/**
 * 返回Activity窗口的DecorView
 */
fun Activity.getDecorView(): View = window.decorView
