/*
 * Runs suspending API calls on the IO dispatcher and turns failures into return values instead of
 * exceptions. apiCall always yields an ApiResponse, while apiCall2 wraps the outcome in a Result.
 */
package com.solnevik.tomo.ext

import com.mc.fastkit.ext.toast as showToast
import com.solnevik.tomo.R
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend inline fun <T> apiCall(toast: Boolean = false, crossinline call: suspend CoroutineScope.() -> ApiResponse<T>): ApiResponse<T> {
    return try {
        val rsp = withContext(Dispatchers.IO) {
            call()
        }
        // apiHandle runs for every failed response, even when toast is false. The server message
        // is toasted only if the handler declines it and the message is non-empty.
        if (!rsp.isSuccess() && !HttpExceptionHandler.apiHandle(rsp) && toast) {
            rsp.msg?.takeIf { it.isNotEmpty() }?.let { showToast(it) }
        }
        rsp
    } catch (e: Throwable) {
        e.printStackTrace()
        if (!HttpExceptionHandler.throwableHandle(e) && toast) {
            showToast(R.string.tips_net_err)
        }
        // A thrown error is rebuilt as a response, so callers never see the exception.
        ApiException.build(e).toResponse()
    }
}

suspend inline fun<T> apiCall2(toast:Boolean = false, crossinline call: suspend CoroutineScope.()-> ApiResponse<T>):Result<ApiResponse<T>>{
    return try {
        val rsp = withContext(Dispatchers.IO){
            call()
        }
        // Unlike apiCall, a failed response here bypasses apiHandle and becomes an ApiException
        // built from its status and msg.
        if(rsp.isSuccess()){
           return Result.success(rsp)
        }else if(toast){
           rsp.msg?.takeIf { !it.isNullOrEmpty() }?.let { showToast(it) }
        }
        Result.failure(ApiException(rsp.status,rsp.msg))
    }catch (e:Throwable){
        e.printStackTrace()
        if(!HttpExceptionHandler.throwableHandle(e) && toast){
            showToast(R.string.tips_net_err)
        }
        Result.failure(ApiException.build(e))
    }
}
