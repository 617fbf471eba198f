/*
 * Submits the exam for confirmation with no arguments and returns the server's Int response.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.ext.ApiResponse

import com.solnevik.tomo.widget.DataStore

//考试确认提交api
suspend fun ConfirmExamApiCall(): ApiResponse<Int> {
    return DataStore.apiService.confirmExam()
}
