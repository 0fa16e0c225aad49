/*
 * Logs each WebView callback with Timber and forwards it to the view passed in, choosing where it
 * goes by the view's runtime type. Page start, errors and commit-visible go to
 * BasicWebViewClientView. Page finish, URL overriding and request interception go to
 * ExtendedWebViewClientView. Failure callbacks are wrapped in WebError, HttpError or SslCertError
 * before delivery. Loading decisions and intercepted responses still come from the default
 * WebViewClient, so the view only observes them.
 */
package com.oblera.scm.nextgenapp.presentation.webview

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import timber.log.Timber

/**
 * The view is fixed at construction, and the safe casts below skip any callback whose interface
 * the view does not implement.
 */
class YapoWebViewClient(private var webViewClientView: BaseWebViewClientView) : WebViewClient() {

    override fun onPageStarted(view: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(view, url, bitmap)
        Timber.d("onPageStarted: url = %s", url)
        (webViewClientView as? BasicWebViewClientView)?.onPageStarted(url)
    }

    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        Timber.d("onPageFinished: url = %s", url)
        (webViewClientView as? ExtendedWebViewClientView)?.onPageFinished(url)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        Timber.d("shouldOverrideUrlLoading: WebResourceRequest = %s", request)
        (webViewClientView as? ExtendedWebViewClientView)?.shouldOverrideUrlLoading(request = request)
        // The view's handling does not change the result: the default value is returned, so
        // whether WebView loads the URL is decided as usual.
        return super.shouldOverrideUrlLoading(view, request)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        Timber.d("Deprecated/shouldOverrideUrlLoading: url = %s", url)
        (webViewClientView as? ExtendedWebViewClientView)?.shouldOverrideUrlLoading(url ?: "")
        return super.shouldOverrideUrlLoading(view, url)
    }

    override fun shouldInterceptRequest(
        view: WebView?,
        request: WebResourceRequest?,
    ): WebResourceResponse? {
        Timber.d("shouldInterceptRequest: WebResourceRequest = %s", request)
        (webViewClientView as? ExtendedWebViewClientView)?.shouldInterceptRequest(request = request)
        // The default response is returned, so the view can observe the request but not replace
        // its response.
        return super.shouldInterceptRequest(view, request)
    }

    @Suppress("OverridingDeprecatedMember")
    override fun shouldInterceptRequest(view: WebView?, url: String?): WebResourceResponse? {
        Timber.d("Deprecated/shouldInterceptRequest: url = %s", url)
        (webViewClientView as? ExtendedWebViewClientView)?.shouldInterceptRequest(url ?: "")
        return super.shouldInterceptRequest(view, url)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?,
    ) {
        // The error data carries the request and error objects, while errorCode stays at -1 and
        // the text fields stay empty.
        super.onReceivedError(view, request, error)
        Timber.d(
            "onReceivedError: WebResourceRequest = %s / WebResourceError = %s",
            request,
            error,
        )
        (webViewClientView as? BasicWebViewClientView)?.onWebViewClientError(
            WebError(WebErrorData(request, error)),
        )
    }

    @Suppress("OverridingDeprecatedMember")
    override fun onReceivedError(
        view: WebView?,
        errorCode: Int,
        description: String?,
        failingUrl: String?,
    ) {
        // The legacy overload fills only errorCode, description and failingUrl, so request and
        // error stay null in WebErrorData.
        super.onReceivedError(view, errorCode, description, failingUrl)
        Timber.d(
            "Deprecated/onReceivedError: errorCode = %s / description = %s / failingUrl = %s",
            errorCode,
            description,
            failingUrl,
        )
        (webViewClientView as? BasicWebViewClientView)?.onWebViewClientError(
            WebError(
                WebErrorData(
                    errorCode = errorCode,
                    description = description,
                    failingUrl = failingUrl,
                ),
            ),
        )
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        Timber.d(
            "onReceivedHttpError: WebResourceRequest = %s / WebResourceResponse = %s",
            request.toString(),
            errorResponse.toString(),
        )
        // The safe cast decides delivery, and HttpErrorData keeps the request and response as
        // received, nulls included.
        webViewClientView.let {
            (webViewClientView as? BasicWebViewClientView)?.onWebViewClientError(
                HttpError(HttpErrorData(request, errorResponse)),
            )
        }
    }

    /**
     * super is not called, so the handler is not answered in this method and goes to the view
     * inside SslCertErrorData. The hard cast requires the view to be a BasicWebViewClientView, or
     * a ClassCastException is thrown.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
        Timber.d("onReceivedSslError: SslErrorHandler = %s / SslError = %s", handler, error)
        webViewClientView.let {
            (webViewClientView as BasicWebViewClientView).onWebViewClientError(
                SslCertError(
                    SslCertErrorData(
                        handler,
                        error,
                    ),
                ),
            )
        }
    }

    /**
     * This also uses a hard cast, so a view that is not a BasicWebViewClientView throws
     * ClassCastException, and the url passed on may be null.
     */
    override fun onPageCommitVisible(view: WebView?, url: String?) {
        super.onPageCommitVisible(view, url)
        (webViewClientView as BasicWebViewClientView).onPageCommitVisible(url)
    }
}
