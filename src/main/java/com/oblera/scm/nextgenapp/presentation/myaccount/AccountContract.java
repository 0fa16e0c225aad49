/*
 * Groups three interfaces that split the account screen into a view, a presenter and an event
 * sender. AccountPresenter implements UserActionsListener and drives View through its prepare,
 * populate, show and set calls. Page and click events go out through EventBusActions, which is
 * package-private.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import android.graphics.Bitmap;

import com.oblera.scm.nextgenapp.backend.containers.SearchParametersContainer;
import com.oblera.scm.nextgenapp.backend.managers.AccountManager;
import com.oblera.scm.nextgenapp.database.SavedSearchesList;
import com.oblera.scm.nextgenapp.domain.model.AccountModel;
import com.oblera.scm.nextgenapp.domain.model.AdCountsModel;
import com.oblera.scm.nextgenapp.domain.model.AdStatisticsModel;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class AccountContract {

    public interface View extends Presenter.View {

        /**
         * loadInfo calls this first, before any data is loaded.
         */
        void prepareViews();
        void prepareStatisticsViews();
        /**
         * Receives the number of saved searches, which is 0 when there are none.
         */
        void prepareSavedSearchesViews(int savedSearchesTotal);

        void populateUser(AccountModel accountModel);

        void populateMyAds(AdCountsModel adCountsModel);

        void populateStats(AdStatisticsModel adStatisticsModel);

        void populateSavedAds(int savedAdsTotal);

        void populateSavedSearches(SavedSearchesList savedSearches);

        void populateHeader(AccountModel accountModel);

        void populateSocialNetworks(AccountModel accountModel);

        /**
         * Receives the position passed to openSavedSearch, unchanged.
         */
        void showSavedSearch(int position);

        void showMyAds();

        void showEditAccount();

        /**
         * loadAccountInfo turns this on when the account request starts.
         */
        void setProgressIndicator(boolean active);

        void populateProfilePicture(Bitmap profilePicture);

        void populateBlurredBackdrop(Bitmap blurredBackdrop);

        void setSavedSearchesVisibility(boolean visible);

        /**
         * loadAlerts sets this from the account's professional check.
         */
        void setAlertPackVisibility(boolean visible);

        void showSavedSearches();

        void showSavedAds();

        /**
         * Receives the account manager itself, so the view reads the counters from it directly.
         */
        void updateCountersSavedSearches(AccountManager accountManager);
    }

    public interface UserActionsListener {
        void loadInfo();

        void loadAccountInfo();

        void loadLocalInfo();

        void updateCountersSavedSearches();

        void updateAccountInfoIfNeeded();

        void openMyAds();

        void openEditAccount();

        void openSavedAds();

        void openSavedSearches();

        void openSavedSearch(int position);

        /**
         * true shows the saved searches section and posts a page event; false only hides it.
         */
        void expandSavedSearches(boolean expanded);

        void loadAlerts(AccountModel account);

        void startUpdateCounters();

        void sendEventPageMyAccount();

        void updateSaveSearch(SearchParametersContainer searchParametersContainer);
    }

    interface EventBusActions {

        void register();

        void unregister();

        void postEventPageMySavedSearches();

        void postEventClickMyAccountsAds();

        void postEventClickMyProfile();

        void postEventPageMyAccount();
    }
}
