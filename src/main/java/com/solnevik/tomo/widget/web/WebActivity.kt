/*
 * Hosts a web page in an embedded CommonWebView and keeps the title bar, loading overlay and error
 * overlay in step with its loading. onCreated reads the launch extras, installs the inner
 * Interceptor and loads the url. The Interceptor then receives the page callbacks, sets up each
 * created WebView through configureWebView, and sends navigation either back into the view or out
 * to other apps through openExternalUrl. The companion builds the launch Intent, deriving its
 * extras from a path and query or from an existing url. Back presses and the back icon share
 * goBackOrFinish.
 */
package com.solnevik.tomo.widget.web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.core.os.postDelayed
import androidx.core.view.isGone
import com.alibaba.fastjson.JSONObject
import com.mc.fastkit.ext.appContext
import com.mc.fastkit.ext.singleClick as clickThrottle
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.toast
import com.mc.fastkit.ext.visible
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.utils.NetworkUtils
import com.solnevik.tomo.R
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityWebBinding
import com.solnevik.tomo.ext.parseQueryParams
import com.solnevik.tomo.utils.ChannelManager
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.webview.CommonWebView
import java.util.Locale
import webbridge.JsBridge
import webbridge.WebCallBack
import webinterceptor.WebViewInterceptor

class WebActivity : BaseFrameActivity<ActivityWebBinding>() {

    /**
     * Set on every ACTION_DOWN in the web view; openExternalUrl compares against it so failure
     * toasts for non-weixin links appear only within 500 ms of a real touch.
     */
    private var lastTouchTime = 0L // 记录最后触摸时间
    /**
     * Identity token for the delayed loading-overlay post, so onPageFinished can cancel exactly
     * that callback with removeCallbacksAndMessages.
     */
    private val loadingToken = Any()
    /**
     * Lazy so binding is read only once the activity exists; this WebCallBack forwards the
     * activity's binding and is shared by the Interceptor and request interception.
     */
    private val interceptor by lazy {
        object : WebCallBack(this) {
            override val binding: ActivityWebBinding
                get() = this@WebActivity.binding
        }
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    override fun onCreated(savedInstanceState: Bundle?) {
        // Extras come from the companion launchers; absent keys default to false or null.
        val showFullscreen = intent.getBooleanExtra("fullScreen", false)
        val isBack = intent.getBooleanExtra("backButtonStyle", false)
        val isNavigationViewHidden =
            intent.getBooleanExtra("naviViewHidden", false)
        val title = intent.getStringExtra("title")

        CookieManager.getInstance().setAcceptCookie(true)

        // Without a url extra nothing is loaded and the web view stays blank, while the bars below
        // are still set up.
        intent.getStringExtra("url")?.let { rawUrl ->
            val webView = binding.webView
            // Set before loadUrl so the first page's callbacks already go through the interceptor.
            webView.setWebInterceptor(Interceptor(interceptor))
            webView.loadUrl(rawUrl)
        }

        if (title != null) {
            binding.tvTitle.text = title
            binding.tvTitle.visible()
            binding.statusBar.visible()
        }

        // Runs after the title block and overrides it: fullscreen hides the title even when one
        // was passed, and otherwise the title bar and status bar show even with a null title.
        if (showFullscreen) {
            binding.tvTitle.gone()
            binding.statusBar.gone()
        } else {
            binding.tvTitle.visible()
            binding.statusBar.visible()
        }

        binding.ivBack.isGone = isNavigationViewHidden

        // Only shows the error overlay; the load above still proceeds.
        if (!NetworkUtils.isNetworkAvailable) {
            binding.stateError.visible()
        }

        // The enabled callback catches every system back, so web history is walked before the
        // activity closes.
        this.onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    goBackOrFinish()
                }
            },
        )

        bindClickListeners()
    }

    fun goBackOrFinish() {
        // Pops one history entry per call; only when there is no history or no current view does
        // the activity finish.
        val currentWebView = binding.webView.currentWebView
        if (currentWebView != null && currentWebView.canGoBack()) {
            currentWebView.goBack()
            return
        }
        finish()
    }

    private fun bindClickListeners() {
        // Reloads only when the network is up; offline taps do nothing and the error overlay
        // stays.
        binding.tvRefresh.clickThrottle {
            if (NetworkUtils.isNetworkAvailable) {
                binding.webView.currentWebView?.reload()
                binding.stateLoading.visible()
                binding.stateError.gone()
            }
        }
        binding.ivBack.clickThrottle {
            goBackOrFinish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    fun configureWebView(web: WebView) {
        // Called from onWebViewCreated for each new WebView before the base class handles it.
        web.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        CookieManager.getInstance().setAcceptThirdPartyCookies(web, true)
        val path = appContext().getDir("web-cache", Context.MODE_PRIVATE).absolutePath
        web.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            databasePath = path
            allowFileAccess = true
            allowContentAccess = true
            setNeedInitialFocus(false)
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            javaScriptCanOpenWindowsAutomatically = true
            useWideViewPort = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            userAgentString = userAgentString
            // 媒体播放相关设置
            mediaPlaybackRequiresUserGesture = false
            // This later assignment is the one that takes effect, so mixed content ends up
            // disallowed.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // 安全设置
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            // 多窗口支持
            setSupportMultipleWindows(false)
        }

        // Exposes JsBridge to page scripts as androidJS; this needs javaScriptEnabled from above.
        web.addJavascriptInterface(JsBridge(), "androidJS")
    }

    /**
     * 打开外部链接（例如打开微信）
     * @param url 要打开的链接
     */
    fun openExternalUrl(webView: WebView, url: String) {
        try {
            // Any scheme is handed to the system; a missing handler throws and lands in the catch.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            webView.context?.startActivity(intent)

            if (url.startsWith("weixin://")) {
                finish()
            }
        } catch (e: Exception) {
            if (url.startsWith("weixin://")) {
                toast(R.string.open_weixin_error)
                finish()
            } else if (lastTouchTime + 500L > System.currentTimeMillis()) {
                // 仅在用户刚触摸过页面时提示
                toast(R.string.open_other_app_error)
            }
            LogUtils.e2("WebActivity", "打开三方APP失败", e)
        }
    }

    /**
     * Inner class so the callbacks can reach binding, isDestroyed and the activity's helpers.
     */
    private inner class Interceptor(val webCallBack: WebCallBack) :
        WebViewInterceptor(binding.webView) {

        override fun getInjectedScript(url: String?): String {
            return "";
        }

        override fun onUrlUpdated(url: String?, handled: Boolean) {
        }

        override fun onLaunchApp(context: Context?, urlScheme: String?, url: String?, callback: String?) {
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            url: String?,
        ) {
            LogUtils.w2("WebActivity", "网页[$url]加载失败:$errorCode,$description")
            binding.stateError.visible()
        }

        /**
         * The overlay is shown 500 ms after page start; a page finishing sooner cancels it through
         * loadingToken, so fast loads never flash it, and the check inside skips views of a
         * closing activity.
         */
        override fun onPageStarted(
            view: WebView?,
            url: String?,
            icon: Bitmap?,
        ) {
            // 延迟显示加载状态
            binding.stateLoading.handler?.postDelayed(500L, loadingToken) {
                if (!isDestroyed && !isFinishing) {
                    binding.stateLoading.visible()
                }
            }
        }

        override val hostActivity: Activity
            get() = this@WebActivity

        override val userId: String
            get() = CacheUtils.userId.toString()

        override fun getPageTitle(url: String?): String {
            return ""
        }

        /**
         * Returns true for every non-null url, so the WebView never navigates on its own. Urls not
         * starting with http after lowercasing (HTTPS counts as http) go to openExternalUrl, and
         * http or https is loaded into the same view. A null url returns false and leaves default
         * handling.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            url ?: return false
            if (!url.lowercase(Locale.getDefault()).startsWith("http")) {
                view?.run { openExternalUrl(this, url) }
            } else {
                view?.loadUrl(url)
            }
            return true
        }

        /**
         * Cancels the pending delayed show and hides the overlay; skipped once the activity is
         * destroyed.
         */
        override fun onPageFinished(view: WebView?, url: String?) {
            if (isDestroyed) return
            binding.stateLoading.handler?.removeCallbacksAndMessages(loadingToken)
            binding.stateLoading.gone()
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onWebViewCreated(webView: CommonWebView?) {
            webView?.let { web ->
                configureWebView(web)
                // Returns false so the touch is not consumed and the page still scrolls and clicks
                // normally.
                web.setOnTouchListener { _, event ->
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        lastTouchTime = System.currentTimeMillis()
                    }
                    false
                }
            }
            super.onWebViewCreated(webView)
        }

        override fun interceptRequest(
            webView: CommonWebView?,
            url: String?,
            requestHeaders: JSONObject?,
            params: JSONObject?,
        ): Any? {
            // Delegates each request to DiaryYearCacheEntry with the shared WebCallBack and passes
            // its result back unchanged.
            return DiaryYearCacheEntry.shouldInterceptRequest(webView, url, requestHeaders, params, webCallBack)
        }
    }

    companion object {
        /**
         * 启动到网页页面
         * @param context 上下文
         * @param path 路径，如 /index.html
         * @param query 查询参数，以 ? 开头，如 ?id=1，默认为公共参数
         * @param title 标题，默认为空
         */
        fun startActivityForPath(
            context: Context,
            path: String,
            query: String? = getCommonQuery(),
            title: String? = null,
        ) {
            // Example: path "/index.html" with the default query and no title gives the path, then
            // the common query, then "&fullscreen=true", with fullScreen true. A null query with
            // title "Diary" gives the path plus "?fullscreen=false" and shows the title bar.
            Intent(context, WebActivity::class.java).apply {
                // 拼接参数
                val url = StringBuilder().apply {
                    append("https://web.example$path")
                    if (query != null) {
                        append(query)
                    }
                    // A null query needs "?" to start the query string; otherwise the query
                    // already begins with "?" and "&" appends.
                    if (query == null) {
                        append("?")
                    } else {
                        append("&")
                    }
                    append("fullscreen=${(title.isNullOrEmpty())}")
                }.toString()
                putExtra("url", url)
                title?.let {
                    putExtra("title", it)
                }
                // Fullscreen whenever the title is null or empty, matching the fullscreen flag
                // written into the url.
                putExtra("fullScreen", title.isNullOrEmpty())
            }.run {
                context.startActivity(this)
            }
        }

        /**
         * Rebuilt on each call, so user id, token and device id reflect CacheUtils at launch time;
         * also the default query of startActivityForPath.
         */
        fun getCommonQuery() = "?userid=${CacheUtils.userId}&av=1.1.6&token=${CacheUtils.token}&client=android&deviceId=${CacheUtils.deviceId}&channel=${ChannelManager.channel()}&isBounces=false&backButtonStyle=1"

        fun startActivityForUrl(
            context: Context,
            url: String,
            title: String? = null,
        ) {
            Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                // Each extra is set only when its parameter equals the exact string "true". A
                // value such as backButtonStyle=1 from getCommonQuery leaves that extra unset, and
                // fullScreen here comes only from the url, not from the title.
                val params = url.parseQueryParams()
                title?.let {
                    putExtra("title", it)
                }
                if (params["fullscreen"] == "true") {
                    putExtra("fullScreen", true)
                }
                if (params["naviViewHidden"] == "true") {
                    putExtra("naviViewHidden", true)
                }
                if (params["isBounces"] == "true") {
                    putExtra("isBounces", true)
                }
                if (params["backButtonStyle"] == "true") {
                    putExtra("backButtonStyle", true)
                }
            }.run {
                context.startActivity(this)
            }
        }
    }
}
