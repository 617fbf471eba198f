package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The choice made when a pair was confirmed.
 * @param selectedUid the user whose pet and data were kept; 0 for a new start
 * @param page both sides' data as shown when choosing
 */
@Parcelize
data class ConfirmSelection(
    val selectedUid: Long = 0,
    val page: ConfirmPageInfo? = null
) : Parcelable
