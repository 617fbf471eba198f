/*
 * Pairs an integer width and height, with no checks on either value.
 */
package com.solnevik.tomo.model

data class RoomShellDecodeSize(
    val width: Int,
    val height: Int,
)
