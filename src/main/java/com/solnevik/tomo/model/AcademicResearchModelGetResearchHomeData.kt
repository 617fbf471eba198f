/*
 * Adds to AcademicResearchModel a suspend call that returns the shared DataStore service's
 * getResearchHomeData response without changing it.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.ResearchHomeBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  获取学术进修界面的主界面数据
 */
internal suspend fun AcademicResearchModel.getResearchHomeDataApi(): ApiResponse<ResearchHomeBean> {
    return DataStore.apiService.getResearchHomeData()
}
