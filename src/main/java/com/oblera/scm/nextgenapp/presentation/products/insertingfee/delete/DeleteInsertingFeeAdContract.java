/*
 * Pairs the delete-confirmation view's callbacks with the user actions its presenter handles:
 * going back, or confirming the ad to delete.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public class DeleteInsertingFeeAdContract {

    interface View extends Presenter.View {

        void navigateBack();

        void showDeleteAd(Ad ad);
    }

    interface UserActionsListener {

        void navigateBack();

        void openDeleteAd();
    }
}
