package com.solnevik.tomo.pages.formation.dialog

/** A row of [StudyAttributeDialog]: the attribute's icon, its title and the text explaining it. */
data class AttributeItem(
    val iconRes: Int,
    val titleRes: Int,
    val contentRes: Int,
)
