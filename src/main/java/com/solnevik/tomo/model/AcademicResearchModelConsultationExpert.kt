/*
 * Adds to AcademicResearchModel a suspend, argument-free call whose wrapped response comes
 * straight from the shared service's consultationExpert request.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.ConsultantExpertResultBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

internal suspend fun AcademicResearchModel.consultationExpertApi(): ApiResponse<ConsultantExpertResultBean> {
    return DataStore.apiService.consultationExpert()
}
