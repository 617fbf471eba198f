/*
 * Holds a user profile that Gson fills; SerializedName maps the JSON keys openid, headimgurl and
 * unionid onto camelCase names.
 */
package com.solnevik.tomo.bean.login

import com.google.gson.annotations.SerializedName

/**
 * Defaults give empty strings, zero sex and an empty privilege list.
 */
class WxUserInfo(
    @SerializedName("openid")
    val openId: String = "",
    val nickname: String = "",
    val sex: Int = 0,
    val province: String = "",
    val city: String = "",
    val country: String = "",
    @SerializedName("headimgurl")
    val headImgUrl: String = "",
    val privilege: List<String> = emptyList(),
    @SerializedName("unionid")
    val unionId: String = "",
)
