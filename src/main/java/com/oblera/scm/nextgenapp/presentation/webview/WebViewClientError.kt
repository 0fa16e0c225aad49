/*
 * Sealed root type for failures the WebView client reports to its view.
 */
package com.oblera.scm.nextgenapp.presentation.webview

sealed class WebViewClientError
