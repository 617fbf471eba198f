/*
 * Handles sign-in for the login screen. A WeChat authorization code is exchanged for an access
 * token and openid, those fetch the WeChat profile, and the profile's unionId is posted to the
 * app's login endpoint as platform 4. loginSync is the shared step: it builds the request map,
 * sends failures to HttpExceptionHandler and records the login time, and login wraps it for
 * callers that pass a callback. After a WeChat login, handleUserState saves the session and posts
 * one UserState through userStateData, while loadingData posts Show before the network work and
 * Dismiss after it.
 */
package com.solnevik.tomo.pages.login.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.toast
import com.umeng.analytics.MobclickAgent
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.bean.login.WxUserInfo
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel: BaseLoginViewModel(){

    interface Loading{
        data object Show:Loading
        data object Dismiss:Loading
    }
    /**
     * 登录完成之后的后续流程
     */
    val userStateData = MutableLiveData<UserState>()
    val loadingData = MutableLiveData<Loading>()

    fun loginByWeChat(code:String) {
        viewModelScope.launch {
            loadingData.postValue(Loading.Show)
            // If either WeChat call throws, runCatching yields null, so login still goes ahead
            // with an empty unionId and a null avatar and nickname instead of stopping.
            val wxUserInfo: WxUserInfo? = runCatching {
                val data = withContext(Dispatchers.IO) {
                    DataStore.apiService.getAccessToken(
                        code = code
                    )
                }
                // 拿到"access_token", "openid" 之后，去获取WxUserInfo
                withContext(Dispatchers.IO) {
                    DataStore.apiService.getWeChatUserInfo(
                        accessToken = data.accessToken,
                        openId = data.openId
                    )
                }
            }.getOrNull()
            val unionId = wxUserInfo?.unionId ?: ""
            val apiResponse = loginSync(
                PlatformBean(
                    unionId = unionId,
                    platform = 4,
                    avatar = wxUserInfo?.headImgUrl,
                    nickname = wxUserInfo?.nickname,
                    phone = null
                )
            )
            // Dismiss is posted before handleUserState, so loading is hidden whether the login
            // succeeded or failed.
            loadingData.postValue(Loading.Dismiss)
            handleUserState(apiResponse)
        }
    }

    data class PlatformBean(
        val unionId: String,
        val platform: Int,
        val avatar: String?,
        val nickname: String?,
        val phone:String?
    )

    /**
     * Unlike loginByWeChat, this posts no loading state and picks no user state; the callback
     * receives the raw response, success or failure.
     */
    fun login(platform: PlatformBean?,callback:(apiResponse:ApiResponse<User>)->Unit){
        viewModelScope.launch {
            val apiResponse = loginSync(platform)

            // 完成流程 之后业务 例如：各个页面回调
            callback(apiResponse)

        }
    }

    //同步登录
    suspend fun loginSync(platform: PlatformBean?): ApiResponse<User>{
        // With showToast false, neither branch below shows a toast, so HttpExceptionHandler alone
        // reacts to errors.
        val showToast = false
        val result = try {
            val tempResult = withContext(Dispatchers.IO){
                // Every key is always present; with a null PlatformBean all five values are null.
                val params = mutableMapOf(
                    "unionId" to platform?.unionId,
                    "platform" to platform?.platform,
                    "avatar" to platform?.avatar,
                    "nickname" to platform?.nickname,
                    "phone" to platform?.phone)
                DataStore.apiService.login(
                    params = params
                )
            }
            if (!tempResult.isSuccess()) {
                val isHandledException = HttpExceptionHandler.apiHandle(tempResult)
                if (!isHandledException && showToast) {
                    tempResult.msg?.let { if(it.isNotEmpty()){ it.toast() } }
                }
            }
            tempResult
        } catch (e: Throwable) {
            e.printStackTrace()
            val isHandledException = HttpExceptionHandler.throwableHandle(e)
            if (!isHandledException && showToast) {
                R.string.tips_net_err.toast()
            }
            // Exceptions from the request are turned into an ApiResponse through
            // ApiException.build rather than propagated, so callers only ever inspect a response.
            ApiException.build(e).toResponse()
        }

        // This runs after both success and failure and stores whole seconds, for example 12,345 ms
        // becomes 12.
        CacheUtils.loginTime = System.currentTimeMillis()/1000
        return result
    }

    /**
     * The checks run in a fixed order and the first match wins, so a first-time user goes to
     * Register even if the account is also cancelled or incomplete. handleOnLogin runs before any
     * check, so the session is saved on every successful response.
     */
    private fun handleUserState(result: ApiResponse<User> ){
        if (result.isSuccess() && result.data != null) {
            val user = result.data!!
            //1.关联用户信息
            handleOnLogin(user)
            //2.注册状态
            if (user.firstRegister) {
                userStateData.postValue(UserState.Register)
                return
            }

            //3.注销状态
            if (user.unRegisterTime.isNullOrEmpty().not()) {
                userStateData.postValue(UserState.Logout)
                return
            }

            //4.完善信息页面状态
            if (!user.isComplete) {
                userStateData.postValue(UserState.Register)
                return
            }

            //5.匹配已取消状态
            if (user.unBindNotice) {
                userStateData.postValue(UserState.MatchCanceled)
                return
            }

            //6.用户未匹配流程
            if (user.matchInfo?.let { false } != false) {
                userStateData.postValue(UserState.Match)
                return
            }

            //7.签到流程
            userStateData.postValue(UserState.SignIn)
        } else {
            // This branch also covers a success flag with null data, and it falls back to the
            // network-error text when the server message is null or empty.
            var msg = result.msg
            if (msg.isNullOrEmpty()) {
                msg = app.getString(R.string.tips_net_err)
            }
            msg.toast()
        }
    }


    /**
     * Saves the user and token before the analytics and IM sign-in calls.
     */
    private fun handleOnLogin( user:User) {
        UserManager.getInstance().save(user)
        CacheUtils.token =  user.token
        MobclickAgent.onProfileSignIn(user.userId.toString())
        ImHelper.signIn()
    }

    /**
     * Register stands for both a first registration and an incomplete profile, as handleUserState
     * posts it in both cases.
     */
    interface UserState{
        data object SignIn: UserState
        data object Register: UserState
        data object Logout: UserState
        data object Match: UserState
        data object MatchCanceled: UserState
    }
}
