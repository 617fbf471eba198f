/*
 * Screens subclass it to serve their web component. WebComponent calls hasPlaceHolder and then
 * replacePlaceHolder, which asks getPlaceHolderValue once per match, left to right. Unhandled page
 * commands arrive through handleAppCommand, whose command name is null when the message carries no
 * cmd. The event hooks do nothing by default, and shouldOverrideUrlLoading lets the web view load
 * everything.
 */
package com.solnevik.webview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * What a screen adds to a {@link WebComponent}: its activity and user, app commands from the page
 * that no protocol handler took, downloads, URL placeholders, and page events.
 * Set with {@link WebComponent#setWebInterceptor}.
 */
public abstract class WebViewInterceptor {

    /** {@code {{name}}} in a URL is a placeholder for {@link #getPlaceHolderValue}. */
    private static final Pattern PLACEHOLDER = Pattern.compile("\\{\\{([^}]+)\\}\\}");

    @NonNull
    protected final WebComponent webComponent;

    public WebViewInterceptor(@NonNull WebComponent webComponent) {
        this.webComponent = webComponent;
    }

    @NonNull
    public WebComponent getWebComponent() {
        return webComponent;
    }

    public abstract Activity getActivity();

    public abstract String getUserId();

    /** The page started a download (a link to a file). */
    public abstract void handleWebDownload(Context context, String iconUrl, String title,
            String downloadUrl);

    /**
     * A command from the page that no protocol handler took.
     *
     * @param cmdArgs the message's "args", may be null
     * @param cmdObj  the whole message
     * @return the answer for the page (sent back when the message has a callbackId)
     */
    @Nullable
    public abstract Object handleAppCommand(@Nullable CommonWebView webView, String cmdName,
            @Nullable JSONObject cmdArgs, JSONObject cmdObj);

    /** The value for {@code {{keyName}}} in a URL. */
    public abstract String getPlaceHolderValue(String keyName);

    /**
     * Fills every {@code {{name}}} placeholder of the URL from {@link #getPlaceHolderValue}.
     * {@link WebComponent#loadUrl} only calls this for URLs that contain a placeholder, and keeps
     * the URL as it was when this returns an empty string.
     */
    public String replacePlaceHolder(String url) {
        // A name is one or more characters other than '}', so "{{}}" stays as text; in
        // "a={{x}}&b={{y}}" with x giving "1" and y null, the result is "a=1&b=".
        Matcher matcher = PLACEHOLDER.matcher(url);
        StringBuffer sb = new StringBuffer();
        while (matcher.find()) {
            String value = getPlaceHolderValue(matcher.group(1));
            // quoteReplacement makes a '$' or '\' in a value literal rather than a group
            // reference; a null value becomes an empty string.
            matcher.appendReplacement(sb, Matcher.quoteReplacement(value == null ? "" : value));
        }
        // Copies the text after the last match; without it everything after the final placeholder
        // would be lost.
        matcher.appendTail(sb);
        return sb.toString();
    }

    static boolean hasPlaceHolder(String url) {
        // Null counts as having no placeholder; find looks for one match anywhere, not a
        // whole-string match.
        return url != null && PLACEHOLDER.matcher(url).find();
    }

    /** The page reported the result of a share it started. */
    public void onShareEvent(String name, boolean isSuccess) {
    }

    /** Called once the component has made its web view. */
    public void onWebViewCreated(CommonWebView webView) {
    }

    /** @return true when the navigation was handled here and the web view must not load it */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // False by default, so the web view loads every URL itself unless a subclass claims it.
        return false;
    }

    public void onPageStarted(WebView view, String url, Bitmap favicon) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    /** The page itself (main frame) failed to load. */
    public void onReceivedError(WebView view, int errorCode, String description,
            String failingUrl) {
    }
}
