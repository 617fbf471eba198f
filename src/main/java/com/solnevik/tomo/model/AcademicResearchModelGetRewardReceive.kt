/*
 * Claims the research chest's rewards through the shared API service and returns the server's
 * claim result.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.MailRewardReceiveResult
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  领取学术研究宝箱的奖励
 */
internal suspend fun AcademicResearchModel.getRewardReceiveApi(): ApiResponse<MailRewardReceiveResult> {
    return DataStore.apiService.researchRewardReceive()
}
