/*
 * @Parcelize generates the Parcelable implementation, so instances can travel in Intents and
 * Bundles; the companion's const values are compile-time constants.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class HomeAdBean(
    val id: Int,
    val name: String,
    val pic: String,
    val mode: Int,
    val target: String,
    val showMode: Int
) : Parcelable {

    companion object {
        // values of showMode
        const val SHOW_TIME_DAILY = 1
        const val SHOW_TIME_EVERY_LAUNCH = 2
    }
}
