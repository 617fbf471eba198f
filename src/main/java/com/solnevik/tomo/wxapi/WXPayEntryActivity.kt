/*
 * Receives WeChat SDK callbacks through this activity. On creation and on each new intent, it
 * passes the intent to the shared IWXAPI, which calls back onResp. Pay responses are published on
 * the "wx_pay_result" FlowBus channel, and the activity then finishes.
 */
package com.solnevik.tomo.wxapi

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.widget.FlowBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.solnevik.tomo.manager.SdkInitManager

@SuppressLint("MissingSuperCall")
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    lateinit var api: IWXAPI

    fun postPayResult(resp: PayResp) {
        FlowBus.with<PayResp>("wx_pay_result").post(resp)
    }

    override public fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // api must be set here, before the first handleIntent, because onNewIntent reads it
        // without a check.
        api = SdkInitManager.instance.wxAPI
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Stores the newest intent so later getIntent calls see it rather than the launch intent.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(baseReq: BaseReq?) {
    }

    override fun onResp(baseResp: BaseResp?) {
        LogUtils.w2("WXPayEntryActivity", "onResp =  " + baseResp?.type + "," + baseResp?.errCode)
        // Forward payment results to subscribers, then close
        if (baseResp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // The cast relies on a COMMAND_PAY_BY_WX response being a PayResp; responses of other
            // types are not posted.
            postPayResult(baseResp as PayResp)
        }
        // Runs for every response, including a null or non-pay one, so the activity always closes
        // after a response arrives.
        finish()
    }
}
