/*
 * Groups four frame anchors: three on the floor and one at the wall top.
 */
package com.solnevik.tomo.model

data class RoomFrameCalibration(
    val rightFloor: FrameAnchor,
    val frontFloor: FrameAnchor,
    val leftFloor: FrameAnchor,
    val wallTop: FrameAnchor,
)
