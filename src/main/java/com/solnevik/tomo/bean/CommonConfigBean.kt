package com.solnevik.tomo.bean

/**
 * 公共配置
 * 例如 微信客服地址
 */
data class CommonConfigBean(
    val wechatSupportLink: String? = ""
)
