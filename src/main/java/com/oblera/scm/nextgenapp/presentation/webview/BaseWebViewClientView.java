/*
 * Empty marker interface extended by the web view client view interfaces.
 */
package com.oblera.scm.nextgenapp.presentation.webview;

public interface BaseWebViewClientView {

}
