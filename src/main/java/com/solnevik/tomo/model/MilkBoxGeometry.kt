/*
 * Places a box of fixed size outside the room on the positive x and z sides at a constant height.
 * Its centre is half the room plus half the box along each axis, plus a gap scaled by the room's
 * size against a 13.5-cell reference room.
 */
package com.solnevik.tomo.model

internal object MilkBoxGeometry {
    const val WIDTH = 3.25f
    const val HEIGHT = 2.65f
    const val DEPTH = 3.25f

    private const val REFERENCE_ROOM_WIDTH = 13.5f
    private const val REFERENCE_ROOM_DEPTH = 13.5f
    private const val OUTSIDE_GAP_X = 0.485f
    private const val OUTSIDE_GAP_Z = 4.5f
    private const val POSITION_Y = 2.75f

    fun positionFor(roomGrid: RoomGridConfig): Vector3 {
        return positionFor(roomGrid.widthCells.toFloat(), roomGrid.depthCells.toFloat())
    }

    internal fun positionFor(widthCells: Float, depthCells: Float): Vector3 {
        // For example, a 27×13.5 room gives scale min(2, 1) = 1, so x = 13.5 + 1.625 + 0.485 =
        // 15.61 and z = 6.75 + 1.625 + 4.5 = 12.875.
        val scale = minOf(widthCells / REFERENCE_ROOM_WIDTH, depthCells / REFERENCE_ROOM_DEPTH)
        val halfWidth = WIDTH / 2f
        val halfDepth = DEPTH / 2f
        val x = widthCells / 2f + halfWidth + OUTSIDE_GAP_X * scale
        val z = depthCells / 2f + halfDepth + OUTSIDE_GAP_Z * scale
        return Vector3(x, POSITION_Y, z)
    }
}
