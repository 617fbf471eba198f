/*
 * Describes one comment by its id, author id, nickname, text and avatar, and writes it to a Parcel
 * so that DiaryRecordItem can nest comments inside its own parcel.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class Comment(
    val id: Int,
    val userId: Long,
    val nickName:String?,
    val content: String?,
    val avatar:String?
):Parcelable {
companion object{
    @JvmField
    val CREATOR: Parcelable.Creator<Comment> =Creator()
}
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match the reads in Creator.createFromParcel; a null string is
     * written as null and read back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeLong(userId)
        dest.writeString(nickName)
        dest.writeString(content)
        dest.writeString(avatar)
    }
    class Creator: Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel)= Comment(
            parcel.readInt(),
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )


        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int)= arrayOfNulls<Comment>(size)

    }

}
