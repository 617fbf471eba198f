/*
 * Shifts a position by half the change in grid width and depth, and leaves height unchanged.
 */
package com.solnevik.tomo.model

fun Vector3.preserveDesignPositionAcrossRoomGrids(
    previousGrid: RoomGridConfig,
    nextGrid: RoomGridConfig,
): Vector3 {
    // Example: width 10 becoming 8 adds 1 to x.
    return Vector3(
        x = x + (previousGrid.widthCells - nextGrid.widthCells) / 2f,
        y = y,
        z = z + (previousGrid.depthCells - nextGrid.depthCells) / 2f,
    )
}
