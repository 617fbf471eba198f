package com.solnevik.tomo.pages.formation.dialog

/**
 * What [AcademicNewDialog] shows: the pet's animation (an asset path), its words (none hides the
 * bubble), the content text and the button's label.
 */
data class AcademicDataBean(
    val content: CharSequence,
    val btnName: String,
    val petAnimation: String,
    val petWords: String = "",
)
