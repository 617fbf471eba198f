package com.solnevik.tomo.model

/**
 * What an item in the room is, for drawing order: furniture, or the pet (drawn over furniture at
 * the same depth).
 */
enum class FurnitureLayerRole { Furniture, Pet }
