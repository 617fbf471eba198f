/*
 * Sends one furniture item's position update through the API service's updateFurniturePosition,
 * converting it with toFurniturePositionUpdateBean and the isDelete flag, and returns the
 * response.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.SaveFurnitureBean
import com.solnevik.tomo.bean.SaveFurnitureResult
import com.solnevik.tomo.bean.toFurniturePositionUpdateBean
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

internal suspend fun updateFurniturePositionApiCall(
    furniture: SaveFurnitureBean,
    isDelete: Boolean,
): ApiResponse<SaveFurnitureResult> {
    return DataStore.apiService.updateFurniturePosition(
        furniture.toFurniturePositionUpdateBean(isDelete)
    )
}
