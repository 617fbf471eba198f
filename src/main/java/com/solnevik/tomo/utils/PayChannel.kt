/*
 * Takes a payment from the server order to the provider's answer. pay runs on the top activity's
 * lifecycleScope. It creates the order on IO and turns any failure into a failed PayResult. For
 * Alipay it then waits for PayTask on IO. For WeChat it sends a PayReq and waits for the answer on
 * the "wx_pay_result" FlowBus channel. WeChat state is shared between calls. wechatCallback holds
 * the one pending caller, and wechatOwner records which activity the bus observer is tied to.
 */
package com.solnevik.tomo.utils

import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.mc.fastkit.widget.ActivityStack
import com.mc.fastkit.widget.FlowBus
import com.solnevik.tomo.bean.pay.PayResult
import com.solnevik.tomo.bean.pay.PayTransactionResult
import com.solnevik.tomo.ext.ApiException
import com.solnevik.tomo.ext.ApiResponse
import com.solnevik.tomo.manager.SdkInitManager
import com.solnevik.tomo.widget.DataStore
import com.solnevik.tomo.widget.http.HttpExceptionHandler
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

/**
 * Real-money payment: the server makes the order, the chosen provider (Alipay or WeChat Pay) asks
 * the user to pay it, and the provider's answer comes back as a [PayResult] whose errCode is one
 * of PayResult's codes (0 paid, -2 cancelled, -3 failed, -4 no result, -5 app missing).
 */
object PayChannel {

    /** The provider chosen in PayChooseDialog; [payType] is the server's name for it. */
    sealed class PayChannelEvent(val payType: Int) {
        /**
         * The numbers are sent to the server as the "payType" field of the order.
         */
        object AlipayEvent : PayChannelEvent(1)
        object WechatEvent : PayChannelEvent(2)
    }

    /** The caller waiting for WeChat's answer, which WXPayEntryActivity posts on "wx_pay_result". */
    private var wechatCallback: ((PayResult) -> Unit)? = null
    /**
     * Held weakly so the object does not keep a finished activity alive. It is used only to see
     * whether the observer is already registered for the current activity.
     */
    private var wechatOwner: WeakReference<LifecycleOwner>? = null

    /**
     * Pays [quantity] of [productId] ([gid] the goods group, [feePreType] the fee kind, [polymerId]
     * what it is bought for) from the activity on top; [callback] gets the provider's answer.
     */
    fun pay(
        productId: String,
        quantity: Int,
        event: PayChannelEvent,
        gid: String,
        feePreType: Int,
        polymerId: Long,
        callback: (PayResult) -> Unit,
    ) {
        // When the top activity is not a ComponentActivity, or there is none, nothing happens and
        // callback is never called.
        val activity = ActivityStack.instance.top as? ComponentActivity ?: return
        activity.lifecycleScope.launch {
            // Both a failed response and a thrown exception end up as one ApiResponse, so the
            // check below handles every way order creation can fail.
            val response: ApiResponse<PayTransactionResult> = try {
                val result = withContext(Dispatchers.IO) {
                    DataStore.apiService.createPayOrder(
                        mapOf(
                            "productId" to productId, "quantity" to quantity, "payType" to event.payType,
                            "gid" to gid, "feePreType" to feePreType, "polymerId" to polymerId,
                        )
                    )
                }
                // The error handler is told about a server-side failure, and the result still goes
                // on to the shared check below.
                if (!result.isSuccess) HttpExceptionHandler.apiHandle(result)
                result
            } catch (e: Throwable) {
                e.printStackTrace()
                HttpExceptionHandler.throwableHandle(e)
                ApiException.build(e).toResponse()
            }
            val order = response.data
            // A success with no data is treated like a failure: the caller gets ERR_SENT_FAILED
            // with the server's message.
            if (!response.isSuccess || order == null) {
                callback(PayResult(false, PayResult.ERR_SENT_FAILED, response.msg))
                return@launch
            }
            when (event) {
                PayChannelEvent.AlipayEvent -> {
                    // payV2 blocks until the Alipay flow ends, so it runs on IO. The true argument
                    // asks the SDK to show its loading indicator.
                    val answer = withContext(Dispatchers.IO) {
                        PayTask(activity).payV2(order.alipay.orEmpty(), true)
                    }
                    // For example, resultStatus "6004" becomes ERR_NOT_RESULT and isSuccess is
                    // false, while "9000" becomes ERR_OK with the order id attached.
                    val code = alipayCode(answer["resultStatus"])
                    callback(PayResult(code == PayResult.ERR_OK, code, answer["memo"], order.orderId))
                }

                PayChannelEvent.WechatEvent -> payByWechat(activity, order, callback)
            }
        }
    }

    /** Alipay's resultStatus as a PayResult code: 9000 paid, 6001 cancelled, 8000/6004 no result yet. */
    private fun alipayCode(resultStatus: String?): Int = when (resultStatus) {
        "9000" -> PayResult.ERR_OK
        "6001" -> PayResult.ERR_USER_CANCEL
        "8000", "6004" -> PayResult.ERR_NOT_RESULT
        else -> PayResult.ERR_SENT_FAILED
    }

    private fun payByWechat(activity: ComponentActivity, order: PayTransactionResult, callback: (PayResult) -> Unit) {
        val api = SdkInitManager.instance.wxAPI
        val info = order.wechat
        // The missing-app case returns before any observer or callback is stored.
        if (!api.isWXAppInstalled) {
            callback(PayResult(false, PayResult.NOT_INSTALL_APP, null, order.orderId))
            return
        }
        // The observer is registered only when the activity changes, so repeated payments from one
        // activity do not stack observers. Each observer lives for the lifecycle of its activity.
        if (wechatOwner?.get() !== activity) {
            wechatOwner = WeakReference(activity)
            FlowBus.with<PayResp>("wx_pay_result").observe(activity, Lifecycle.State.CREATED) { resp: PayResp ->
                val code = when (resp.errCode) {
                    BaseResp.ErrCode.ERR_OK -> PayResult.ERR_OK
                    BaseResp.ErrCode.ERR_USER_CANCEL -> PayResult.ERR_USER_CANCEL
                    else -> PayResult.ERR_SENT_FAILED
                }
                // The callback is cleared before it is invoked, so each payment is answered once.
                // A bus result that arrives with no pending callback is dropped.
                wechatCallback?.also { wechatCallback = null }
                    ?.invoke(PayResult(code == PayResult.ERR_OK, code, resp.errStr, resp.extData))
            }
        }
        // Only the latest caller is kept; a second payment started before the first answer
        // replaces the earlier callback.
        wechatCallback = callback
        val req = PayReq().apply {
            appId = info?.appid
            partnerId = info?.partnerid
            prepayId = info?.prepayid
            nonceStr = info?.noncestr
            timeStamp = info?.timestamp
            packageValue = info?.payPackage
            sign = info?.sign
            // WeChat returns extData in the PayResp, which lets the observer give the order id
            // back in the PayResult.
            extData = order.orderId
        }
        // When sendReq fails, no answer will come, so the pending callback is cleared and the
        // caller is told at once.
        if (!api.sendReq(req)) {
            wechatCallback = null
            callback(PayResult(false, PayResult.ERR_SENT_FAILED, null, order.orderId))
        }
    }
}
