/*
 * Parcelable button description holding text, colors, a target and a next number, all nullable and
 * null by default.
 */
package com.solnevik.tomo.bean.pet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Button(
    val buttonWords: String? = null,
    val wordsColor: String? = null,
    val buttonTarget: String? = null,
    val buttonColor: String? = null,
    val nextNum: Int? = null
) : Parcelable
