/*
 * Keeps the signed-in user's profile in step with the server. Each network call runs on
 * Dispatchers.IO inside a try block and sends failed responses and thrown errors to
 * HttpExceptionHandler. A throwable becomes a response through ApiException, so every path ends
 * with a single ApiResponse to check. Successful profile data goes through save, which writes
 * CacheUtils.user and posts the user to userData. The field-specific update methods build
 * one-entry maps and pass them to the update overloads.
 */
package com.solnevik.tomo.manager

import androidx.lifecycle.MutableLiveData
import com.mc.fastkit.ext.app
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.ActivityStack
import com.solnevik.tomo.R
import com.solnevik.tomo.bean.Birthday
import com.solnevik.tomo.bean.MatchInfo
import com.solnevik.tomo.bean.User
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.pages.login.dialog.MatchCanceledDialog
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.solnevik.tomo.widget.im.ImHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserManager : AbsLifecycle() {

    companion object {

        @Volatile
        private var _instance: UserManager? = null


        val instance
            @JvmName("instanceValue") get() = _instance ?: synchronized(this) { _instance ?: UserManager().also { _instance = it } }

        /** Function form of [instance]. */
        fun getInstance() = instance
    }

    /**
     * 通知用户数据有更新
     */
    val userData = MutableLiveData<User>()


    override fun release() {
        super.release()
        // Clearing _instance means the next access to instance builds a new UserManager instead of
        // returning the released one.
        _instance = null
    }

    /**
     * 异步入口,获取更新用户信息
     */
    fun fetchUserInfo(callback: ((User?) -> Unit)? = null) {
        // Without a token there is no signed-in user, so neither the request nor the callback
        // runs.
        if (CacheUtils.token.isEmpty()) return
        lifecycleScope.launch {
            val user = fetchUserInfoSync()
            // The callback receives null when the request throws, fails or returns no data.
            callback?.invoke(user)
        }
    }

    /**
     * 通过接口获取更新用户信息
     */
    suspend fun fetchUserInfoSync(): User? {
        // 接口错误交由统一处理,不弹出错误提示
        val resp: ApiResponse<User> = try {
            val response = withContext(Dispatchers.IO) { DataStore.apiService.fetchUserInfo() }
            if (!response.isSuccess) {
                HttpExceptionHandler.apiHandle(response)
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            HttpExceptionHandler.throwableHandle(e)
            // The caught throwable becomes a failed response, so the branch below handles it like
            // a server error and shows its message or the fallback text.
            ApiException.build(e).toResponse()
        }
        return if (resp.isSuccess && resp.data != null) {
            resp.data!!.apply {
                save(this)
                // A null goldNum leaves CoinManager untouched.
                goldNum?.let { CoinManager.instance.updateGoldNum(it) }
            }
        } else {
            // When msg is null, the generic network-error string is shown instead.
            toast(resp.msg ?: app.getString(R.string.tips_net_err))
            null
        }
    }

    fun updateAvatar(avatar: String, callback: (() -> Unit)? = null) {
        update(
            mutableMapOf<String, Any>(
                "avatar" to avatar
            ), callback
        )
    }

    fun updateGender(gender: Int, callback: (() -> Unit)? = null) {
        update(
            mutableMapOf<String, Any>(
                "sex" to gender
            ), callback
        )
    }

    fun updateBirthday(date: String, isLunar: Boolean, callback: (() -> Unit)? = null) {
        update(
            mutableMapOf<String, Any>(
                "birthday" to Birthday(date, isLunar)
            ), callback
        )
    }

    fun updateNickname(nickname: String, callback: (() -> Unit)? = null) {
        update(
            mutableMapOf<String, Any>(
                "nickname" to nickname
            ), callback
        )
    }


    fun updatePushId(pushId: String, callback: (() -> Unit)? = null) {
        update(
            mutableMapOf<String, Any>(
                "getuiCid" to pushId
            ), callback
        )

    }

    fun update(params: Map<String, Any>, callback: (() -> Unit)?) {
        lifecycleScope.launch {
            val updated = update(params)
            if (updated) {
                // The callback runs only on success; a failure is reported only by the toast
                // inside update.
                callback?.invoke()
            }
        }
    }

    suspend fun update(params: Map<String, Any>): Boolean {
        // 接口错误交由统一处理,不弹出错误提示
        val resp: ApiResponse<User> = try {
            val response = withContext(Dispatchers.IO) { DataStore.apiService.updateUserInfo(params) }
            if (!response.isSuccess) {
                HttpExceptionHandler.apiHandle(response)
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            HttpExceptionHandler.throwableHandle(e)
            ApiException.build(e).toResponse()
        }
        // The user returned by the server replaces the cached user completely through save.
        if (resp.isSuccess && resp.data != null) {
            resp.data!!.apply {
                save(this)
            }
            return true
        } else {
            toast(resp.msg ?: app.getString(R.string.tips_update_user_info_failed))
        }
        return false
    }

    fun save(user: User) {
        CacheUtils.user = user
        // postValue lets save be called from any thread. Observers get the value later on the main
        // thread, and rapid successive posts may deliver only the last one.
        userData.postValue(user)
    }

    fun reset() {
        CacheUtils.token = ""
        CacheUtils.user = User()
        // Only local state is cleared here; logout calls this only after the server confirms.
        CacheUtils.matchDialogShown = false
        PetManager.instance.clearData()
    }

    /**
     * 匹配确认
     */
    suspend fun matchConfirm(friendId: Long): Boolean {
        // 接口错误交由统一处理,不弹出错误提示
        val resp: ApiResponse<MatchInfo> = try {
            val response = withContext(Dispatchers.IO) {
                // The current user's id is read from the cache, so a user must already have been
                // saved.
                DataStore.apiService.matchConfirm(CacheUtils.user.userId, friendId)
            }
            if (!response.isSuccess) {
                HttpExceptionHandler.apiHandle(response)
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            HttpExceptionHandler.throwableHandle(e)
            ApiException.build(e).toResponse()
        }
        if (resp.isSuccess && resp.data != null) {
            val user = CacheUtils.user
            // The returned MatchInfo is written onto the cached user object, and save then stores
            // it and broadcasts it.
            user.matchInfo = resp.data
            save(user)
            return true
        } else {
            toast(resp.msg ?: app.getString(R.string.tips_net_err))
        }
        return false
    }

    suspend fun logout(): Boolean {
        // 接口错误交由统一处理,不弹出错误提示
        val resp: ApiResponse<Boolean> = try {
            val response = withContext(Dispatchers.IO) { DataStore.apiService.logout() }
            if (!response.isSuccess) {
                HttpExceptionHandler.apiHandle(response)
            }
            response
        } catch (e: Throwable) {
            e.printStackTrace()
            HttpExceptionHandler.throwableHandle(e)
            ApiException.build(e).toResponse()
        }
        // Logout succeeds only when data is exactly true. The IM logout command is sent before
        // reset clears the token.
        if (resp.isSuccess && resp.data == true) {
            ImHelper.cmdSender.sendLogout()
            reset()
        } else {
            toast(resp.msg ?: app.getString(R.string.logout_failed))
        }
        // This is the same condition as above, so a null or false data value returns false.
        return resp.data == true
    }

    /**
     * 匹配取消回调
     */
    fun onMatchCanceled() {
        // Nothing is shown when no activity is on top of the stack.
        ActivityStack.instance.top?.let {
            MatchCanceledDialog(it).show()
        }
    }
}
