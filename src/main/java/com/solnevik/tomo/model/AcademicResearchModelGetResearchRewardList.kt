/*
 * Fetches the research chest's reward list from the server as a suspend call through the shared
 * API service.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.ResearchRewardBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  获取学术研究宝箱的奖励列表
 */
internal suspend fun AcademicResearchModel.getResearchRewardListApi(): ApiResponse<ResearchRewardBean> {
    return DataStore.apiService.getResearchRewardList()
}
