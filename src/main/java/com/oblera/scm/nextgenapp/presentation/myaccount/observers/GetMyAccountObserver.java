/*
 * Receives the account response from a use case and spreads it over the account screen. On success
 * it hides the progress indicator, hands the account, ad statistics and ad counts to the view's
 * populate methods, then asks the actions listener to load alerts for that account. On error it
 * only hides the progress indicator. Both collaborators are given at construction and kept for the
 * observer's lifetime.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount.observers;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.AccountModel;
import com.oblera.scm.nextgenapp.domain.model.AccountsResponseModel;
import com.oblera.scm.nextgenapp.domain.model.AdCountsModel;
import com.oblera.scm.nextgenapp.domain.model.AdStatisticsModel;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountContract;

public class GetMyAccountObserver extends UseCaseObserver<AccountsResponseModel> {

    private AccountContract.UserActionsListener userActionsListener;
    private AccountContract.View view;

    public GetMyAccountObserver(AccountContract.UserActionsListener userActionsListener, AccountContract.View view) {
        this.userActionsListener = userActionsListener;
        this.view = view;
    }

    @Override
    public void onNext(AccountsResponseModel accounts) {
        super.onNext(accounts);

        view.setProgressIndicator(false);

        AccountModel accountModel = accounts.getAccount();
        AdStatisticsModel adStatisticsModel = accounts.getAdStatistic();
        AdCountsModel adCountsModel = accounts.getAdCounts();

        view.populateSocialNetworks(accountModel);
        view.populateUser(accountModel);
        view.populateStats(adStatisticsModel);
        view.populateMyAds(adCountsModel);
        view.populateHeader(accountModel);

        // Alerts are requested last, after the view is filled, and reuse the account model from
        // this response instead of fetching it again.
        userActionsListener.loadAlerts(accountModel);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);

        view.setProgressIndicator(false);
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }
}
