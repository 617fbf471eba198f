/*
 * Ends a study session by sending the study record id, as a string, to the API's studyEnd call.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

suspend fun studyEndApiCall(mPetStudyBean: PetStudyBean): ApiResponse<Boolean> =
    DataStore.apiService.studyEnd(mPetStudyBean.studyRecordId.toString())
