/*
 * Carries one pet's profile, with its names, avatars, owners, growth stage and optional egg
 * status, and sends it between Android components as a Parcel. writeToParcel and
 * Creator.createFromParcel must walk the constructor fields in the same order. The egg status goes
 * through its own parcel code behind a presence flag. The properties declared in the class body
 * are not written, so after a round trip they hold their defaults.
 */
package com.solnevik.tomo.bean.pet

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.solnevik.tomo.R

data class PetInfo(
    val id:Long = -1,
    val petType:Int = -1,
    val petAvatar:String = "",
    val selfAvatar:String = "",
    val otherAvatar:String = "",
    val petCode:Long = 0,
    var petEggStatus: EggStatus? = null,
    val petName:String = "",
    val selfNickName:String = "",
    val otherNickName:String = "",
    val userANick:String = "",
    val userBNick:String = "",
    val birthday:Long = 0L,
    val constellation:String = "",
    var petStatus:Int = 1,
    val growTime: Long = 0,
    val petStage: String? = null,
    val selfOwnerName:String = "",
    val otherOwnerName:String = ""
):Parcelable{

    /** When the pet graduated from school (seconds), 0 before; the server answers it with the study home. */
    var graduateTime: Int = 0

    /** Whether the pet is in its shell stage ("2", see GrowthStage). */
    val isShellStage: Boolean
        get() = petStage == "2"

    /** The pet's former name and the interaction it is in (as the server answers them; not parcelled). */
    var petOldName: String = ""
    var petInteraction: PetInteraction? = null

    /** The pet's picture. */
    val petIcon: Int
        get() = R.drawable.ic_pet_pink

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents() :Int{
        return 0
    }

    /**
     * The write order must match the constructor arguments that Creator reads back. graduateTime,
     * petOldName and petInteraction are skipped, so a copy made from the parcel has 0, an empty
     * string and null for them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeInt(petType)
        dest.writeString(petAvatar)
        dest.writeString(selfAvatar)
        dest.writeString(otherAvatar)
        dest.writeLong(petCode)
        // presence flag precedes the optional egg status
        petEggStatus.let {
            // With no egg status only the flag 0 is written, so the next value the reader sees is
            // petName. With flag 1, EggStatus writes its own fields right after the flag.
            if (it == null) {
                dest.writeInt(0)
            }else{
                dest.writeInt(1)
                it.writeToParcel(dest,flags)
            }
        }
        dest.writeString(petName)
        dest.writeString(selfNickName)
        dest.writeString(otherNickName)
        dest.writeString(userANick)
        dest.writeString(userBNick)
        dest.writeLong(birthday)
        dest.writeString(constellation)
        dest.writeInt(petStatus)
        dest.writeLong(growTime)
        // petStage is the only nullable string written here, and Creator reads it back without the
        // null assertion.
        dest.writeString(petStage)
        dest.writeString(selfOwnerName)
        dest.writeString(otherOwnerName)
    }

    class Creator : Parcelable.Creator<PetInfo> {
        override fun createFromParcel(parcel: Parcel): PetInfo {
            // The arguments are positional and follow the order of writeToParcel. Moving any write
            // or read shifts every later value. Each non-null string is asserted with !!, which
            // holds because those fields are typed String and so are always written non-null.
            return PetInfo(
                parcel.readLong(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                if (parcel.readInt()==0) null else parcelableCreator<EggStatus>().createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PetInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PetInfo> = Creator()

        /** The pet's picture for the growth stage [stage]: the one picture [petIcon] gives. */
        fun getPetIcon(stage: String): Int = R.drawable.ic_pet_pink
    }

}
