/*
 * Callback contract that a listener implements to react when the retry button is pressed.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.error;

public interface ErrorHandlerListener {
    void onRetryButtonClicked();
}
