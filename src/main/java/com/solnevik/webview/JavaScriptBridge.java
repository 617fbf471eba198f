/*
 * Receives JSON commands from page script and routes each on the main thread. A command goes to a
 * protocol handler, created lazily and cached per protocol, or to the interceptor when no handler
 * exists. When a callbackId is present, a script hands the result back to the page. dispatch can
 * also be called directly from native code.
 */
package com.solnevik.webview;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The object H5 pages talk to, exposed as {@code window.NativeBridge}.
 * <p>
 * A page sends {@code NativeBridge.postMessage(json)} with
 * {@code {"protocol": "...", "cmd": "...", "args": {...}, "callbackId": "..."}}.
 * "protocol" picks the handler registered in {@link ProtocolDispatcher} (default "protocol");
 * with no such handler the command goes to the web view's {@link WebViewInterceptor#handleAppCommand}.
 * Commands run on the main thread. When the message has a callbackId, the result is sent back
 * through {@code window.NativeBridge.onResult(callbackId, result)}.
 */
public class JavaScriptBridge {

    public static final String JS_NAME = "NativeBridge";

    public static final String KEY_PROTOCOL = "protocol";
    public static final String KEY_CMD = "cmd";
    public static final String KEY_ARGS = "args";
    public static final String KEY_CALLBACK_ID = "callbackId";

    private final CommonWebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /** One handler per protocol for this web view, so handlers can keep state between commands. */
    private final Map<String, AbstractProtocolHandler> handlers = new HashMap<>();

    public JavaScriptBridge(@NonNull CommonWebView webView) {
        this.webView = webView;
    }

    /**
     * Entry point for the page. Malformed JSON is ignored.
     */
    @JavascriptInterface
    public void postMessage(final String message) {
        final JSONObject cmdObj;
        try {
            // Parse errors surface as runtime exceptions and drop the message silently; a message
            // that parses to no object is dropped as well.
            cmdObj = JSON.parseObject(message);
        } catch (RuntimeException e) {
            return;
        }
        if (cmdObj == null) {
            return;
        }
        // JavascriptInterface methods are called on a WebView background thread, so commands move
        // to the main looper; a call already on the main thread runs at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dispatch(cmdObj);
        } else {
            mainHandler.post(() -> dispatch(cmdObj));
        }
    }

    /**
     * Runs one command and, if it carries a callbackId, answers the page.
     *
     * @return the handler's result (may be null)
     */
    @Nullable
    public Object dispatch(@NonNull JSONObject cmdObj) {
        String protocol = cmdObj.getString(KEY_PROTOCOL);
        if (protocol == null || protocol.isEmpty()) {
            protocol = ProtocolDispatcher.DEFAULT_PROTOCOL;
        }
        Object result;
        AbstractProtocolHandler handler = getHandler(protocol);
        if (handler != null) {
            result = handler.handleCommand(cmdObj);
        } else {
            WebViewInterceptor interceptor = webView.getWebInterceptor();
            // cmd and args come out null when the message lacks them; with no interceptor the
            // result is null.
            result = interceptor == null ? null : interceptor.handleAppCommand(webView,
                    cmdObj.getString(KEY_CMD), cmdObj.getJSONObject(KEY_ARGS), cmdObj);
        }
        String callbackId = cmdObj.getString(KEY_CALLBACK_ID);
        // Example: {"cmd":"close","callbackId":"7"} runs under the default protocol and then
        // answers onResult("7", result), even when result is null.
        if (callbackId != null && !callbackId.isEmpty()) {
            sendResult(callbackId, result);
        }
        return result;
    }

    /**
     * Sends a result to {@code window.NativeBridge.onResult(callbackId, result)}; the result is
     * passed as JSON (null when there is none).
     */
    public void sendResult(@NonNull String callbackId, @Nullable Object result) {
        // The guards skip the call when the page has no onResult; both values are written as JSON,
        // so the id becomes a quoted, escaped string literal and a null result becomes null.
        String script = "window." + JS_NAME + " && window." + JS_NAME + ".onResult && window."
                + JS_NAME + ".onResult(" + JSON.toJSONString(callbackId) + ","
                + JSON.toJSONString(result) + ")";
        // Posted to the view so evaluateJavascript runs on its UI thread, whichever thread called
        // this.
        webView.post(() -> webView.evaluateJavascript(script, null));
    }

    @Nullable
    private AbstractProtocolHandler getHandler(@NonNull String protocol) {
        AbstractProtocolHandler handler = handlers.get(protocol);
        if (handler == null) {
            // When createHandler returns null nothing is cached, so it is asked again on the next
            // command of that protocol.
            handler = ProtocolDispatcher.createHandler(protocol, webView);
            if (handler != null) {
                handlers.put(protocol, handler);
            }
        }
        return handler;
    }

    /** Every handler of this web view, for forwarding activity results and file choosers. */
    @NonNull
    Iterable<AbstractProtocolHandler> getHandlers() {
        // Returns the map's live values view, holding only protocols that have received a command.
        return handlers.values();
    }
}
