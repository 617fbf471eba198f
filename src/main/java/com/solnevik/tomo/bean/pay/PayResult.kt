/*
 * Reports a payment attempt's outcome with a numeric code and an optional order id.
 */
package com.solnevik.tomo.bean.pay

data class PayResult(
    val success: Boolean,
    val errCode: Int,
    val errStr: String?,
    val orderId:String? = null
) {
    /**
     * These are the values expected in errCode.
     */
    companion object {
        const val ERR_OK = 0;   //用户同意
        const val ERR_USER_CANCEL = -2 //用户取消
        const val ERR_SENT_FAILED = -3  //发送失败
        const val ERR_NOT_RESULT = -4
        const val NOT_INSTALL_APP = -5
    }
}
