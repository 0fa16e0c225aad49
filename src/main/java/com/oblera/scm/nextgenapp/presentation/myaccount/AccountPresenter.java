/*
 * Drives the account screen. On initialize it prepares the views; for a signed-in user it fills
 * saved ad and saved search data from local storage, starts a counter refresh and requests the
 * account through GetMyAccountUseCase, whose result goes to GetMyAccountObserver. User actions
 * mostly call a view show method and post an event through EventBusActions. Account state comes
 * from the global M.getAccountManager(), not from fields here. setEventBusActions must run before
 * any call that posts an event, since the field starts as null.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.config.Professional;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.domain.model.AccountModel;
import com.oblera.scm.nextgenapp.domain.usecase.account.GetMyAccountUseCase;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.myaccount.observers.GetMyAccountObserver;

public class AccountPresenter extends Presenter<AccountContract.View> implements AccountContract.UserActionsListener {

    /**
     * The same use case is used for the presenter's whole life and is disposed in destroy.
     */
    private GetMyAccountUseCase getMyAccount;
    private AccountContract.EventBusActions eventBusActions;

    public AccountPresenter(GetMyAccountUseCase getMyAccount) {
        this.getMyAccount = getMyAccount;
    }

    public void setEventBusActions(AccountContract.EventBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    @Override
    public void initialize() {
        super.initialize();
        loadInfo();
    }

    @Override
    public void loadInfo() {
        // The views are prepared before the sign-in check, so signed-out users get them too.
        getView().prepareViews();
        getView().prepareStatisticsViews();
        if (M.getAccountManager().isSignedIn()) {
            loadLocalInfo();
            // Local data goes first so the screen shows it while the account request is still
            // running.
            loadAccountInfo();
        }
        // These two calls run whether or not the user is signed in.
        updateCountersSavedSearches();
        updateAccountInfoIfNeeded();
    }

    @Override
    public void loadAccountInfo() {
        getView().setProgressIndicator(true);
        // The observer gets both this presenter and the view, and the account ID is read at the
        // moment of the call.
        getMyAccount.execute(new GetMyAccountObserver(this, getView()),
            GetMyAccountUseCase.Params.forUser(M.getAccountManager().getAccountId()));
    }

    @Override
    public void loadLocalInfo() {
        // Only the number of saved ad IDs reaches the view, not the list itself.
        int savedAdsNumber = M.getAccountManager().getSavedAdsManager().getIdList().size();
        getView().populateSavedAds(savedAdsNumber);

        SavedSearchesList savedSearchesList = M.getAccountManager().getSavedSearchesList();
        getView().populateSavedSearches(savedSearchesList);
        startUpdateCounters();
    }

    @Override
    public void startUpdateCounters() {
        if (M.getAccountManager() != null) {
            M.getAccountManager().startCountersUpdate();
        }
    }

    @Override
    public void updateCountersSavedSearches() {
        // Does nothing when either the manager or its saved searches list is null.
        if (M.getAccountManager() != null && M.getAccountManager().getSavedSearchesList() != null) {
            int savedSearchesNumber = M.getAccountManager().getSavedSearchesList().size();
            // Example: 0 saved searches hides the section and posts no event; 3 shows it, posts
            // the page event, passes 3 to prepareSavedSearchesViews and lets the view read the
            // counters.
            if (savedSearchesNumber == 0) {
                expandSavedSearches(false);
                getView().prepareSavedSearchesViews(0);
            } else {
                expandSavedSearches(true);
                getView().prepareSavedSearchesViews(savedSearchesNumber);
                getView().updateCountersSavedSearches(M.getAccountManager());
            }
        }
    }

    @Override
    public void updateAccountInfoIfNeeded() {
        if (M.getAccountManager() != null) {
            M.getAccountManager().updateAccountInfoIfNeeded();
        }
    }

    @Override
    public void updateSaveSearch(SearchParametersContainer searchParametersContainer) {
        // Hands the container to the manager's saved searches list to update.
        M.getAccountManager().getSavedSearchesList().update(searchParametersContainer);
    }

    @Override
    public void openMyAds() {
        getView().showMyAds();

        // The view is told first and the event is posted after it, so eventBusActions must be set
        // by then.
        eventBusActions.postEventClickMyAccountsAds();
    }

    @Override
    public void openEditAccount() {
        getView().showEditAccount();

        eventBusActions.postEventClickMyProfile();
    }

    @Override
    public void openSavedSearch(int position) {
        getView().showSavedSearch(position);
    }

    @Override
    public void openSavedAds() {
        getView().showSavedAds();
    }

    @Override
    public void expandSavedSearches(boolean expanded) {
        getView().setSavedSearchesVisibility(expanded);
        if (expanded) {
            eventBusActions.postEventPageMySavedSearches();
        }
    }

    @Override
    public void openSavedSearches() {
        getView().showSavedSearches();
    }

    @Override
    public void loadAlerts(AccountModel account) {
        // Passes the account and four fixed codes to the professional check; only its boolean
        // result is used.
        if (Professional.isPro(account, "2020", "2040", "1240", "1220")) {
            getView().setAlertPackVisibility(true);
        } else {
            getView().setAlertPackVisibility(false);
        }
    }

    @Override
    public void sendEventPageMyAccount() {
        eventBusActions.postEventPageMyAccount();
    }

    @Override
    public void destroy() {
        // Detaches the view first, then disposes the account use case.
        setView(null);
        getMyAccount.dispose();
    }
}
