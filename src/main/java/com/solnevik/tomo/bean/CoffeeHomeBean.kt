/*
 * Parcelable holder for coffee counts, materials, prices and a wanted item.
 */
package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The lists and both want fields may be null.
 */
@Parcelize
data class CoffeeHomeBean(
    val limitNum: Int,
    val doneNum: Int,
    val materialList: List<CoffeeMaterial>?,
    val priceList: List<CoffeePrice>?,
    val wantId: Int?,
    val wantName: String?
) : Parcelable
