/*
 * Wraps a mutable list of exam bless items, changeable in place.
 */
package com.solnevik.tomo.bean.pet

data class PetExamBless(
    val list: MutableList<PetExamBlessItem>
)
