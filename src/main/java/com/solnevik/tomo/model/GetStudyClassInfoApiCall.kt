/*
 * Loads course data for a grade id by delegating straight to the shared API service and returning
 * its response as is.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PetStudyClassCourseBean
import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

/*
* 宠物养成-经典内容课程
* */
suspend fun getStudyClassInfoApiCall(gradeId: String): ApiResponse<PetStudyClassCourseBean> {
    return DataStore.apiService.getStudyClassInfo(gradeId)
}
