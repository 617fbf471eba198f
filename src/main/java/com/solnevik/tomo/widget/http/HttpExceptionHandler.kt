package com.solnevik.tomo.widget.http

import com.mc.fastkit.ext.app
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.widget.ActivityStack
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.UserManager
import com.solnevik.tomo.pages.login.LoginActivity
import com.solnevik.tomo.utils.CacheUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.HttpException

object HttpExceptionHandler {

    /**
     * 返回 true表示消耗
     *
     */
    fun throwableHandle(throwable: Throwable): Boolean {
        // Any HttpException counts as handled (true), whatever its status. Other throwables return
        // false for the caller to handle.
        if (throwable is HttpException) {
            when (throwable.code()) {
                401 -> {
                    LogUtils.d("401错误，退出登录")
                    // If reading the stack throws, it is treated as having no top activity, so
                    // logout still runs.
                    val top = try {
                        ActivityStack.instance.top
                    } catch (e: Throwable) {
                        null
                    }
                    // A 401 while the login screen is on top does not trigger another logout.
                    if (top !is LoginActivity) {
                        // The server no longer takes the token: sign out here (as the settings'
                        // sign-out does) and show the login page. It runs on the main thread after
                        // true is returned; of several 401s only the first finds a token left to
                        // clear.
                        GlobalScope.launch(Dispatchers.Main) {
                            if (CacheUtils.token.isNotEmpty()) {
                                UserManager.instance.reset()
                                LoginActivity.exit(top ?: app)
                            }
                        }
                    }
                    return true
                }
            }
            return true
        }
        return false
    }

    fun <T> apiHandle(result: ApiResponse<T>): Boolean {

        return false
    }
}
