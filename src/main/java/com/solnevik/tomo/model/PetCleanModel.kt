/*
 * Wraps two pet API calls in view-model coroutines. Each request runs on the IO dispatcher, and a
 * thrown failure is turned into an error response through ApiException. The caller's callback
 * receives the payload only when the response reports success and carries non-null data. The two
 * methods follow the same steps and share no state, and neither returns anything to the caller
 * directly.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ui.BaseViewModel
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.bean.PayCleaningFeeResult
import com.solnevik.tomo.ext.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore

class PetCleanModel : BaseViewModel() {

    /** 请求清洁交互接口，成功后回调返回的首页信息。 */
    fun interactionClean(
        interactionId: String,
        feedScoreId: Int,
        successInvoke: (data: HomeInfo) -> Unit
    ) {
        viewModelScope.launch {
            // 请求失败时不弹提示
            val toast = false
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.interaction(interactionId, feedScoreId)
                }.also {
                    // apiHandle is evaluated before toast is checked, so every unsuccessful
                    // response still reaches the handler even with toast off.
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && toast) {
                        if (!it.msg.isNullOrEmpty()) {
                            it.msg!!.toast()
                        }
                    }
                }
            }.getOrElse {
                it.printStackTrace()
                // Likewise throwableHandle runs for every exception; only the fallback network tip
                // depends on toast.
                if(!HttpExceptionHandler.throwableHandle(it) && toast){
                    R.string.tips_net_err.toast()
                }
                // Converting the exception keeps response non-null, so the success check below
                // covers both the thrown and returned paths.
                ApiException.build(it).toResponse()
            }
            if (response.isSuccess) {
                // A successful response with null data calls nothing.
                response.data?.let(successInvoke)
            }
        }
    }

    fun payCleaningFee(
        successInvoke: (data: PayCleaningFeeResult) -> Unit
    ) {
        viewModelScope.launch {
            // 请求失败时不弹提示
            val toast = false
            val response = runCatching {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.payCleaningFee()
                }.also {
                    if (!it.isSuccess && !HttpExceptionHandler.apiHandle(it) && toast) {
                        if (!it.msg.isNullOrEmpty()) {
                            it.msg!!.toast()
                        }
                    }
                }
            }.getOrElse {
                it.printStackTrace()
                if(!HttpExceptionHandler.throwableHandle(it) && toast){
                    R.string.tips_net_err.toast()
                }
                ApiException.build(it).toResponse()
            }
            if (response.isSuccess) {
                response.data?.let(successInvoke)
            }
        }
    }
}
