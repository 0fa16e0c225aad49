package com.oblera.scm.nextgenapp.presentation.webview

/**
 * Sealed, so a `when` over WebError, HttpError and SslCertError needs no else branch.
 */
sealed class WebViewClientError

class WebError(val webErrorData: WebErrorData) : WebViewClientError()
class HttpError(val httpErrorData: HttpErrorData) : WebViewClientError()
class SslCertError(val sslErrorData: SslCertErrorData) : WebViewClientError()
