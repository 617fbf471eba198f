package com.solnevik.tomo.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * @param isFirst 是否是该等级第一赫日记
 * @param isToday 是否是当天的第一篇日记
 */
@Parcelize
data class DiaryCreate(val isFirst: Boolean = false, val isToday: Boolean = false) : Parcelable
