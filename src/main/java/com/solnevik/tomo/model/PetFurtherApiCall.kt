/*
 * Requests the pet's study home data from the server with no parameters and returns the response
 * as is.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyHome
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

/*
* 宠物提升
* */
suspend fun petFurtherApiCall(): ApiResponse<PetStudyHome> {
    return DataStore.apiService.petFurther()
}
