/*
 * Wraps WebErrorData as one kind of WebViewClientError.
 */
package com.oblera.scm.nextgenapp.presentation.webview

data class WebError(val errorData: WebErrorData) : WebViewClientError()
