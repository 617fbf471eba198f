/*
 * Confirms a match on the server and updates app state if it succeeds. The request runs on the IO
 * dispatcher inside viewModelScope. A failed response or a thrown error shows a toast unless
 * HttpExceptionHandler handles it. A successful response that has data opens the match-success
 * screen, posts a "match_success" event, stores the MatchInfo on the cached user, passes that user
 * to CoinManager and then calls the optional listener.
 */
package com.solnevik.tomo.model

import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseViewModel
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.manager.CoinManager
import com.solnevik.tomo.manager.NavigationManager
import com.solnevik.tomo.utils.CacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler

class MatchModel: BaseViewModel() {
    //匹配成功
    fun matchConfirm(selfSex: Int, code: Long, otherSex: Int, sourcePetId:Int,successListener:((MatchInfo) -> Unit)? = null) {
        viewModelScope.launch {
            // Failures never escape: a thrown error is mapped by ApiException.build into a
            // response, so the code below always works with a response object.
            val baseResponse = runCatching {
                withContext(Dispatchers.IO) {
                    DataStore.apiService.matchConfirm(selfSex, code, otherSex, sourcePetId)
                }.also { response ->
                    if (!response.isSuccess && !HttpExceptionHandler.apiHandle(response) && !response.msg.isNullOrEmpty()) {
                        toast(response.msg!!)
                    }
                }
            }.onFailure {
                it.printStackTrace()
                if (!HttpExceptionHandler.throwableHandle(it)) {
                    toast(R.string.tips_net_err)
                }
            }.getOrElse { throwable ->
                ApiException.build(throwable).toResponse()
            }
            // Both conditions are needed, so a success flag with null data does nothing more and
            // the listener is not called.
            if (baseResponse.isSuccess&&baseResponse.data!=null){
                NavigationManager.openMatchSuccess()
                FlowBus.with<Unit>("match_success").post(Unit)
                // matchInfo is set on the object that CacheUtils.user returns, and that same
                // object is then given to updateUser.
                val curUser = CacheUtils.user.apply {
                    matchInfo = baseResponse.data
                }
                CoinManager.instance.updateUser(curUser)
                successListener?.invoke(baseResponse.data!!)
            }
        }
    }


}
