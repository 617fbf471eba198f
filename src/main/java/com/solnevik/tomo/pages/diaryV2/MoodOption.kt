/*
 * selected is the only mutable field and marks the picked option. getIconRes chooses between the
 * two icon sets, with true meaning the alternative set.
 */
package com.solnevik.tomo.pages.diaryV2

import androidx.annotation.DrawableRes

/**
 * One mood a diary record can carry: its id as the server knows it, its name, its colour and its
 * icon in the two icon sets (the alternative set is the girls' one).
 */
data class MoodOption(
    val id: Int,
    val name: String,
    val color: Int,
    @DrawableRes val iconRes: Int,
    @DrawableRes val altIconRes: Int,
    var selected: Boolean = false,
) {
    @DrawableRes
    fun getIconRes(alt: Boolean): Int = if (alt) altIconRes else iconRes
}
