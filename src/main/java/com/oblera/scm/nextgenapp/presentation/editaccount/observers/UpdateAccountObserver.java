package com.oblera.scm.nextgenapp.presentation.editaccount.observers;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountContract;

/***************************************************************************
 * Observer to notify the user if the account was updated successfully
 **************************************************************************/
public class UpdateAccountObserver extends UseCaseObserver<AccountsResponseModel> {

    /**
     * Both collaborators are set once in the constructor and must be non-null before any callback,
     * because neither callback checks them.
     */
    private EditAccountContract.View view;
    private EditAccountContract.UserActionListener actionListener;

    /**
     * Instantiate the Observer
     * @param view view whose progress indicator is hidden once the update finishes
     * @param actionListener notified of success or error by passing true or false to its feedback method
     */
    public UpdateAccountObserver(EditAccountContract.View view, EditAccountContract.UserActionListener actionListener){
        this.view = view;
        this.actionListener = actionListener;
    }

    /**
     * This method is called with the parsed AccountsResponseModel; it hides the progress indicator
     * and passes true to the feedback method of the actionListener
     * @param accountsResponse the parsed response
     */
    @Override
    public void onNext(AccountsResponseModel accountsResponse) {
        // The base observer handles the value first. The progress indicator is hidden on both the
        // success and the error path, so it does not stay visible after a finished update.
        super.onNext(accountsResponse);
        view.setProgressIndicator(false);
        // Success passes no error, so the listener gets null as the second argument.
        actionListener.feedbackUpdateAccount(true, null);
    }

    /**
     * This method is called if an error happens on updating the account; it hides the progress indicator
     * and notifies the actionListener that handles the error case
     * @param e exception information of the error that happened
     */
    @Override
    public void onError(Throwable e) {
        super.onError(e);
        view.setProgressIndicator(false);
        actionListener.feedbackUpdateAccount(false, e);
    }

}
