/*
 * Wraps an optional list of StateConfigss so the whole list can travel in one Parcel.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class StateConfigsWraper(val configs: List<StateConfigss>? = null):Parcelable {
    /**
     * Expects a flag, then a count, then that many StateConfigss written inline; List calls the
     * creator count times in order, and each call consumes one element's fields.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { StateConfigss.CREATOR.createFromParcel(parcel) }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        configs?.let {
            parcel.writeInt(1)
            parcel.writeInt(configs.size)
            for(config in configs){
                config.writeToParcel(parcel,flags)
            }
        }?:let {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StateConfigsWraper> {
        override fun createFromParcel(parcel: Parcel): StateConfigsWraper {
            return StateConfigsWraper(parcel)
        }

        override fun newArray(size: Int): Array<StateConfigsWraper?> {
            return arrayOfNulls(size)
        }
    }
}
