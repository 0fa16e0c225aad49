/*
 * Groups the three interfaces the my-ads screen is split across. The presenter implements
 * UserActionsListener and drives a View, and it reaches the analytics bus through EventBusActions,
 * which the fragment implements. EventBusActions is package-private, so only code in this package
 * can implement or call it.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import java.util.List;

public class MyAdsContract {

    /**
     * Kept apart from View and set on the presenter separately. openBump calls postEventClickBump
     * with no null check, so this object must be set before a bump click.
     */
    interface EventBusActions {
        void postEventPageMyAds();

        void postEventClickBump();
    }

    public interface View extends Presenter.View {
        void populateAds(List<PrivateAd> ads);

        void setProgressIndicator(boolean isLoading);

        void showAdDetail(PrivateAd privateAd);

        void showDeleteDialog(Ad ad);

        void showDeleteInsertingFeeAd(Ad ad);

        void showAdInsert();

        void showEditAd(PrivateAd privateAd);

        void successReviveAd();

        void redirectToAdInsertDialog(PrivateAd privateAd);

        void showEmptyList();

        void showProductBump(Ad ad);

        void showProductCombos(Ad ad);

        void showPayment(Ad ad, ProductModel product);

    }

    public interface UserActionsListener {

        void loadAds();

        void reviveAd(Ad ad);

        void openAdDetail(PrivateAd privateAd);

        void deleteAd(Ad ad);

        void openDeleteAdDialog(Ad ad);

        void openAdInsert();

        void openEditAd(PrivateAd privateAd);

        void fetchInsertingFeeProduct(Ad ad);

        void openBump(Ad ad);

        void openCombos(Ad ad);

        void sendEventPageMyAds();

    }
}
