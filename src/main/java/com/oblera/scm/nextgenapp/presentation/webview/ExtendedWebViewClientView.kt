/*
 * Adds page-finished, request-intercept and URL-override callbacks to the basic WebView client
 * view contract.
 */
package com.oblera.scm.nextgenapp.presentation.webview

import android.webkit.WebResourceRequest

interface ExtendedWebViewClientView : BasicWebViewClientView {
    fun onPageFinished(url: String)
    /**
     * The default values let callers pass only a url, only a request, or both.
     */
    fun shouldInterceptRequest(url: String = "", request: WebResourceRequest? = null)
    fun shouldOverrideUrlLoading(url: String = "", request: WebResourceRequest? = null): Boolean
}
