/*
 * Parcels an optional list of OrnamentItem entries by hand. writeToParcel emits a presence flag,
 * then the size, then each item through OrnamentItem's own writer. Creator reads the same sequence
 * back and either rebuilds the list or leaves it null.
 */
package com.solnevik.tomo.bean

import android.os.Parcel
import android.os.Parcelable


//挂件列表信息
data class Ornament(
        val list: List<OrnamentItem>? = null): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.run {
            val list1=list
            if(list1==null){
                // A 0 flag marks a null list, which keeps null distinct from empty: an empty list
                // writes 1 and then a size of 0.
                writeInt(0)
            }else{
                writeInt(1)
                writeInt(list1.size)
                for(ornamentItem in list1){
                    ornamentItem.writeToParcel(this,flags)
                }
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Ornament> = Creator()
    }
    class Creator:Parcelable.Creator<Ornament>{
        override fun createFromParcel(parcel: Parcel): Ornament {
            return parcel.run {
                // A flag of 0 yields null. Any other value means a size follows; for example, flag
                // 1 and size 2 reads two items.
                val list:ArrayList<OrnamentItem>?=if(readInt()==0){
                    null
                }else{
                    val size = readInt()
                    ArrayList<OrnamentItem>(size).apply {
                        for(i in 0 until size){
                            // this@run is the parcel. A plain this here would be the ArrayList
                            // under apply.
                            add(OrnamentItem.CREATOR.createFromParcel(this@run))
                        }
                    }
                }
                Ornament(list)
            }
        }

        override fun newArray(size: Int): Array<Ornament?> {
            return arrayOfNulls(size)
        }

    }
}
