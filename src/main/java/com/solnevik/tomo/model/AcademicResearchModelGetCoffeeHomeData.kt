/*
 * Adds to AcademicResearchModel a suspend call that returns the shared service's getCoffeeHomeData
 * response unchanged, with no local caching.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  获取咖啡购买界面的数据
 */
internal suspend fun AcademicResearchModel.getCoffeeHomeDataApi(): ApiResponse<CoffeeHomeBean> {
    return DataStore.apiService.getCoffeeHomeData()
}
