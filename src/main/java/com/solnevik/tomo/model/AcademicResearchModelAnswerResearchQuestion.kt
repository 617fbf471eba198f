/*
 * Adds to AcademicResearchModel a suspend call that forwards to the shared DataStore service's
 * answerQuestion request.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

internal suspend fun AcademicResearchModel.answerResearchQuestionApi(
    rightNum: Int,
    type: Int
): ApiResponse<ConsultantExpertResultBean> {
    // rightNum and type pass through unchanged, in this order.
    return DataStore.apiService.answerQuestion(rightNum, type)
}
