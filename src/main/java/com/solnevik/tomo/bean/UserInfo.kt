/*
 * Carries a user's public profile as a Parcelable, written and read field by field in one fixed
 * order.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable

data class UserInfo(val userId:Long,val nickname:String,val sex:Int,val avatar:String,val client:String,val birthday:Birthday,val platform:Int,val getuiCid:String):Parcelable {
    class Creator : Parcelable.Creator<UserInfo> {
        override fun createFromParcel(parcel: Parcel): UserInfo {
            // The arguments are evaluated left to right, so these reads follow the order in which
            // writeToParcel writes the fields.
            return UserInfo(
                parcel.readLong(), parcel.readString()!!, parcel.readInt(), parcel.readString()!!,
                parcel.readString()!!, Birthday.CREATOR.createFromParcel(parcel), parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<UserInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserInfo> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(userId)
        dest.writeString(nickname)
        dest.writeInt(sex)
        dest.writeString(avatar)
        dest.writeString(client)
        // birthday is non-null here, so it is written with no presence flag, unlike in User.
        birthday.writeToParcel(dest,flags)
        dest.writeInt(platform)
        dest.writeString(getuiCid)
    }

}
