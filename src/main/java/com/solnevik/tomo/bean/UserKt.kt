/*
 * Extension properties turn the sex code into display text for User and UserInfo: 1 gives male, 2
 * gives female, and any other value gives unknown. The string is looked up from app resources on
 * each read.
 */
@file:JvmName("UserKt")

package com.solnevik.tomo.bean

import com.mc.fastkit.ext.getApp
import com.solnevik.tomo.R

val User.sexStr:String
    get() {
    return when(sex){
        1->{
            getApp().getString(R.string.male)
        }
        2->{
            getApp().getString(R.string.female)
        }
        else->{
            getApp().getString(R.string.unknown)
        }
    }
}
val UserInfo.sexStr:String
    get() {
    return when(sex){
        1->{
            getApp().getString(R.string.male)
        }
        2->{
            getApp().getString(R.string.female)
        }
        else->{
            getApp().getString(R.string.unknown)
        }
    }
}
