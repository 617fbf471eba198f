/*
 * Holds one dialogue step: title, pet words, video, guide text and colour, sub guide text,
 * buttons, next step number and extra. It flattens the step into a Parcel and rebuilds it. The
 * nullable list and Int are each written after a 0/1 presence flag, while the nullable strings go
 * straight through writeString. Reading has to follow the exact write order: six strings, then the
 * buttons block, then the nextNum block, then extra.
 */
package com.solnevik.tomo.bean.pet

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable


/**
 * 描述：对话模型
 */
data class Plot(
    val title: String? = null, // 标题
    val petWords: String? = null, // 話術
    val videoName: String? = null, // 视频
    val guideWords: String? = null, // 指示語
    val guideColor: String? = null, // 指示語の色
    val guideSubWords: String? = null, // 補足指示語
    val buttons: List<Button>? = null, // 按鈕
    val nextNum: Int? = null,
    val extra: String? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(petWords)
        parcel.writeString(videoName)
        parcel.writeString(guideWords)
        parcel.writeString(guideColor)
        parcel.writeString(guideSubWords)
        // A flag of 0 marks null. An empty list is written as 1, 0, so it comes back as an empty
        // list rather than null.
        if (buttons == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count lets the reader know how many Button records follow. For example, two
            // buttons write 1, 2, then the fields of each button.
            parcel.writeInt(buttons!!.size)
            buttons!!.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
        if (nextNum == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(nextNum!!)
        }
        parcel.writeString(extra)
    }

    companion object CREATOR : Parcelable.Creator<Plot> {
        override fun createFromParcel(parcel: Parcel): Plot {
            val title = parcel.readString()
            val petWords = parcel.readString()
            val videoName = parcel.readString()
            val guideWords = parcel.readString()
            val guideColor = parcel.readString()
            val guideSubWords = parcel.readString()
            val buttons = if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val buttons = ArrayList<Button>(size)
                repeat(size) {
                    // Button records are read through its creator, which must consume exactly what
                    // Button.writeToParcel wrote. Otherwise every later field is read from the
                    // wrong position.
                    buttons.add(parcelableCreator<Button>().createFromParcel(parcel))
                }
                buttons
            } else null
            // The flag is read first, and the value only when the flag is nonzero. For example, 5
            // travels as 1, 5, and null travels as a single 0.
            val nextNum = if (parcel.readInt() != 0) parcel.readInt() else null
            val extra = parcel.readString()
            return Plot(
                title,
                petWords,
                videoName,
                guideWords,
                guideColor,
                guideSubWords,
                buttons,
                nextNum,
                extra
            )
        }

        override fun newArray(size: Int): Array<Plot?> {
            return arrayOfNulls(size)
        }
    }
}
