/*
 * Owns the Tencent IM login and the dispatch of incoming messages. On first access it registers
 * one listener that parses each custom element into CusMsgBean. Commands go to CmdMsgManager and
 * everything else goes to CusUIMsgManager. signIn logs in with the cached user's credentials, and
 * on failure it waits for a validated network and signs in again.
 */
package com.solnevik.tomo.widget.im

import com.mc.fastkit.log.LogUtils
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.solnevik.comon.ext.fromJson
import com.solnevik.im.bean.CusMsgBean
import com.solnevik.tomo.App
import com.solnevik.tomo.manager.CmdMsgManager
import com.solnevik.tomo.manager.CusUIMsgManager
import com.solnevik.tomo.manager.NetworkManager
import com.solnevik.tomo.utils.CacheUtils

object ImHelper {
    //腾讯云IM SDKAppID
    private const val IM_SDK_ID = 0

    /**
     * Both senders are created on first use and shared, and CmdSender calls back into signIn.
     */
    val cmdSender by lazy { CmdSender() }
    val customSender by lazy { CustomSender() }

    /**
     * Runs once, when ImHelper is first touched, so the listener exists only after some member of
     * ImHelper has been used.
     */
    init {
        V2TIMManager.getMessageManager().addAdvancedMsgListener(object : V2TIMAdvancedMsgListener() {
            override fun onRecvNewMessage(v2TIMMessage: V2TIMMessage) {
                try {
                    // Messages without a custom element, or whose data parses to null, are
                    // ignored. Parse exceptions end in the catch below.
                    val bean = v2TIMMessage.customElem?.data?.fromJson(CusMsgBean::class.java)
                    if (bean != null) {
                        // msgType 0 marks a command; any other value is handled as a UI message.
                        if (bean.msgType == 0) {
                            //CMD只处理登录后的消息
                            if (v2TIMMessage.timestamp > CacheUtils.loginTime) {
                                CmdMsgManager.getInstance().processCmd(v2TIMMessage.sender, bean)
                            }
                        } else {
                            //UI消息不区分时间
                            CusUIMsgManager.getInstance().processMsg(v2TIMMessage.sender, bean)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.e("onRecvNewMessage error:", e)
                }
            }
        })
    }

    /**
     * Unregisters itself before signing in again, so one validated network event triggers one
     * retry, and that retry passes no callback.
     */
    private val onNetChangedListener = object : NetworkManager.OnNetChangedListener {
        override fun onNetCapabilitiesChanged(netType: Int, isValidated: Boolean) {
            if (isValidated) {
                //网络已验证通过
                NetworkManager.instance.unregisterOnNetChangedListener(this)
                signIn()
            }
        }
    }

    fun signIn(callback: (() -> Unit)? = null) {
        val user = CacheUtils.user
        // The numeric user id becomes the IM user id, and imPassword is passed as the login
        // signature.
        TUILogin.login(App.app, IM_SDK_ID, user.userId.toString(), user.imPassword, object : TUICallback() {
            override fun onSuccess() {
                LogUtils.d("Im signIn success")
                callback?.invoke()
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                LogUtils.d("Im signIn failed:$errorCode,$errorMessage")
                // Failure arms the network listener instead of retrying at once, and the caller's
                // callback is not run.
                NetworkManager.instance.registerOnNetChangedListener(onNetChangedListener)
            }
        })
    }

    fun signOut() {
        // The outcome is only logged and no local state changes.
        TUILogin.logout(object : TUICallback() {
            override fun onSuccess() {
                LogUtils.d("Im signOut success")
            }

            override fun onError(errorCode: Int, errorMessage: String?) {
                LogUtils.d("Im signOut failed:$errorCode,$errorMessage")
            }

        })
    }
}
