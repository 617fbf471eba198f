package com.solnevik.tomo.model

/**
 * One coloured range of a progress bar, in percent of its length: from [start] to [end].
 */
data class ColorSegment(
    val start: Int,
    val end: Int,
    val color: Int,
)
