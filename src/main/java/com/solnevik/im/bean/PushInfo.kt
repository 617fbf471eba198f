package com.solnevik.im.bean

/**
 *  推送信息体
 **/
data class PushInfo(
    val pushTitle: String?,
    val pushContent: String?,
    val target: String? = null//要跳转的路由
)
