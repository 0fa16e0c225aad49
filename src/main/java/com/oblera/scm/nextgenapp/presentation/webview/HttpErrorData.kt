/*
 * Pairs the request with the HTTP error response it received, and either field may be null.
 */
package com.oblera.scm.nextgenapp.presentation.webview

import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

data class HttpErrorData(
    val request: WebResourceRequest?,
    val errorResponse: WebResourceResponse?
)
