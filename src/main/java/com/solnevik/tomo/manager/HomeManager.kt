/*
 * Loads home-screen data and exposes it through LiveData. init starts the session by refreshing
 * the user, signing in through ImHelper, fetching home info and syncing the push id; getHomeInfo
 * calls the API off the main thread, caches pet info in PetManager and posts results. lastState
 * can also be set directly through postHomeLastState.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.mc.fastkit.ext.toast
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.HomeInfo
import com.solnevik.tomo.bean.pet.PetInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class HomeManager : AbsLifecycle() {
    val homeData = MutableLiveData<HomeInfo>()
    val lastState = MutableLiveData<String>()

    override fun release() {
        super.release()
        _instance = null
    }

    companion object {
        @Volatile
        private var _instance: HomeManager? = null

        fun getInstance(): HomeManager {
            return _instance ?: synchronized(this) {
                _instance ?: HomeManager().also { _instance = it }
            }
        }
    }

    fun init() {
        UserManager.getInstance().fetchUserInfo()
        ImHelper.signIn()
        getHomeInfo()

        val pushId = CacheUtils.getPushId()
        // The push id is sent only when one is cached and it differs from the id stored on the
        // user.
        if (pushId != null && pushId != CacheUtils.getUser().getuiCid) {
            UserManager.getInstance().updatePushId(pushId)

        }

    }

    fun getHomeInfo(callback: ((HomeInfo?) -> Unit)? = null) {
        lifecycleScope.launch {
            // showToast is tested last, so HttpExceptionHandler still handles every failure while
            // no toast is shown.
            val showToast = false
            val apiResult: ApiResponse<HomeInfo> = try {
                val response = withContext(Dispatchers.IO) {
                    DataStore.apiService.getHomeInfo()
                }
                if (!response.isSuccess() && !HttpExceptionHandler.apiHandle(response) && showToast) {
                    if (!response.msg.isNullOrEmpty()) {
                        toast(response.msg!!)
                    }
                }
                response
            } catch (e: Throwable) {
                e.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(e) && showToast) {
                    toast(R.string.tips_net_err)
                }
                // Any thrown error becomes a failed ApiResponse, so the code below runs on both
                // paths.
                ApiException.build(e).toResponse()
            }
            if (apiResult.isSuccess()) {
                // A successful response without petInfo saves a default PetInfo().
                if (apiResult.data?.petInfo != null) {
                    //宠物信息缓存,在主页的时候进行
                    PetManager.getInstance().savePetInfo(apiResult.data!!.petInfo!!)
                } else {
                    PetManager.getInstance().savePetInfo(PetInfo())
                }
                homeData.postValue(apiResult.data!!)
            }
            // Runs even on failure, when data may be null, and the callback then receives null
            // too.
            lastState.postValue(apiResult.data?.stateLastWord)
            callback?.invoke(apiResult.data)
        }

    }

    fun postHomeLastState(state: String) {
        lastState.postValue(state)
    }

}
