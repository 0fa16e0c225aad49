/*
 * Receives the reply of an ad insertion request, hides the submit dialog and passes the outcome
 * on. On success the presenter handles the reply model. On error, only a VolleyError goes further:
 * it is wrapped in an AdInsertionSubmissionMessage and posted on the message bus, shown by the
 * view and reported to the presenter.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert.observers;

import com.android.volley.VolleyError;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.AdInsertionSubmissionMessage;
import com.oblera.scm.nextgenapp.models.InsertAdReplyApiModel;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;

import io.reactivex.observers.DisposableSingleObserver;

import timber.log.Timber;

public class InsertAdObserver extends DisposableSingleObserver<InsertAdReplyApiModel> {

    private final AdInsertContract.View contractView;
    private final AdInsertContract.AdInsertPresenter contractPresenter;

    public InsertAdObserver(final AdInsertContract.View contractView,
                            final AdInsertContract.AdInsertPresenter contractPresenter) {
        this.contractView = contractView;
        this.contractPresenter = contractPresenter;
    }

    @Override
    public void onSuccess(InsertAdReplyApiModel replyApiModel) {
        // The dialog is hidden before the presenter receives the reply, so the presenter's
        // handling runs with the dialog already closed.
        contractView.setSubmitDialog(false);
        contractPresenter.handleAdInsertResponse(replyApiModel);
    }

    @Override
    public void onError(Throwable error) {
        Timber.d(error.getMessage());
        if (contractView == null) {
            return;
        }
        contractView.setSubmitDialog(false);
        // Errors of any other type are logged and close the dialog, but neither the bus, the view
        // nor the presenter hears of them.
        if (error instanceof VolleyError) {
            VolleyError volleyError = (VolleyError) error;
            AdInsertionSubmissionMessage message = new AdInsertionSubmissionMessage(volleyError);
            M.getMessageBus().post(message);
            contractView.handleError(volleyError);
            contractPresenter.handleAdInsertError();
        }
    }

}
