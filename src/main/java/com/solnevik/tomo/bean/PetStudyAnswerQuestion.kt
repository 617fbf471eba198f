/*
 * Immutable holder of six values; none has a default, so callers must supply each one.
 */
package com.solnevik.tomo.bean

data class PetStudyAnswerQuestion(
        val isRight: Boolean,
        val upNum: Int,
        val rightOptionNum: Int,
        val spine: String,
        val copywriting: String,
        val effectType: Int
)
