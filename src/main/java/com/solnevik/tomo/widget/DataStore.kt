/*
 * Resolves the server addresses from system properties on every read and hands out one Retrofit
 * service per resolved base URL. apiService compares the cached URL with the current one, so a
 * changed property swaps the service on the next access. isWeChatUrl lets request code pick out
 * calls bound for the WeChat base.
 */
package com.solnevik.tomo.widget

import com.solnevik.tomo.widget.http.ApiService
import com.solnevik.tomo.widget.http.HttpBuilder
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * Where the app's server is reached: the Retrofit [ApiService] and the two addresses it uses.
 *
 * Both addresses are settings (system properties), read on each access:
 * - [PROP_API_BASE] (`tomo.api.base`): the app server, default [DEFAULT_API_BASE];
 * - [PROP_WECHAT_BASE] (`tomo.wechat.base`): the host of the WeChat OAuth calls, default the app
 *   server's `wx/` folder, so no request leaves this machine.
 */
object DataStore {

    /** System property holding the app server's base URL (ends with "/"). */
    const val PROP_API_BASE = "tomo.api.base"

    /** System property holding the base URL of the WeChat OAuth endpoints (ends with "/"). */
    const val PROP_WECHAT_BASE = "tomo.wechat.base"

    /** The app server when [PROP_API_BASE] is not set: this machine. */
    const val DEFAULT_API_BASE = "http://127.0.0.1:8787/"

    /**
     * Volatile so the pair stored under the lock is seen by the unlocked fast path; URL and
     * service sit in one pair so they always change together.
     */
    @Volatile
    private var cached: Pair<String, ApiService>? = null

    /**
     * The app server's base URL, always ending with "/".
     */
    val baseUrl: String
        get() = withSlash(System.getProperty(PROP_API_BASE)?.takeIf { it.isNotBlank() } ?: DEFAULT_API_BASE)

    /**
     * The WeChat OAuth base URL, always ending with "/".
     */
    val weChatBaseUrl: String
        get() = withSlash(System.getProperty(PROP_WECHAT_BASE)?.takeIf { it.isNotBlank() } ?: (baseUrl + "wx/"))

    /**
     * The service for [baseUrl]. It is built once per base URL: changing the setting gives a new
     * service on the next access.
     */
    val apiService: ApiService
        get() {
            val url = baseUrl
            // Fast path without a lock when the cache matches; the check is repeated inside the
            // lock so two threads do not both build a service.
            cached?.takeIf { it.first == url }?.let { return it.second }
            return synchronized(this) {
                cached?.takeIf { it.first == url }?.second
                    ?: HttpBuilder().getBuilder(url).build().create(ApiService::class.java)
                        .also { cached = url to it }
            }
        }

    /**
     * Full URL of a WeChat OAuth endpoint, e.g. `weChatUrl("sns/userinfo")`.
     */
    fun weChatUrl(path: String): String = weChatBaseUrl + path.trimStart('/')

    /**
     * True when [url] is under [weChatBaseUrl] (same host, port and path prefix). These requests
     * go out without the app's query parameters and headers.
     */
    fun isWeChatUrl(url: HttpUrl): Boolean {
        val base = weChatBaseUrl.toHttpUrl()
        // Example: with a base ending in wx/, a request path /wx/sns/userinfo on the same host and
        // port matches, while /api/user does not.
        return url.host == base.host && url.port == base.port && url.encodedPath.startsWith(base.encodedPath)
    }

    /**
     * Example: a setting without a trailing slash gets one, so paths can be appended directly.
     */
    private fun withSlash(url: String) = if (url.endsWith("/")) url else "$url/"
}
