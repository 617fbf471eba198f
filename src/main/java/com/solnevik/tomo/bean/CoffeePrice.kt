/*
 * Immutable coffee entry with id, names, picture and a price kept as text.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CoffeePrice(
    val id: Int,
    val name: String,
    val pic: String,
    val englishName: String,
    val price: String
) : Parcelable
