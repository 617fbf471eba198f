/*
 * Holds a user's profile, membership, pairing and coin fields and passes them between components
 * as a hand-written Parcelable. writeToParcel and Creator.createFromParcel must stay in lockstep.
 * Each field is written and read in the same order and encoding, with the constructor properties
 * first and the two body properties last. Changing one side alone shifts every later read.
 * isSinglePerson is computed from matchInfo and is never parceled.
 */
package com.solnevik.tomo.bean

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * Because this is a data class, equals, hashCode, toString and copy cover only the constructor
 * properties. unpairedInfo and goldNum are declared in the body, so copy() drops them, and two
 * users that differ only in those compare equal.
 */
data class User(
    val userId: Long = 0,
    var token: String = "",
    val avatar: String = "",
    val sex: Int = 0,
    val nickname: String = "",
    val birthday:Birthday?=null,
    val phone: String = "",
    val vipExpireTime: Long = 0,
    val vipType: Int = 0,
    val vipSubType:Int=0,
    val getuiCid:String="",
    val imPassword:String="",
    val firstRegister:Boolean=false,
    val client:String="",
    val unRegisterTime:String?=null,
    var matchInfo: MatchInfo?=null,
    val isComplete:Boolean=false,
    var unBindNotice:Boolean=false,
    val petStage:String=""
):Parcelable{
    /** The pairing the partner or the user ended, until a play mode is chosen (server answer). */
    var unpairedInfo: UnpairedInfo? = null

    /** The coins the server holds for the user (user info answer). */
    var goldNum: Int? = null

    /** No partner: the user plays alone. */
    val isSinglePerson: Boolean get() = matchInfo == null

    class Creator : Parcelable.Creator<User> {
        override fun createFromParcel(parcel: Parcel): User {
            val userId = parcel.readLong()
            // Non-null strings are read with !!, so a null at any of these positions throws
            // instead of building a User. unRegisterTime is the only nullable string and is read
            // without !!.
            val token = parcel.readString()!!
            val avatar = parcel.readString()!!
            val sex = parcel.readInt()
            val nickname = parcel.readString()!!
            // A leading 0/1 flag marks whether the nullable birthday follows
            val birthday = if (parcel.readInt() == 0) null else Birthday.CREATOR.createFromParcel(parcel)
            val phone = parcel.readString()!!
            val vipExpireTime = parcel.readLong()
            val vipType = parcel.readInt()
            val vipSubType = parcel.readInt()
            val getuiCid = parcel.readString()!!
            val imPassword = parcel.readString()!!
            // Booleans travel as ints: 1 for true and 0 for false. Any non-zero value reads back
            // as true.
            val firstRegister = parcel.readInt() != 0
            val client = parcel.readString()!!
            val unRegisterTime = parcel.readString()
            // Uses the same flag scheme as birthday: 0 means no match info; otherwise MatchInfo's
            // own creator reads the bytes that follow.
            val matchInfo = if (parcel.readInt() != 0) parcelableCreator<MatchInfo>().createFromParcel(parcel) else null
            val isComplete = parcel.readInt() != 0
            val unBindNotice = parcel.readInt() != 0
            val petStage = parcel.readString()!!
            return User(
                userId, token, avatar, sex, nickname, birthday, phone, vipExpireTime, vipType, vipSubType,
                getuiCid, imPassword, firstRegister, client, unRegisterTime, matchInfo, isComplete, unBindNotice, petStage
            ).apply {
                // The body properties come last, as writeToParcel writes them.
                unpairedInfo = parcel.readParcelable(UnpairedInfo::class.java.classLoader)
                // writeValue stores a type tag before the number, so a null goldNum comes back as
                // null and 5 comes back as 5.
                goldNum = parcel.readValue(Int::class.java.classLoader) as Int?
            }
        }

        override fun newArray(size: Int): Array<User?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, where Android looks when it unparcels a User.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<User> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeLong(userId)
        dest?.writeString(token)
        dest?.writeString(avatar)
        dest?.writeInt(sex)
        dest?.writeString(nickname)
        if (birthday == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            birthday?.writeToParcel(dest,flags)
        }
        dest?.writeString(phone)
        dest?.writeLong(vipExpireTime)
        dest?.writeInt(vipType)
        dest?.writeInt(vipSubType)
        dest?.writeString(getuiCid)
        dest?.writeString(imPassword)
        dest?.writeInt(if (firstRegister) 1 else 0)
        dest?.writeString(client)
        dest?.writeString(unRegisterTime)
        if (matchInfo == null) {
            dest?.writeInt(0)
        } else {
            dest?.writeInt(1)
            matchInfo?.writeToParcel(dest,flags)
        }
        dest?.writeInt(if (isComplete) 1 else 0)
        dest?.writeInt(if (unBindNotice) 1 else 0)
        dest?.writeString(petStage)
        dest?.writeParcelable(unpairedInfo, flags)
        dest?.writeValue(goldNum)

    }

}
