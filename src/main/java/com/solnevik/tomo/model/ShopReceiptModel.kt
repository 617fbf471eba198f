/*
 * Runs a furniture purchase from a view model. It shows loading, sends the chosen ids on the IO
 * dispatcher, then hides loading. Failures are toasted unless HttpExceptionHandler handles them.
 * On success it refreshes the gold count from the response data and calls the listener.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast as showToast
import com.mc.fastkit.ext.toast as showToastRes
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShopReceiptModel : BaseViewModel() {

    fun buyShop(ids: List<Long>, successListener: () -> Unit) {
        viewModelScope.launch {
            showLoading()
            val params = HashMap<String, Any>()
            params["furnitureIds"] = ids
            val result = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.purchaseFurniture(params)
                }
                // A failed response has its message toasted only when apiHandle returns false and
                // the message is non-empty.
                if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response)) {
                    response.msg?.let {
                        if (it.isNotEmpty()) {
                            showToast(it)
                        }
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    showToastRes(R.string.tips_net_err)
                }
                // Exceptions are turned into a response object, so both outcomes flow through the
                // same hideLoading and success check below.
                ApiException.build(e).toResponse()
            }

            hideLoading()
            // The listener runs only on success. A null data skips the gold update but still calls
            // the listener.
            if (result.isSuccess) {
                result.data?.let {
                    CoinManager.instance.updateGoldNum(it.goldNum)
                }
                successListener()
            }
        }
    }

}
