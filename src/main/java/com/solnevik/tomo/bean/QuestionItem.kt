/*
 * Holds one quiz question: id, title, optional option texts, the right option number, and spine
 * and copywriting strings for the right and wrong cases. As a Parcelable it is written field by
 * field in declaration order by writeToParcel and rebuilt by the Parcel constructor through
 * CREATOR.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class QuestionItem(
    val id: Int,
    val title: String,
    val options: List<String>? = null,
    val rightOptionNum: Int,
    val rightSpine: String = "",
    val rightCopywriting: String = "",
    val wrongSpine: String = "",
    val wrongCopywriting: String = ""
): Parcelable {
    /**
     * The reads must follow exactly the order and types used in writeToParcel, or every later
     * field is read from the wrong offset.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        // A null options list is written as a -1 length, and createStringArrayList turns that back
        // into null.
        dest.writeStringList(options)
        dest.writeInt(rightOptionNum)
        dest.writeString(rightSpine)
        dest.writeString(rightCopywriting)
        dest.writeString(wrongSpine)
        dest.writeString(wrongCopywriting)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QuestionItem> {
        override fun createFromParcel(parcel: Parcel): QuestionItem {
            return QuestionItem(parcel)
        }

        override fun newArray(size: Int): Array<QuestionItem?> {
            return arrayOfNulls(size)
        }
    }
}
