/*
 * Starts the app's third-party SDKs, but only after the user has agreed to the privacy policy, and
 * provides a WeChat API object created on first read. The singleton itself is built lazily on
 * first access. init moves its work onto a background coroutine and runs it only in the main
 * process, first Getui push, then UM with the channel, then the web protocol handler.
 */
package com.solnevik.tomo.manager

import android.content.Context
import com.igexin.sdk.PushManager
import com.mc.fastkit.ext.app
import com.mc.fastkit.utils.AppUtils
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ChannelUtil
import com.solnevik.tomo.widget.web.DefaultProtocolHandler
import com.solnevik.umeng.UM
import com.solnevik.webview.ProtocolDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class SdkInitManager private constructor() {
    companion object {
        private val instanceLazy: Lazy<SdkInitManager> = lazy { SdkInitManager() }

        val instance by instanceLazy
    }

    private var _wxAPI: IWXAPI? = null
    /**
     * Created on first read and then cached for the life of the manager.
     */
    val wxAPI by lazy { _wxAPI ?: initWx(app) }

    fun init(context: Context) {
        // Without privacy consent this returns without starting anything, so init must be called
        // again after the user agrees.
        if (!CacheUtils.isAgreePrivacyPolicy) return
        // The scope is not tied to any lifecycle, so the work runs to completion on the IO
        // dispatcher.
        CoroutineScope(EmptyCoroutineContext).launch(Dispatchers.IO) {
            // 只在主进程进行初始化
            if (AppUtils.getProcessName() == app.packageName) {
                initGetui(context)
                UM.init(context, ChannelUtil.getChannel())
                ProtocolDispatcher.registerProtocolHandle("protocol", DefaultProtocolHandler::class.java)
            }
        }
    }

    /**
     * 初始化微信
     */
    private fun initWx(context: Context): IWXAPI {
        // 注册微信
        val iAPI = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", true)
        iAPI.registerApp("YOUR_WX_APP_ID")
        return iAPI
    }

    private fun initGetui(context: Context) {
        // 注册个推
        PushManager.getInstance().preInit(context)
        // Called after preInit on the same PushManager.
        PushManager.getInstance().initialize(context)
    }
}
