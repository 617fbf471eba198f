/*
 * One selectable bless entry; isChoose starts false and stays mutable.
 */
package com.solnevik.tomo.bean.pet

data class PetExamBlessItem(
    val id:Int,
    val pic:String,
    val name:String,

    var isChoose:Boolean = false
)
