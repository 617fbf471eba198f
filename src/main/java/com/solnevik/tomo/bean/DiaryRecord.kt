/*
 * Bundles one diary day record with an optional list of DiaryRecordItem entries and moves it
 * through a Parcel. writeToParcel writes a presence flag and a count for the list, lets each item
 * write itself, then writes the scalar fields. Creator reads everything back in that same order,
 * so any change to one side must be made on the other.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class DiaryRecord(
    val records:List<DiaryRecordItem>? = null,
    /** The diary v2 record itself: its author, day (epoch seconds), id, mood, picture and text. */
    val userId: Int = 0,
    var date: Long = 0,
    val id: Int = 0,
    var mood_id: Int = 0,
    var pic: String = "",
    var content: String = "",
):Parcelable{
    /**
     * Collects each item's emotionId in list order and returns an empty list when records is null;
     * for example, items with emotion ids 3 and 5 give [3, 5].
     */
    fun getEmotionIdList(): List<Int> {
        val list=ArrayList<Int>()
        records?.forEach {
           list.add(it.emotionId)
        }
        return list
    }


    companion object{
        @JvmField
        val CREATOR: Parcelable.Creator<DiaryRecord> =Creator()

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A leading 0 marks a null list and a 1 marks a present one, so an empty list, written as
        // 1 then 0, comes back empty rather than null.
        if (records==null){
            dest.writeInt(0)
        }else {
            dest.writeInt(1)
            dest.writeInt(records.size)
            records.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        dest.writeInt(userId)
        dest.writeLong(date)
        dest.writeInt(id)
        dest.writeInt(mood_id)
        dest.writeString(pic)
        dest.writeString(content)
    }
    class Creator: Parcelable.Creator<DiaryRecord> {
        override fun createFromParcel(parcel: Parcel): DiaryRecord {
            // Reads the presence flag, then the count, and builds each item with DiaryRecordItem's
            // creator before any scalar field is read.
            var ichilds:ArrayList<DiaryRecordItem> ?=if (parcel.readInt()!=0) {
                val readInt=parcel.readInt()
                val ichilds=ArrayList<DiaryRecordItem>(readInt)
                repeat(readInt){
                    val c=DiaryRecordItem.CREATOR.createFromParcel(parcel)
                    ichilds.add(c)
                }
                ichilds

            }else{
                null
            }
            // Arguments follow the write order: userId, date, id, mood_id, pic, content; orEmpty()
            // turns a null string into an empty one.
            return DiaryRecord(
                ichilds, parcel.readInt(), parcel.readLong(), parcel.readInt(), parcel.readInt(),
                parcel.readString().orEmpty(), parcel.readString().orEmpty()
            )
        }


        override fun newArray(size: Int)= arrayOfNulls<DiaryRecord>(size)

    }
}
