/*
 * Maps a saved furniture record to a position update, adding the given delete flag.
 */
@file:JvmName("FurniturePositionUpdateBeanKt")

package com.solnevik.tomo.bean

fun SaveFurnitureBean.toFurniturePositionUpdateBean(isDelete: Boolean): FurniturePositionUpdateBean {
    return FurniturePositionUpdateBean(id, isTurn, width, length, height, positionType, x, y, z, isDelete)
}
