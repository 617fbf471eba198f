/*
 * Rewrites each request to the app server. It appends common query parameters and then, unless a
 * path segment is exactly "login" or "sms", adds a Bearer token and a Signature header. The
 * signature is AESCBCUtil.encrypt applied to the final path and query, followed, for non-GET
 * requests with a known positive body length, by the lowercase hex MD5 of the body text. Because
 * the query includes the millisecond time t, the signed text differs on every request.
 */
package com.solnevik.tomo.widget.http

import com.mc.fastkit.ext.toHexString
import com.mc.fastkit.utils.EncodeUtils
import com.solnevik.tomo.utils.AESCBCUtil
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ChannelUtil
import com.solnevik.tomo.utils.DeviceUtil
import com.solnevik.tomo.widget.DataStore
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okio.Buffer
import java.io.IOException
import java.util.Locale

class RequestInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        var innerRequest = chain.request()
        // Requests under the WeChat base URL (a setting, see DataStore) go out untouched, without
        // extra params, token or signature.
        var isWechatRequest = DataStore.isWeChatUrl(innerRequest.url)
        if (isWechatRequest) {
            return chain.proceed(innerRequest)
        }
        // This uses plain let rather than ?.let, so a null also reaches the check; a missing, zero
        // or negative pairId leaves the parameter out.
        val pairId = CacheUtils.user.matchInfo?.pairId.let {
            if (it != null && it > 0) it else null
        }

        // These parameters are appended after any the caller already set, so a caller's own
        // pairId, such as the one getPairPetInfo sends, can appear twice in the query.
        val baseUrl = innerRequest.url.newBuilder()
            .scheme(innerRequest.url.scheme)
            .addEncodedQueryParameter("tz", DeviceUtil.timeZone.toString())
            .addEncodedQueryParameter("lang", DeviceUtil.language)
            .addEncodedQueryParameter("userId", CacheUtils.userId.toString())

            .apply {
                pairId?.let {
                    addEncodedQueryParameter("pairId", it.toString())
                }
            }
            .addEncodedQueryParameter("client", "android")
            .addEncodedQueryParameter("deviceId", CacheUtils.deviceId)
            .addEncodedQueryParameter("channel", ChannelUtil.getChannel())
            .addEncodedQueryParameter("av", "1.0.1")
            .addEncodedQueryParameter("t", System.currentTimeMillis().toString())
            .build()


        val requestBuilder =
            innerRequest.newBuilder().method(innerRequest.method, innerRequest.body).url(baseUrl)

        // 签名构造：路径 + 查询参数
        val requestBuilt = requestBuilder.build()
        // For a call to /api/user/info this gives "/api/user/info?tz=…&…&t=…". The query is never
        // null here because parameters were just added.
        val path = requestBuilt.url.run {
            "${toUrl().path}?${toUrl().query}"
        }

        // 只有非 GET 请求处理 body
        val signMessage = if (requestBuilt.method != "GET" && requestBuilt.body?.contentLength()
                ?.let { it > 0 } == true
        ) {
            // The hex digest follows the query with no separator. A contentLength of -1 (unknown)
            // or 0 leaves it out.
            path + EncodeUtils.encode2Md5(bodyToString(requestBuilt.body!!)).toHexString()
                .lowercase(Locale.ROOT)
        } else path

        // This matches whole path segments only, so /api/user/login is exempt while a path such as
        // /api/loginfo is not.
        val response = if (innerRequest.url.pathSegments.contains("login")
            || innerRequest.url.pathSegments.contains("sms")
        ) {
            chain.proceed(
                requestBuilder
                    .url(baseUrl)
                    .build()
            )
        } else {
            // addHeader appends, so a header of the same name that the caller already set is kept
            // alongside this one.
            chain.proceed(
                requestBuilder.addHeader("Authorization", "Bearer ${CacheUtils.token}")
                    .addHeader("Signature", AESCBCUtil.encrypt(signMessage))
                    .url(baseUrl)
                    .build()
            )
        }
        // The response is returned unchanged. A 401 later surfaces through Retrofit as an
        // HttpException, which HttpExceptionHandler.throwableHandle treats as a sign-out.
        return response
    }

    /**
     * 获得请求报文体
     *
     * @param request   请求报文体对象
     * @return  请求报文体字符串描述
     */
    private fun bodyToString(request: RequestBody): String {
        return try {
            // The body is written into this buffer once for the hash and written again when the
            // request is sent, so it must produce the same bytes both times.
            val buffer = Buffer()
            request.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            e.stackTrace.toString()
        }
    }
}
