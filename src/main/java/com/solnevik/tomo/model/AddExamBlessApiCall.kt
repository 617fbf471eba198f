/*
 * Posts a blessing for an exam record through the shared API service and returns the server's
 * Boolean result.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.pet.PetExamBlessItem
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

suspend fun addExamBlessApiCall(
    petExamBlessItem: PetExamBlessItem,
    blessing: String,
    examRecordId: Int
): ApiResponse<Boolean> {
    // Only the item's id is sent from petExamBlessItem, together with the blessing text and record
    // id.
    return DataStore.apiService.addExamBless(petExamBlessItem.id, blessing, examRecordId)
}
