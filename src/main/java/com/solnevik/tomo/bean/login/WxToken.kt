/*
 * Holds a token response that Gson fills, mapping snake_case JSON keys onto camelCase properties.
 */
package com.solnevik.tomo.bean.login

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so keys absent from the JSON leave empty strings or zero.
 */
data class WxToken(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expires_in")
    val expiresIn: Int = 0,
    @SerializedName("refresh_token")
    val refreshToken: String = "",
    @SerializedName("openid")
    val openId: String = "",
    val scope: String = "",
    @SerializedName("unionid")
    val unionId: String = "",
)
