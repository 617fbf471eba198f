/*
 * Fetches the blessing text configuration from the server with no parameters, returned wrapped in
 * ApiResponse.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.pet.PetExamBless
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

//获取祝福文案配置
suspend fun getBlessingApiCall(): ApiResponse<PetExamBless> {
    return DataStore.apiService.getBlessing()
}
