/*
 * Picks a furniture footprint by pet stage: 6 by 6 for stage "1", otherwise 3 by 3.
 */
package com.solnevik.tomo.model

object PetFurnitureGeometry {
    private val incubationSize = PetFurnitureSize(width = 6f, depth = 6f)
    private val hatchedSize = PetFurnitureSize(width = 3f, depth = 3f)

    fun sizeForStage(petStage: String): PetFurnitureSize {
        return if (petStage == "1") incubationSize else hatchedSize
    }
}
