/*
 * Pairs an integer id with a color string, with data-class equality and copy.
 */
package com.solnevik.tomo.bean

data class EggColor constructor(
    val id:Int,
    val color:String
)
