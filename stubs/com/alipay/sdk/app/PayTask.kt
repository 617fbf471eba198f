// Stand-in for the Alipay SDK's com.alipay.sdk.app.PayTask: Alipay is a payment service that is not served here. Every
// order is answered unpaid (resultStatus 6001, the user left the payment); only a test's own call to [PayTask.answerWith]
// may make it answer otherwise (9000 paid).
package com.alipay.sdk.app

import android.app.Activity
import java.util.concurrent.CopyOnWriteArrayList

/** Hands a server-signed order to Alipay and waits for its answer (call it off the main thread). */
class PayTask(private val activity: Activity) {

    /** Pays [orderInfo]; the answer's "resultStatus" is 9000 paid, 6001 cancelled, 8000/6004 unknown, others failed. */
    fun payV2(orderInfo: String, isShowPayLoading: Boolean): Map<String, String> {
        orders.add(orderInfo)
        // Unlike the Alipay SDK, which opens its payment flow, this stub ignores the activity and
        // isShowPayLoading, shows nothing and returns at once.
        val status = answer
        return mapOf("resultStatus" to status, "result" to "", "memo" to if (status == "9000") "" else "not paid")
    }

    companion object {
        @Volatile
        private var answer = "6001"
        private val orders = CopyOnWriteArrayList<String>()

        /** Test hook: the resultStatus later orders are answered with ("9000" = paid). */
        @JvmStatic
        fun answerWith(resultStatus: String) {
            answer = resultStatus
        }

        /** The orders handed to Alipay, oldest first. */
        @JvmStatic
        fun sentOrders(): List<String> = orders.toList()

        /** Test hook: back to answering unpaid, with no orders recorded. */
        @JvmStatic
        fun reset() {
            answer = "6001"
            orders.clear()
        }
    }
}
