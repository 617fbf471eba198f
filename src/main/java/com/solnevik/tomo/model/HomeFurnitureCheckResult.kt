package com.solnevik.tomo.model

/**
 * Sealed, so a when over these results needs no else branch.
 */
sealed interface HomeFurnitureCheckResult {

    /**
     * isConflict 为 true 表示有冲突
     */
    data class HaveNeedFurniture(
        val ids: List<Long>,
        val isConflict: Boolean
    ) : HomeFurnitureCheckResult

    /**
     * isConflict 为 true 表示有冲突
     */
    data class Success(
        val isConflict: Boolean,
    ) : HomeFurnitureCheckResult
}
