/*
 * Holds an SSL handler and error, and either may be null.
 */
package com.oblera.scm.nextgenapp.presentation.webview

import android.net.http.SslError
import android.webkit.SslErrorHandler

data class SslCertErrorData(val handler: SslErrorHandler?, val error: SslError?)
