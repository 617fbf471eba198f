/*
 * Requests the conditions for one grade id from the shared API service, with no caching or
 * mapping.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetFurtherConditionsList
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

/*
* 获取宠物升阶条件
* */
suspend fun getPetGradeUpApiCall(gradeId: String): ApiResponse<PetFurtherConditionsList> {
    // gradeId is forwarded unchanged.
    return DataStore.apiService.getPetGradeUp(gradeId)
}
