/*
 * Pays tuition through the API service, which takes no arguments, and returns its wrapped result.
 */
package com.solnevik.tomo.model

import com.solnevik.tomo.bean.PayTuitionResult
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.widget.DataStore

suspend fun surePaymentApiCall(): ApiResponse<PayTuitionResult> = DataStore.apiService.payTuition()
