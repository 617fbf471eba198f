/*
 * Base for handlers that answer commands for a CommonWebView and can also take its file-chooser
 * and activity-result events. init must run before the other methods, because it stores the web
 * view and takes from it the bridge and context that subclasses read from these fields. Subclasses
 * must implement handleCommand, while the two event hooks return false unless they are overridden.
 */
package com.solnevik.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

import com.alibaba.fastjson.JSONObject;

/**
 * 代理webview的部分事件
 */
public abstract class AbstractProtocolHandler {
    protected CommonWebView webView;
    protected Context context;
    protected JavaScriptBridge jsBridge;

    protected void init(CommonWebView webView) {
        this.webView = webView;
        this.jsBridge = webView.getJsBridge();
        this.context = webView.getContext();
    }

    /**
     * 处理当前请求
     *
     * @param args
     */
    public abstract Object handleCommand(JSONObject args);


    /**
     * 打开文件回调
     *
     * @param filePathCallback
     * @param acceptType
     */
    public boolean openFileChooser(ValueCallback<Uri[]> filePathCallback, String acceptType) {
        return false;
    }


    /**
     * Activity结果回调
     *
     * @param activity
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public boolean onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        return false;
    }
}
