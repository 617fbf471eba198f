/*
 * Subclasses MultiCommandProtocolHandler for CommonWebView, and its initProtocolHandler hook does
 * no setup of its own.
 */
package com.solnevik.tomo.widget.web

import com.solnevik.webview.CommonWebView
import com.solnevik.webview.protocol.MultiCommandProtocolHandler

class DefaultProtocolHandler : MultiCommandProtocolHandler() {
    override fun initProtocolHandler(webView: CommonWebView) {

    }
}
