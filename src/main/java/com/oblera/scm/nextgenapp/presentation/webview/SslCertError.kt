/*
 * Wraps SslCertErrorData as one kind of WebViewClientError.
 */
package com.oblera.scm.nextgenapp.presentation.webview

data class SslCertError(val errorData: SslCertErrorData) : WebViewClientError()
