/*
 * Wraps HttpErrorData as one kind of WebViewClientError.
 */
package com.oblera.scm.nextgenapp.presentation.webview

data class HttpError(val errorData: HttpErrorData) : WebViewClientError()
