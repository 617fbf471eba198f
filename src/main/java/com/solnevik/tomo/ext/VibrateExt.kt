/*
 * Gives any Context a one-shot vibration of duration milliseconds at the default amplitude.
 */
package com.solnevik.tomo.ext

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator

/**
 * 添加震动
 */
fun Context.addVibrate(duration: Long = 50) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    vibrator.vibrate(VibrationEffect.createOneShot(duration, VibrationEffect.DEFAULT_AMPLITUDE))
}
