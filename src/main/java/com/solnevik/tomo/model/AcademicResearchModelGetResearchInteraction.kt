/*
 * Adds to AcademicResearchModel a suspend call that returns the shared DataStore service's
 * getResearchInteraction response without changing it.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetResearchResultBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  学习进修交互接口
 */
internal suspend fun AcademicResearchModel.getResearchInteractionApi(): ApiResponse<PetResearchResultBean> {
    return DataStore.apiService.getResearchInteraction()
}
