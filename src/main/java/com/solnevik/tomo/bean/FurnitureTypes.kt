/*
 * Immutable pairing of a required integer id with a name.
 */
package com.solnevik.tomo.bean

data class FurnitureTypes(
    val id: Int,
    val name: String
)
