/*
 * Dispatches one protocol's messages by their cmd field. Subclasses register a Command per name
 * while the handler is initialised, and handleCommand looks the name up on each message. Names
 * with no command fall through to the web view's interceptor, so a protocol can handle some
 * commands itself and leave the rest to the screen.
 */
package com.solnevik.webview.protocol;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONObject;
import com.solnevik.webview.AbstractProtocolHandler;
import com.solnevik.webview.CommonWebView;
import com.solnevik.webview.JavaScriptBridge;
import com.solnevik.webview.WebViewInterceptor;

import java.util.HashMap;
import java.util.Map;

/**
 * A protocol handler that routes by the message's "cmd" to commands registered in
 * {@link #initProtocolHandler}; a command with no registration goes to the web view's
 * {@link WebViewInterceptor#handleAppCommand}.
 */
public abstract class MultiCommandProtocolHandler extends AbstractProtocolHandler {

    /** One command of a protocol. */
    public interface Command {
        /**
         * @param args   the message's "args", may be null
         * @param cmdObj the whole message
         */
        @Nullable
        Object execute(@Nullable JSONObject args, @NonNull JSONObject cmdObj);
    }

    /**
     * Filled during init and read in handleCommand; registering a name twice keeps the last
     * command.
     */
    private final Map<String, Command> commands = new HashMap<>();

    @Override
    protected void init(CommonWebView webView) {
        // The base class is set up for this web view before the subclass registers its commands.
        super.init(webView);
        initProtocolHandler(webView);
    }

    /** Registers this protocol's commands; runs once, when the handler is attached. */
    protected abstract void initProtocolHandler(@NonNull CommonWebView webView);

    protected void registerCommand(@NonNull String cmd, @NonNull Command command) {
        commands.put(cmd, command);
    }

    /**
     * @param cmdObj the whole message: "cmd", "args", ...
     */
    @Override
    public Object handleCommand(JSONObject cmdObj) {
        String cmd = cmdObj.getString(JavaScriptBridge.KEY_CMD);
        JSONObject args = cmdObj.getJSONObject(JavaScriptBridge.KEY_ARGS);
        // A missing cmd skips the lookup but still reaches the interceptor, with a null name; when
        // there is no interceptor the page gets null.
        Command command = cmd == null ? null : commands.get(cmd);
        if (command != null) {
            return command.execute(args, cmdObj);
        }
        WebViewInterceptor interceptor = webView == null ? null : webView.getWebInterceptor();
        return interceptor == null ? null : interceptor.handleAppCommand(webView, cmd, args, cmdObj);
    }
}
