/*
 * Defines how the up-selling screen and its presenter talk to each other. View is what the
 * presenter calls on the fragment, UpSellingPresenter is what the fragment calls on the presenter,
 * and EventBusActions lets the presenter ask the view layer to post a tracking event for each
 * product tier that is picked.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;

import java.util.List;

public interface UpSellingContract {

    interface View extends Presenter.View {
        void setFeedbackVisibility(boolean available);

        void setUpSellingVisibility(boolean available);

        void populateProducts(List<ProductView> products, boolean hasImages);

        void prepareViews();

        void showFeedbackSelectLabel();

        void updateImagesCondition(boolean adHasImages);

        void resetProductSelection();
    }

    interface UpSellingPresenter {
        void loadProduct(String category);

        void setImagesCondition(boolean adHasImages);

        /**
         * The productCode variant is used when the click carries a sub-product code.
         */
        void selectProduct(ProductView productModel, String productCode);

        void selectProduct(ProductView productModel);

        boolean requirePayment();
    }

    interface EventBusActions {
        void postEventSelectBasic(Ad ad);

        void postEventSelectStandard(Ad ad);

        void postEventSelectAdvanced(Ad ad);

        void postEventSelectPremium(Ad ad);
    }
}
