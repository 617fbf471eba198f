/*
 * Runs three user-triggered requests (saving the play mode, fetching a pair's pet info and
 * unpairing) as coroutines on viewModelScope. Each shows loading and calls the API on
 * Dispatchers.IO. Failed responses go to HttpExceptionHandler.apiHandle and thrown errors to
 * throwableHandle, and an exception becomes a failed ApiResponse through
 * ApiException.build(e).toResponse(). Each then hides loading and runs its success work only when
 * the response reports success. A successful mode change also updates CoinManager, HomeManager and
 * PetManager before the caller hears of it.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.CommonBean
import com.solnevik.tomo.bean.PairPetInfo
import com.solnevik.tomo.bean.SaveFurnitureResult
import com.solnevik.tomo.bean.UnpairedInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.HomeManager
import com.solnevik.tomo.manager.PetManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.UserManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore

class CommonModel : BaseViewModel() {

    /**
     * The listener is only ever invoked with true, after every manager refresh has been started;
     * on failure it is not called at all.
     */
    fun changePlayMode( isSingle: Boolean,successListener: ((Boolean)->Unit)? = null) {
        viewModelScope.launch {
            showLoading()
            // A single-play request sends 1 and any other sends 2, and the same value is passed to
            // CoinManager.updateModel on success.
            val mode = if (isSingle) 1 else 2
            // Failures still go through the error policy, but no message is shown for this call
            val response: ApiResponse<SaveFurnitureResult> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.savePlayMode(mode)
                }
                if (!result.isSuccess) {
                    HttpExceptionHandler.apiHandle(result)
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                HttpExceptionHandler.throwableHandle(e)
                // Turning the throwable into a failed response lets both paths share the success
                // check below instead of ending the coroutine with an exception.
                ApiException.build(e).toResponse()
            }
            hideLoading()
            if (response.isSuccess) {
                CoinManager.instance.updateModel(mode)
                // The user read from CacheUtils has its unpairedInfo set to null, and apply hands
                // that same object to updateUser.
                CoinManager.instance.updateUser(CacheUtils.user.apply { this.unpairedInfo = null })
                HomeManager.getInstance().getHomeInfo()
                PetManager.instance.refresh()
                successListener?.invoke(true)
            }
        }
    }

    /**
     * The callback needs both a successful response and non-null data; success with null data
     * produces no callback.
     */
    fun getUnpairNotice(pairId: Long, successListener: ((PairPetInfo)->Unit)){
        viewModelScope.launch {
            showLoading()
            val response: ApiResponse<PairPetInfo> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.getPairPetInfo(pairId)
                }
                // The server message is toasted only when apiHandle returns false and msg is
                // non-empty.
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                    if (!result.msg.isNullOrEmpty()) {
                        toast(result.msg!!)
                    }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                // The generic network error toast appears only when throwableHandle reports it did
                // not deal with the error.
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            hideLoading()
            if (response.isSuccess) {
                response.data?.let {
                    successListener(it)
                }
            }
        }
    }

    /**
     * The listener receives unpairedInfo from a freshly fetched user, not from the unpair
     * response; no callback occurs if that user or its unpairedInfo is null.
     */
    fun userUnpair(successListener: (UnpairedInfo) -> Unit){
        viewModelScope.launch {
            showLoading()
            val response: ApiResponse<CommonBean> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.unpair()
                }
                if (!result.isSuccess && !HttpExceptionHandler.apiHandle(result)) {
                    if (!result.msg.isNullOrEmpty()) {
                        toast(result.msg!!)
                    }
                }
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e)) {
                    toast(R.string.tips_net_err)
                }
                ApiException.build(e).toResponse()
            }
            if (response.isSuccess) {
                UserManager.setLastUnpairTime(0)
                // Loading is hidden once the refreshed user has arrived
                CoinManager.instance.getUser {
                    hideLoading()
                    (it?.unpairedInfo)?.let {
                        successListener.invoke(it)
                    }
                }
            } else {
                // On failure the getUser callback is never reached, so loading must be hidden
                // here.
                hideLoading()
            }
        }
    }
}
