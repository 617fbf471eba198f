package com.solnevik.tomo.bean

import android.os.Parcelable
import me.c

/**
 * Both lists and the want fields may be null, so callers must handle null as well as empty.
 */
@c
data class CoffeeHomeBean(
    val limitNum: Int,
    val doneNum: Int,
    val materialList: List<CoffeeMaterial>?,
    val priceList: List<CoffeePrice>?,
    val wantId: Int?,
    val wantName: String?
) : Parcelable
