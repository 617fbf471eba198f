/*
 * Keeps a static map from protocol name to handler class and, on request, builds a new handler by
 * reflection and attaches it to the given web view before returning it. Registration may come from
 * any thread; lookups and creation only read the map.
 */
package com.solnevik.webview;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 协议注册表：H5 消息里的 "protocol" 名字对应一个 {@link AbstractProtocolHandler} 子类。
 * Each web view gets its own handler instance, made on the first message for that protocol
 * (see {@link JavaScriptBridge}); the class therefore needs a public no-argument constructor.
 */
public final class ProtocolDispatcher {

    /** The protocol name used when a message names none. */
    public static final String DEFAULT_PROTOCOL = "protocol";

    /**
     * A concurrent map, so registering while messages are being dispatched needs no lock; it
     * rejects null keys, which is why both lookups below check for null first.
     */
    private static final Map<String, Class<? extends AbstractProtocolHandler>> HANDLERS =
            new ConcurrentHashMap<>();

    private ProtocolDispatcher() {
    }

    /**
     * Registers (or replaces) the handler class for a protocol name.
     */
    public static void registerProtocolHandle(@NonNull String protocol,
            @NonNull Class<? extends AbstractProtocolHandler> handlerClass) {
        HANDLERS.put(protocol, handlerClass);
    }

    public static boolean isRegistered(@Nullable String protocol) {
        return protocol != null && HANDLERS.containsKey(protocol);
    }

    /**
     * Makes a handler for the protocol and attaches it to the web view.
     *
     * @return null when the protocol is not registered or the class cannot be instantiated
     */
    @Nullable
    static AbstractProtocolHandler createHandler(@Nullable String protocol,
            @NonNull CommonWebView webView) {
        if (protocol == null) {
            return null;
        }
        Class<? extends AbstractProtocolHandler> handlerClass = HANDLERS.get(protocol);
        if (handlerClass == null) {
            return null;
        }
        try {
            // Needs a reachable no-argument constructor: a missing or non-public one, or an
            // abstract class, throws a reflective exception and the method returns null.
            AbstractProtocolHandler handler = handlerClass.getDeclaredConstructor().newInstance();
            handler.init(webView);
            return handler;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
