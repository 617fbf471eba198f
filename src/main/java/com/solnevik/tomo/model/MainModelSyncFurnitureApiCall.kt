/*
 * Builds the save-furniture request map from the goods, the room id as layoutId and the model's
 * decorationLastUpdateTime as baseUpdateTime, then calls the API service's saveFurniture.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.SaveFurnitureBean
import com.solnevik.tomo.bean.SaveFurnitureResult
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

internal suspend fun syncFurnitureApiCall(
    goods: List<SaveFurnitureBean>,
    roomId: Int,
    model: MainModel,
): ApiResponse<SaveFurnitureResult> {
    val params = HashMap<String, Any>()
    params["goods"] = goods
    params["layoutId"] = roomId
    params["baseUpdateTime"] = model.decorationLastUpdateTime
    return DataStore.apiService.saveFurniture(params)
}
