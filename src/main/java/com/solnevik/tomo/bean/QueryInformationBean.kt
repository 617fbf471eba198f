/*
 * Carries a consultation quota and an optional QuestionItem list across Android Parcels. The quota
 * fields are the done count, the limit, the price and the questions added per price step.
 * writeToParcel writes the four ints, a 0/1 null flag, then the list size and each item inline,
 * and the Parcel constructor reads them back in the same order.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * @param doneNum 当前已完成次数
 * @param limitNum 限额
 * @param consultationPrice 加价价格
 * @param consultationUpNum 每次加价的题目数
 * @param questionList 问题列表
 */
data class QueryInformationBean(
    val doneNum: Int,
    val limitNum: Int,
    val consultationPrice: Int,
    val consultationUpNum: Int,
    val questionList: MutableList<QuestionItem>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.let {
            // The size is read first, then that many items are built from the same parcel in
            // sequence. Example: flag 1 and size 2 read two items, while flag 0 yields null and
            // reads no size. An empty list comes back empty, not null.
            MutableList<QuestionItem>(it.readInt()) {
                QuestionItem.CREATOR.createFromParcel(
                    parcel
                )
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(doneNum)
        parcel.writeInt(limitNum)
        parcel.writeInt(consultationPrice)
        parcel.writeInt(consultationUpNum)
        if (questionList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Writing the size before the items tells the reader how many items to consume.
            val size = questionList.size
            parcel.writeInt(size)
            questionList.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<QueryInformationBean> {
        override fun createFromParcel(parcel: Parcel): QueryInformationBean {
            return QueryInformationBean(parcel)
        }

        override fun newArray(size: Int): Array<QueryInformationBean?> {
            return arrayOfNulls(size)
        }
    }
}
