/*
 * Bundles nullable condition and grade lists with the current grade id and a highest-grade flag.
 */
package com.solnevik.tomo.bean

data class PetFurtherConditionsList(
    val list: List<PetFurtherConditions>?,
    val grades: List<GradesBean>?,
    val currentGradeId: Int,
    val isHighest: Boolean
)
