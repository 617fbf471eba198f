/*
 * Starts an Animator only if it has not already been started, so it is not restarted.
 */
package com.mc.fastkit.ext

import android.animation.Animator

fun Animator.startWhenNotStart() {
    if (!isStarted) start()
}
