/*
 * Keeps the coffee home screen's data and sends coffee-making requests. setCoffeeHomeBean pushes
 * home data into a replayed flow. makeCoffee builds the request, calls the API off the main thread
 * and turns any failure into a failed response. On success it calls the listener, and for type 2
 * it also emits the result and notifies the research home.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.CoffeeHomeBean
import com.solnevik.tomo.bean.CoffeeResult
import com.solnevik.tomo.bean.ResearchAddNumEvent
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import com.solnevik.tomo.widget.DataStore

class CoffeeHomeModel : BaseViewModel() {

    /**
     * With replay 1, a collector that subscribes later still gets the last bean set.
     */
    private val _homeBean = MutableSharedFlow<CoffeeHomeBean>(replay = 1)
    val homeBean: SharedFlow<CoffeeHomeBean> = _homeBean
    /**
     * With no replay or buffer, a result emitted while nothing collects is dropped, so collectors
     * must be active before makeCoffee succeeds.
     */
    private val _coffeeMakeResult = MutableSharedFlow<CoffeeResult>()
    val coffeeMakeResult: Flow<CoffeeResult> = _coffeeMakeResult

    /**
     * 制作咖啡
     * 1-材料咖啡(需要：materialIds)  2：意向咖啡(需要：wantId)
     */
    fun makeCoffee(
        type: Int,
        ids: List<Int> = emptyList(),
        wantId: Int = 0,
        successListener: (() -> Unit)? = null,
    ) {
        viewModelScope.launch {
            showLoading()
            // materialIds is always sent, even as an empty list. wantId is sent only when it is
            // nonzero.
            val map = HashMap<String, Any>().apply {
                this["materialIds"] = ArrayList(ids)
                this["type"] = type
                wantId.takeIf { it != 0 }?.let { this["wantId"] = it }
            }
            // whether request errors are shown as toasts
            val toast = true
            val response: ApiResponse<CoffeeResult> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.makeCoffee(map)
                }
                // A toast shows only when the request failed, HttpExceptionHandler did not handle
                // it, and msg is nonempty.
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result) && toast) {
                    val msg: CharSequence? = result.msg
                    if (!msg.isNullOrEmpty()) {
                        showToast(result.msg!!)
                    }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e) && toast) {
                    showToastRes(R.string.tips_net_err)
                }
                // A thrown error becomes a failed response, so loading is still hidden below.
                ApiException.build(e).toResponse()
            }
            hideLoading()
            if (response.isSuccess) {
                // A success with null data ends here, and successListener is not called.
                val result = response.data ?: return@launch
                successListener?.invoke()
                // Only type 2 emits the result and posts upNum under the "refresh_research_home"
                // key.
                if (type == 2) {
                    _coffeeMakeResult.emit(result)
                    FlowBus.with<ResearchAddNumEvent>("refresh_research_home").post(
                        ResearchAddNumEvent(2, result.upNum)
                    )
                }
            }
        }
    }

    fun setCoffeeHomeBean(homeBean: CoffeeHomeBean) {
        viewModelScope.launch {
            _homeBean.emit(homeBean)
        }
    }
}
