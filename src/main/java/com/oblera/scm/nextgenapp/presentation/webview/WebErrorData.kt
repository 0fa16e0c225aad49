/*
 * Holds the details of one WebView load failure: either the request and error objects, or the
 * legacy code, description and URL.
 */
package com.oblera.scm.nextgenapp.presentation.webview

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest

data class WebErrorData(
    val request: WebResourceRequest? = null,
    val error: WebResourceError? = null,
    val errorCode: Int? = -1,
    val description: String? = "",
    val failingUrl: String? = "",
)
