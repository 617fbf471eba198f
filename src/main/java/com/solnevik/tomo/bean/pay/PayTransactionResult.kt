/*
 * Holds an order id with optional alipay or wechat payment data.
 */
package com.solnevik.tomo.bean.pay

data class PayTransactionResult(
    val orderId: String,
    val alipay: String? = "",
    val wechat: WechatInfo? = null
)
