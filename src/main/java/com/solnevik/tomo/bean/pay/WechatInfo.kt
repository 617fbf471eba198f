/*
 * Groups the wechat payment request fields, each defaulting to an empty string.
 */
package com.solnevik.tomo.bean.pay

data class WechatInfo(
    val appid: String = "",
    val noncestr: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val payPackage: String = "",
    val timestamp: String = "",
    val sign: String = ""
)
