/*
 * Axis-aligned box given by its min and max corners, with overlap and point-inside tests.
 */
package com.solnevik.tomo.model

data class BoundingBox(
    val min: Vector3,
    val max: Vector3
) {
    /**
     * Boxes overlap when their ranges overlap on all three axes; touching faces count as
     * overlapping.
     */
    fun intersects(other: BoundingBox): Boolean {
        return (min.x <= other.max.x && max.x >= other.min.x) &&
               (min.z <= other.max.z && max.z >= other.min.z) &&
               (min.y <= other.max.y && max.y >= other.min.y)
    }

    fun contains(point: Vector3): Boolean {
        return point.x in min.x..max.x &&
               point.z in min.z..max.z &&
               point.y in min.y..max.y
    }
}
