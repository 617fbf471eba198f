/*
 * Wraps one web view in a frame layout, passes URLs through the screen's interceptor to fill
 * placeholders, and tears the web view down when the component is detached. The web view field is
 * the shared state: every public method checks it and does nothing once it is null, so the working
 * order is create, set interceptor, load, then destroy.
 */
package com.solnevik.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Layout holder of one {@link CommonWebView}, used in layouts instead of a bare WebView.
 * The web view is made with the component and destroyed when the component leaves the window
 * (or on {@link #destroy()}); after that {@link #peekWebView()} returns null.
 */
public class WebComponent extends FrameLayout {

    @Nullable
    private CommonWebView webView;
    @Nullable
    private WebViewInterceptor interceptor;

    public WebComponent(@NonNull Context context) {
        this(context, null);
    }

    public WebComponent(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WebComponent(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // In the layout editor no web view is made, so the field stays null and every method below
        // is a no-op.
        if (!isInEditMode()) {
            webView = new CommonWebView(context);
            addView(webView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** The web view, or null once destroyed. */
    @Nullable
    public CommonWebView peekWebView() {
        return webView;
    }

    /** Same as {@link #peekWebView()}. */
    @Nullable
    public CommonWebView getCurrentWebView() {
        return webView;
    }

    public void setWebInterceptor(@Nullable WebViewInterceptor interceptor) {
        this.interceptor = interceptor;
        // After destroy the interceptor is only stored; while the view lives, each call hooks it
        // in and reports the existing view to it again.
        if (webView != null) {
            webView.setWebInterceptor(interceptor);
            if (interceptor != null) {
                interceptor.onWebViewCreated(webView);
            }
        }
    }

    @Nullable
    public WebViewInterceptor getWebInterceptor() {
        return interceptor;
    }

    /**
     * Loads the URL after filling its {@code {{name}}} placeholders through the interceptor.
     */
    public void loadUrl(@NonNull String url) {
        if (webView == null) {
            return;
        }
        String finalUrl = url;
        if (interceptor != null && WebViewInterceptor.hasPlaceHolder(url)) {
            String replaced = interceptor.replacePlaceHolder(url);
            // A null or empty result keeps the original URL, braces included; with uid giving "7",
            // "page?id={{uid}}" loads as "page?id=7".
            if (replaced != null && !replaced.isEmpty()) {
                finalUrl = replaced;
            }
        }
        webView.loadUrl(finalUrl);
    }

    public void destroy() {
        CommonWebView view = webView;
        if (view == null) {
            return;
        }
        // Cleared first so a second call, including the one from onDetachedFromWindow, stops at
        // the null check; the view is unhooked, stopped and taken out of the layout before it is
        // destroyed.
        webView = null;
        view.setWebInterceptor(null);
        view.stopLoading();
        removeView(view);
        view.destroy();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Detaching is final: attaching the component again does not make a new web view.
        destroy();
    }
}
