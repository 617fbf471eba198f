/*
 * Handles WeChat SDK callbacks for login. login() sends an authorization request through the
 * IWXAPI it is given, and WeChat later starts this activity. The activity hands its intent to the
 * shared API from SdkInitManager, so the result arrives in onResp. A successful authorization
 * posts its code on the FlowBus channel "login_wx_code" for any listener, while a cancel or an
 * error shows a toast. The activity has no UI and finishes after each response it receives.
 */
package com.solnevik.tomo.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mc.fastkit.ext.toast
import com.mc.fastkit.widget.FlowBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.solnevik.tomo.R
import com.solnevik.tomo.manager.SdkInitManager

/**
 * 微信登录Activity
 */
class WXEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {
        private const val WX_REQ_SCOPE = "snsapi_userinfo"
        private const val WX_REQ_STATE = "wechat_sdk_demo_test"
        /**
         * The snsapi_userinfo scope asks for access to the user's profile, and the state value is
         * echoed back in the response.
         */
        fun login(wxAPI: IWXAPI) {
            val req = SendAuth.Req().apply {
                this.scope = WX_REQ_SCOPE
                this.state = WX_REQ_STATE
            }
            wxAPI.sendReq(req)
        }
    }

    /**
     * This is set in onCreate, and onNewIntent relies on onCreate having run first.
     */
    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = SdkInitManager.instance.wxAPI
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent() current when this activity instance is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        // A null response or a non-auth response skips straight to finish().
        if (baseResp?.type == ConstantsAPI.COMMAND_SENDAUTH) {
            when (baseResp.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    // 登录成功
                    val resp = baseResp as SendAuth.Resp
                    val code = resp.code
                    FlowBus.with<String>("login_wx_code").post(code)
                }
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    toast(getString(R.string.cancel_login))
                }
                else -> {
                    val errStr = baseResp.errStr
                    if (!errStr.isNullOrEmpty()) {
                        toast(errStr)
                    }
                }
            }
        }
        // 结束当前Activity
        finish()
    }

}
