/*
 * Builds a javascript: URL that calls a JavaScript function, optionally qualified by an object
 * name, and loads it into the WebView after passing it to the analytics hook.
 */
package com.alnovia.auto.common.webview

import android.webkit.WebView

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop

/**
 * 功能描述:Android调用Js
 */
class AndroidToJsBridge {

    private val JS_COMMAND_PREFIX = "javascript:"


    /**
     * 处理调用的参数，传给js
     */
    fun execute(webView: WebView, className: String?, methodName: String?, vararg parameters: String) {
        // Example: className "app", methodName "show" and parameters "1" and "'a'" give
        // javascript:app.show(1,'a'); parameters are joined verbatim, so string arguments must
        // carry their own quotes.
        val command = StringBuilder(JS_COMMAND_PREFIX)
        if (!className.isNullOrEmpty()) {
            command.append("$className.")
        }
        if (!methodName.isNullOrEmpty()) {
            command.append("$methodName(")
            if (parameters.isNotEmpty()) {
                for (i in parameters.indices) {
                    command.append(parameters[i])
                    if (i < parameters.size - 1) {
                        command.append(",")
                    }
                }
            }
            command.append(")")
        }
        val jsUrl = command.toString()

        //预埋点
        JSHookAop.loadUrl(webView, jsUrl)

        webView.loadUrl(jsUrl)
    }
}
