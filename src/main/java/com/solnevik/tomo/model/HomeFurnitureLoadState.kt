/*
 * Models the stages of a home furniture load: Loading and Error still carry content to show,
 * Success also keeps the previous content, and Unavailable has only a message.
 */
package com.solnevik.tomo.model

sealed interface HomeFurnitureLoadState {
    data class Loading(
        val content: ResolvedHomeFurniture
    ) : HomeFurnitureLoadState

    data class Success(
        val content: ResolvedHomeFurniture,
        val previousContent: ResolvedHomeFurniture?
    ) : HomeFurnitureLoadState

    data class Unavailable(
        val message: String
    ) : HomeFurnitureLoadState

    data class Error(
        val message: String,
        val content: ResolvedHomeFurniture
    ) : HomeFurnitureLoadState
}
