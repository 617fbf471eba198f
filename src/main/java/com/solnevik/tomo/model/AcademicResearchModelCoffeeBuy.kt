/*
 * Adds to AcademicResearchModel a suspend call that forwards an id to the shared service's
 * coffeeBuy request.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.CoffeeBuyResult
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

/**
 *  咖啡购买接口
 */
internal suspend fun AcademicResearchModel.coffeeBuyApi(id: Int): ApiResponse<CoffeeBuyResult>  {
    // The id is not checked here.
    return DataStore.apiService.coffeeBuy(id)
}
