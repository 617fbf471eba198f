/*
 * Null-tolerant casts, null-safe mapping, multi-value equality, and a main-thread check that
 * compares Loopers.
 */
package com.mc.fastkit.ext

import android.os.Looper

inline fun <reified T> Any?.castOrNull(): T? = this as? T

fun <T, M> T?.takeNotNull(predicate: (T) -> M): M? = this?.let(predicate)

/**
 * Returns true only when every argument equals the receiver, so empty args gives true.
 */
fun <T> T?.equalsMutable(vararg args: T): Boolean {
    args.forEach {
        if (it != this) return false
    }
    return true
}

fun <T> Any.cast(): T = this as T

fun isMainThread(): Boolean {
    return Looper.myLooper() == Looper.getMainLooper()
}
