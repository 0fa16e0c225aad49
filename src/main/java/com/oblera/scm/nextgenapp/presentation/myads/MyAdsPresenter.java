/*
 * Drives the my-ads screen. Each user action either goes straight to a View navigation call or
 * runs one of three use cases, with an observer that reports back to the View. Loading and
 * reviving turn the progress indicator on first. The View and the event-bus target are set from
 * outside before initialize, which starts the first load. destroy disposes every use case and
 * drops the View.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.config.vertical.Cars;
import com.oblera.scm.nextgenapp.config.vertical.Jobs;
import com.oblera.scm.nextgenapp.domain.usecase.myads.GetMyAdsUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.myads.ReviveAdUseCase;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetInsertingFeeProduct;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.myads.observers.GetInsertingFeeProductObserver;
import com.oblera.scm.nextgenapp.presentation.myads.observers.GetMyAdsObserver;
import com.oblera.scm.nextgenapp.presentation.myads.observers.ReviveAdObserver;

import timber.log.Timber;

public class MyAdsPresenter extends Presenter<MyAdsContract.View> implements MyAdsContract.UserActionsListener {

    private final GetInsertingFeeProduct getInsertingFeeProduct;
    private final GetMyAdsUseCase getMyAds;
    private final ReviveAdUseCase reviveAdUseCase;

    /**
     * Set by the fragment after construction. sendEventPageMyAds allows it to be null, but
     * openBump calls it directly, so it must be set first.
     */
    private MyAdsContract.EventBusActions eventBusActions;

    public MyAdsPresenter(
            GetInsertingFeeProduct getInsertingFeeProduct,
            GetMyAdsUseCase getMyAdsUseCase,
            ReviveAdUseCase reviveAdUseCase) {
        this.getInsertingFeeProduct = getInsertingFeeProduct;
        this.getMyAds = getMyAdsUseCase;
        this.reviveAdUseCase = reviveAdUseCase;
    }

    @Override
    public void initialize() {
        super.initialize();
        loadAds();
    }

    public void setEventBusActions(MyAdsContract.EventBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    @Override
    public void loadAds() {
        // Ads are requested for the id from getAccountId(), and an observer built on the current
        // View receives the result.
        getView().setProgressIndicator(true);
        getMyAds.execute(new GetMyAdsObserver(getView()),
                GetMyAdsUseCase.Params.forUser(M.getAccountManager().getAccountId()));
    }

    @Override
    public void openAdDetail(PrivateAd privateAd) {
        getView().showAdDetail(privateAd);
    }

    @Override
    public void deleteAd(Ad ad) {
        // Only inserting-fee ads in a cars category go to the special delete screen first. An
        // inserting-fee ad outside cars, or a cars ad without the fee, gets the plain dialog.
        if (ad.isInsertingFee && Cars.isCarsCategory(ad.category.code)) {
            getView().showDeleteInsertingFeeAd(ad);
        } else {
            getView().showDeleteDialog(ad);
        }
    }

    @Override
    public void openDeleteAdDialog(Ad ad) {
        // Reached when the inserting-fee delete screen returns OK, so the delete ends in the
        // ordinary dialog.
        getView().showDeleteDialog(ad);
    }

    @Override
    public void openBump(Ad ad) {
        // The bump click event is posted before moving to the bump screen.
        eventBusActions.postEventClickBump();
        getView().showProductBump(ad);
    }

    @Override
    public void openCombos(Ad ad) {
        getView().showProductCombos(ad);
    }

    @Override
    public void openEditAd(PrivateAd privateAd) {
        // The flag comes only from Jobs.isJobsCategoryOffer. Such an ad with canEdit false gets
        // the insert dialog instead of the editor, and every other ad goes straight to editing.
        boolean isJobsCarOrInmo = Jobs.isJobsCategoryOffer(privateAd.ad.category.code);
        if (isJobsCarOrInmo && !privateAd.ad.canEdit) {
            getView().redirectToAdInsertDialog(privateAd);
        } else {
            getView().showEditAd(privateAd);
        }
    }

    @Override
    public void reviveAd(Ad ad) {
        getView().setProgressIndicator(true);
        // The observer gets this presenter as well as the View, and the ad is named by
        // getCleanPrivateId() together with the account id.
        reviveAdUseCase.execute(new ReviveAdObserver(getView(), this),
                ReviveAdUseCase.Params.use(M.getAccountManager().getAccountId(),
                        ad.getCleanPrivateId()));
    }

    @Override
    public void fetchInsertingFeeProduct(Ad ad) {
        Timber.d("fetchInsertingFeeProduct ad %s", ad.getCleanPrivateId());
        // The product is looked up by the ad's category code, and the observer is given the ad
        // along with the View.
        getInsertingFeeProduct.execute(
                new GetInsertingFeeProductObserver(ad, getView()), GetInsertingFeeProduct.Params
                        .forCategory(ad.category.code));
    }

    @Override
    public void openAdInsert() {
        getView().showAdInsert();
    }

    @Override
    public void sendEventPageMyAds() {
        if (eventBusActions != null) {
            eventBusActions.postEventPageMyAds();
        }
    }

    @Override
    public void destroy() {
        getInsertingFeeProduct.dispose();
        getMyAds.dispose();
        reviveAdUseCase.dispose();
        setView(null);
    }
}
