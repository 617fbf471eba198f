/*
 * Sends the chosen option for one question in a study record to the server and returns the
 * server's answer data unchanged.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyAnswerQuestion
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

//验证答案api
suspend fun checkAnswerApiCall(
    questionId: String,
    studyRecordId: String,
    optionNum: String
): ApiResponse<PetStudyAnswerQuestion> {
    // All three identifiers are passed through as strings, without any parsing or checks.
    return DataStore.apiService.checkAnswer(questionId, studyRecordId, optionNum)
}
