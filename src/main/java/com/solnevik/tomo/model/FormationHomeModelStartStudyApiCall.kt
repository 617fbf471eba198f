/*
 * Fetches a study question for a class by sending its id, as a string, to the API service.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyClassBean
import com.solnevik.tomo.bean.pet.PetStudyQuestion
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 * The service's wrapped response is returned unchanged.
 */
suspend fun startStudyApiCall(classBean: PetStudyClassBean): ApiResponse<PetStudyQuestion> =
    DataStore.apiService.getStudyQuestion(classBean.id.toString())
