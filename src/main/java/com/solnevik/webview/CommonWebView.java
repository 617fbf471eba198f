/*
 * A WebView that sets its settings once in the constructor and installs its own WebViewClient,
 * WebChromeClient and download listener. Each of these forwards to an optional WebViewInterceptor,
 * read at the moment of the event. The interceptor can therefore be set or swapped after
 * construction. While none is set, navigation stays inside the view, downloads are ignored and
 * page events keep the default behavior. File choosers go instead to the protocol handlers the
 * JavaScriptBridge has created so far.
 */
package com.solnevik.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app's WebView: JavaScript and DOM storage on, the {@link JavaScriptBridge} exposed to pages,
 * and page events (loading, errors, navigation, downloads, file choosers) passed to a
 * {@link WebViewInterceptor}.
 */
public class CommonWebView extends WebView {

    private final JavaScriptBridge jsBridge;
    @Nullable
    private WebViewInterceptor webInterceptor;

    public CommonWebView(@NonNull Context context) {
        // Delegates with no attributes; no constructor here takes a default style.
        this(context, null);
    }

    @SuppressLint("SetJavaScriptEnabled")
    public CommonWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Lets pages start audio or video without a tap.
        settings.setMediaPlaybackRequiresUserGesture(false);
        // The same bridge instance is exposed to pages under JS_NAME and read by the chrome client
        // for file choosers.
        jsBridge = new JavaScriptBridge(this);
        addJavascriptInterface(jsBridge, JavaScriptBridge.JS_NAME);
        setWebViewClient(new InterceptorClient());
        setWebChromeClient(new InterceptorChromeClient());
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) -> {
            if (webInterceptor != null) {
                // The file name is guessed from the URL, the Content-Disposition header and the
                // MIME type; user agent and content length are not passed on.
                webInterceptor.handleWebDownload(getContext(), "",
                        URLUtil.guessFileName(url, contentDisposition, mimeType), url);
            }
        });
    }

    @NonNull
    public JavaScriptBridge getJsBridge() {
        return jsBridge;
    }

    @Nullable
    public WebViewInterceptor getWebInterceptor() {
        return webInterceptor;
    }

    public void setWebInterceptor(@Nullable WebViewInterceptor interceptor) {
        this.webInterceptor = interceptor;
    }

    private class InterceptorClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // Returning false lets the WebView load the URL itself, which is also the answer while
            // no interceptor is set.
            return webInterceptor != null
                    && webInterceptor.shouldOverrideUrlLoading(view, request.getUrl().toString());
        }

        @Override
        @SuppressWarnings("deprecation")
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Older devices call this string overload instead; it gives the same answer.
            return webInterceptor != null && webInterceptor.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The default handling runs first, then the interceptor sees the event.
            super.onPageStarted(view, url, favicon);
            if (webInterceptor != null) {
                webInterceptor.onPageStarted(view, url, favicon);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (webInterceptor != null) {
                webInterceptor.onPageFinished(view, url);
            }
        }

        /** Only errors of the page itself are reported, not of its images or scripts. */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request,
                WebResourceError error) {
            super.onReceivedError(view, request, error);
            if (webInterceptor != null && request.isForMainFrame()) {
                webInterceptor.onReceivedError(view, error.getErrorCode(),
                        String.valueOf(error.getDescription()), request.getUrl().toString());
            }
        }
    }

    private class InterceptorChromeClient extends WebChromeClient {
        /** The first protocol handler that takes the chooser wins; with none the chooser is refused. */
        @Override
        public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                FileChooserParams fileChooserParams) {
            String[] types = fileChooserParams.getAcceptTypes();
            String acceptType = types != null && types.length > 0 ? types[0] : "*/*";
            // Only handlers already created by an earlier command of their protocol are asked; the
            // first that returns true keeps the callback.
            for (AbstractProtocolHandler handler : jsBridge.getHandlers()) {
                if (handler.openFileChooser(filePathCallback, acceptType)) {
                    return true;
                }
            }
            return false;
        }
    }
}
