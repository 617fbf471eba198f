/*
 * Gives CommonWebView one command entry point, which returns null whatever command or arguments
 * arrive.
 */
package com.solnevik.tomo.widget.web

import com.alibaba.fastjson.JSONObject
import com.solnevik.webview.CommonWebView

object WebExecutor {
    fun processCommand(webView: CommonWebView?, command: String?, args: JSONObject?, cmdObj: JSONObject?): Any? {
        return null
    }
}
