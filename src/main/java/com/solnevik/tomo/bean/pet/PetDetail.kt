/*
 * Pairs PetInfo with its growth logs, which may be null.
 */
package com.solnevik.tomo.bean.pet

data class PetDetail(
    val petInfo: PetInfo,
    val growLogs: List<GrowLog>?
)
