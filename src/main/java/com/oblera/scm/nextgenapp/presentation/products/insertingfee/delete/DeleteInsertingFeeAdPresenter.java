/*
 * Forwards the delete screen's user actions to its view: confirming hands back the stored ad and
 * cancelling navigates back.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class DeleteInsertingFeeAdPresenter extends Presenter<DeleteInsertingFeeAdContract.View>
        implements DeleteInsertingFeeAdContract.UserActionsListener {

    private Ad ad;

    public void setAd(Ad ad) {
        this.ad = ad;
    }

    @Override public void initialize() {
        super.initialize();
    }

    @Override public void openDeleteAd() {
        getView().showDeleteAd(ad);
    }

    @Override public void navigateBack() {
        getView().navigateBack();
    }

    @Override public void destroy() {
        // Clearing the view detaches the fragment so this presenter no longer holds a reference to
        // it.
        setView(null);
    }
}
