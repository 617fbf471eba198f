/*
 * Parcelable material entry with an id, a name and a picture string.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoffeeMaterial(
    val id: Int,
    val name: String,
    val pic: String,
) : Parcelable
