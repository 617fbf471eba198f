/*
 * Represents one diary entry with its emotion, pictures, text, privacy flag, timestamps and
 * comments, and writes itself field by field into a Parcel. The comment list comes after the
 * scalar fields, as a presence flag, a count and then each Comment in turn. DiaryRecord depends on
 * this layout when it embeds items in its own parcel.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class DiaryRecordItem(
    val id: Int,
    val emotionId: Int,
    val pic: String?,
    val content: String?,
    val templatePic:String?,
    val isPrivate: Boolean,
    val date:String?,
    val updateTime:String?,
    val comments:List<Comment>?,
): Parcelable {
    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DiaryRecordItem> =Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(id)
            writeInt(emotionId)
            writeString(pic)
            writeString(content)
            writeString(templatePic)
            // isPrivate is stored as 1 or 0 and restored by readInt() != 0 in Creator.
            writeInt(if (isPrivate) 1 else 0)
            writeString(date)
            writeString(updateTime)

            // A 0 marks a null list; otherwise the code writes 1, the size, then each comment, so
            // an empty list reads back as empty rather than null.
            if (comments==null){
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(comments.size)
                comments.forEach {
                    it.writeToParcel(dest,flags)
                }
            }


        }
    }
    class Creator: Parcelable.Creator<DiaryRecordItem> {
        override fun createFromParcel(parcel: Parcel): DiaryRecordItem {

            // Reads must follow the exact write order of writeToParcel, because a mismatch
            // misaligns every later field, including the data DiaryRecord reads after this item.
            return DiaryRecordItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() !=0,
                parcel.readString(),
                parcel.readString(),

                if (parcel.readInt()==0){
                    null
                }else{
                    val readInt=parcel.readInt()
                    // Calls the Comment creator once per index, so the comments are read back in
                    // the order they were written.
                    MutableList(readInt){
                         Comment.CREATOR.createFromParcel(parcel)
                    }

                }

            )
        }


        override fun newArray(size: Int) = arrayOfNulls<DiaryRecordItem>(size)

    }

}
