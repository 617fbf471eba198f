/*
 * Shows an H5 page in a web view with an optional title bar, a delayed loading overlay and an
 * error overlay that has a retry button. Callers start it through the companion launchers, which
 * put the URL, title and full-screen flag into intent extras. onCreated reads these extras,
 * attaches an Interceptor and loads the page. The Interceptor shows or hides the overlays as pages
 * start, finish or fail, and it passes app commands from the page to WebExecutor. The back button
 * steps back through web history before it closes the screen.
 */
package com.solnevik.tomo.pages.common

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.webkit.WebView
import com.alibaba.fastjson.JSONObject
import com.mc.fastkit.ext.gone
import com.mc.fastkit.ext.singleClick
import com.mc.fastkit.ext.visible
import com.mc.fastkit.log.LogUtils
import com.mc.fastkit.utils.NetUtils
import com.solnevik.tomo.base.BaseFrameActivity
import com.solnevik.tomo.databinding.ActivityWebBinding
import com.solnevik.tomo.utils.CacheUtils
import com.solnevik.tomo.utils.ChannelUtil
import com.solnevik.tomo.widget.web.WebExecutor
import com.solnevik.webview.CommonWebView
import com.solnevik.webview.WebViewInterceptor

class WebActivity : BaseFrameActivity<ActivityWebBinding>() {

    companion object {

        /**
         * Full screen is taken from the URL itself: any URL that contains "fullscreen=true" hides
         * the title bar, whatever title is passed.
         */
        fun launchUrl(context: Context, url: String, title: String? = null) {
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                title?.let { putExtra("title", it) }
                if (url.contains("fullscreen=true")) {
                    putExtra("fullScreen", true)
                }
            })
        }
        /**
         * The URL is the fixed host plus the path, then the params, then a fullscreen flag that is
         * true exactly when no title is given. For example, path "/faq" with default params and
         * title "Help" gives ".../faq?userid=...&backButtonStyle=1&fullscreen=false", while params
         * = null and no title gives ".../faq?fullscreen=true".
         */
        fun launch(context: Context, path: String, params:String? = getCommonParams(), title: String? = null) {
            var url = "https://h5.example" + path
            params?.let {
                url += it
            }
            // The common params already start with "?", so the flag must be joined with "&"; when
            // there are no params, the flag starts the query itself.
            url += if(params == null) "?" else"&"
            url += "fullscreen=${title.isNullOrEmpty()}"
            context.startActivity(Intent(context, WebActivity::class.java).apply {
                putExtra("url", url)
                title?.let { putExtra("title", it) }
                putExtra("fullScreen",  title.isNullOrEmpty())
            })
        }

        /**
         * This always returns a query string that starts with "?", and it reads the cache again on
         * every launch, so the user id, token, device id and channel are the current ones.
         */
        private fun getCommonParams():String {
            var url = ""
            url += "?userid=${CacheUtils.getUserId()}"
            url += "&av=1.0.1"
            url += "&token=${CacheUtils.getToken()}"
            url += "&client=android"
            url += "&deviceId=${CacheUtils.getDeviceId()}"
            url += "&channel=${ChannelUtil.getChannel()}"
            url += "&isBounces=false"
            url += "&backButtonStyle=1"
            return url
        }

    }

    /**
     * This is an inner class so it can reach binding and the activity, which means it must be
     * created after binding exists, as it is in onCreated.
     */
    inner class Interceptor : WebViewInterceptor(binding.webView) {
        override fun getActivity(): Activity  = this@WebActivity

        override fun getUserId(): String = CacheUtils.getUserId().toString()

        override fun handleWebDownload(
            context: Context,
            iconUrl: String,
            title: String,
            downloadUrl: String
        ) {

        }

        override fun handleAppCommand(
            webView: CommonWebView?,
            cmdName: String,
            cmdArgs: JSONObject?,
            cmdObj: JSONObject
        ): Any? {
            return WebExecutor.processCommand(webView, cmdName, cmdArgs, cmdObj)
        }

        override fun getPlaceHolderValue(keyName: String): String {
            return ""
        }

        override fun replacePlaceHolder(url: String): String {
            return ""
        }

        /**
         * Every navigation is loaded in this same web view and reported as handled, so links never
         * leave the app.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (url != null) {
                view?.loadUrl(url)
            }
            return true
        }

        /**
         * onPageStarted and onPageFinished share this one Runnable, so the pending post can be
         * removed by identity.
         */
        private val showLoading = Runnable {
            if(!this@WebActivity.isDestroyed && !this@WebActivity.isFinishing){
                binding.stateLoading.visible()
            }
        }

        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            // The overlay appears only when a load takes longer than 500 ms, because a faster page
            // finishes first and removes the callback. If the view has no handler, nothing is
            // posted.
            binding.stateLoading.handler?.postDelayed(showLoading, 500)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            // View work is skipped once the activity is destroyed.
            if (isDestroyed) return
            binding.stateLoading.handler?.removeCallbacks(showLoading)
            binding.stateLoading.gone()
        }

        override fun onReceivedError(
            view: WebView,
            errorCode: Int,
            description: String,
            failingUrl: String
        ) {
            // the query string may carry the user token, so it is left out of the log
            LogUtils.d("网页[${failingUrl.substringBefore("?")}]加载失败:${errorCode},${description}")
            // The error overlay stays visible until the user taps refresh while online.
            binding?.stateError?.visible()
        }

        override fun onShareEvent(name: String?, isSuccess: Boolean) {

        }
    }

    override fun onCreated(savedInstanceState: Bundle?) {

        // When the extras are missing, the page is not full screen and has no title.
        val isFullScreen = intent.getBooleanExtra("fullScreen",false)
        val title = intent.getStringExtra("title")
        val url = intent.getStringExtra("url")
        if (url != null) {
            // the query string may carry the user token, so it is left out of the log
            LogUtils.d("打开H5页面：" + url.substringBefore("?"))
            // DOM storage is switched on before the first load so that pages relying on it work.
            binding.webView.peekWebView()?.settings?.domStorageEnabled = true
            binding.webView.setWebInterceptor(Interceptor())
            binding.webView.loadUrl(url)
        }

        if (title != null) {
            binding.tvTitle.text = title
            binding.tvTitle.visible()
            binding.statusBar.visible()
        }

        // This runs after the title block, so full screen wins: a title is set but hidden. When
        // the page is not full screen, the bar is shown even without a title.
        if(isFullScreen) {
            binding.tvTitle.gone()
            binding.statusBar.gone()
        }else{
            binding.tvTitle.visible()
            binding.statusBar.visible()
        }

        //网络异常
        if (!NetUtils.isConnected) binding.stateError.visible()
        initListeners()
    }

    private fun initListeners() {
        // Refresh does nothing while offline; otherwise it reloads the page and swaps the error
        // overlay for the loading overlay, which onPageFinished hides again.
        binding.tvRefresh.singleClick {
            if (NetUtils.isConnected) {
                binding.webView.peekWebView()?.reload()
                binding.stateLoading.visible()
                binding.stateError.gone()
            }
        }

        // Back first goes back through web history and closes the activity only when there is no
        // earlier page.
        binding.ivBack.singleClick {
            if (binding.webView.peekWebView()?.canGoBack() == true) {
                binding.webView.peekWebView()?.goBack()
            } else {
                finish()
            }
        }
    }


}
