/*
 * Callbacks through which a web view client reports page start, commit-visible and errors.
 */
package com.oblera.scm.nextgenapp.presentation.webview;

public interface BasicWebViewClientView extends BaseWebViewClientView {
    void onPageStarted(String url);

    void onPageCommitVisible(String url);

    void onWebViewClientError(WebViewClientError webViewClientError);

}
