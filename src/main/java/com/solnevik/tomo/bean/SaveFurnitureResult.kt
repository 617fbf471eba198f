/*
 * Holds a furniture save's outcome: a success flag and an update time.
 */
package com.solnevik.tomo.bean

data class SaveFurnitureResult(
    val success:Boolean,
    val updateTime:Long
)
