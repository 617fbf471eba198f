/*
 * Neither outcome carries a payload, so callers can branch on them exhaustively with when.
 */
package com.solnevik.tomo.model

/**
 * The outcome of MainModel.saveFurniture: saved, or not sent because no house is known.
 */
sealed interface HomeFurnitureSaveResult {
    data object Success : HomeFurnitureSaveResult
    data object MissingHouse : HomeFurnitureSaveResult
}
