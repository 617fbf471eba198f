/*
 * Mutable wrapper, not parcelable, around an optional PetInteraction that starts as null.
 */
package com.solnevik.tomo.bean.pet

data class InteractionData(
    var petInteraction: PetInteraction? = null
)
