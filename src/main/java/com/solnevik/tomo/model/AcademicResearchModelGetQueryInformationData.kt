/*
 * Adds to AcademicResearchModel a suspend call that returns the shared DataStore service's
 * getQueryInformationData response without changing it.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.QueryInformationBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  获取信息查询界面的数据
 */
internal suspend fun AcademicResearchModel.getQueryInformationDataApi(): ApiResponse<QueryInformationBean> {
    return DataStore.apiService.getQueryInformationData()
}
