/*
 * Receives the result of aborting an ad insertion and hides the submit dialog on the view. Success
 * and error end the same way: the Boolean result is not inspected, and the error case differs only
 * in logging the message. With a null view, both callbacks log and then return.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers;

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class AbortInsertAdObserver extends DisposableSingleObserver<Boolean> {

    private final AdInsertContract.View view;

    public AbortInsertAdObserver(AdInsertContract.View view) {
        this.view = view;
    }

    @Override
    public void onSuccess(Boolean wasAbortSuccess) {
        Timber.d("onSuccess: operation ad insert was cancelled");
        if (view == null) {
            return;
        }
        view.setSubmitDialog(false);
    }

    @Override
    public void onError(Throwable error) {
        Timber.d("onError: " + error.getMessage());
        if (view == null) {
            return;
        }
        view.setSubmitDialog(false);
    }

}
