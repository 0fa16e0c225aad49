/*
 * Drives the up-selling section: it decides whether the section is shown, loads products for a
 * category, and remembers the product and sub-code label the user picked. The setters and setView
 * must be called before initialize, which prepares the views and starts the load. Each selection
 * is mapped back to a ProductModel, reported to the ProductsListener as needing payment or not,
 * and announced through EventBusActions. The image flag is stored for the load and, when it
 * changes, can undo a selection whose product requires images.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.usecase.product.GetUpSellingProductList;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.mappers.ProductViewMapper;

public class UpSellingPresenter extends Presenter<UpSellingContract.View> implements UpSellingContract.UpSellingPresenter {

    /**
     * These product ids are compared with the selected row's id to choose the tracking event;
     * NON_PRODUCT marks the choice that needs no payment.
     */
    private static final String STANDARD_PRODUCT = "1031";
    private static final String ADVANCED_PRODUCT = "1032";
    private static final String PREMIUM_PRODUCT = "1033";
    private static final String NON_PRODUCT = "noproduct";

    private final GetUpSellingProductList getUpSellingProductList;
    private final ProductViewMapper productViewMapper;
    private AdInsertContract.ProductsListener productsListener;

    private ProductModel selectedProduct;
    private String selectedLabel;
    private String categoryCode;
    private boolean adHasImages;
    private UpSellingContract.EventBusActions eventBusActions;

    public UpSellingPresenter(GetUpSellingProductList getUpSellingProductList, ProductViewMapper productViewMapper) {
        this.getUpSellingProductList = getUpSellingProductList;
        this.productViewMapper = productViewMapper;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setAdHasImages(boolean adHasImages) {
        this.adHasImages = adHasImages;
    }

    public void setProductsListener(AdInsertContract.ProductsListener productsListener) {
        this.productsListener = productsListener;
    }

    public ProductModel getSelectedProduct() {
        return selectedProduct;
    }

    public String getSelectedLabel() {
        return selectedLabel;
    }

    public void setEventBusActions(UpSellingContract.EventBusActions eventBusActions) {
        this.eventBusActions = eventBusActions;
    }

    @Override
    public void initialize() {
        super.initialize();
        getView().prepareViews();

        // A null category hides the section without calling loadProduct.
        if (categoryCode != null) {
            loadProduct(categoryCode);
        } else {
            getView().setUpSellingVisibility(false);
        }
    }

    @Override
    public void loadProduct(String category) {
        if (category == null || category.isEmpty()) {
            getView().setUpSellingVisibility(false);
            return;
        }

        final Account account = M.getAccountManager().getAccount();
        // With no account the method returns and leaves the visibility as it was.
        if(account == null) return;

        // Professional accounts never see up-selling.
        if(account.professional) {
            getView().setUpSellingVisibility(false);
            return;
        }

        getView().setFeedbackVisibility(false);
        // The observer captures adHasImages as it is now; later changes reach the list only
        // through setImagesCondition.
        getUpSellingProductList.execute(new UpSellingObserver(getView(), productViewMapper, adHasImages), GetUpSellingProductList.Params.forCategory(category));
    }

    @Override
    public void setImagesCondition(boolean adHasImages) {
        this.adHasImages = adHasImages;
        if (getView() != null) {
            getView().updateImagesCondition(adHasImages);
        }
        // Example: the user picked a product that requires images, then the ad loses its images.
        // The list goes back to its first row and the listener is told no payment is needed.
        if(getSelectedProduct() != null && !this.adHasImages && getSelectedProduct().isImageRequired()) {
            getView().resetProductSelection();
            productsListener.requirePayment(false);
        }
    }

    @Override
    public void selectProduct(ProductView productView, String subCode) {
        // Only this variant sets the label. The other selectProduct clears it.
        this.selectedLabel = subCode;
        // The label is set before notifyProductSelection, so listeners that query the label while
        // being notified see the new value.
        this.selectedProduct = productViewMapper.map(productView);

        notifyProductSelection(productView.getId());
    }

    @Override
    public void selectProduct(ProductView productView) {
        this.selectedLabel = null;
        this.selectedProduct = productViewMapper.map(productView);

        notifyProductSelection(productView.getId());
    }

    @Override
    public void destroy() {
        getUpSellingProductList.dispose();
        setView(null);
    }

    /**
     * The tracking Ad carries only the category code, read from the ProductsListener.
     */
    private void notifyProductSelection(String productId) {
        final Category category = new Category();
        category.setCode(productsListener.getCategory());

        final Ad ad = new Ad();
        ad.setCategory(category);

        if (productId.equals(NON_PRODUCT)) {
            productsListener.requirePayment(false);
            eventBusActions.postEventSelectBasic(ad);
            return;
        } else {
            // An id matching none of the known products posts no event, but still reports that
            // payment is required.
            switch (productId) {
                case PREMIUM_PRODUCT:
                    eventBusActions.postEventSelectPremium(ad);
                    break;
                case ADVANCED_PRODUCT:
                    eventBusActions.postEventSelectAdvanced(ad);
                    break;
                case STANDARD_PRODUCT:
                    eventBusActions.postEventSelectStandard(ad);
                    break;
            }

            productsListener.requirePayment(true);
        }
    }

    @Override
    public boolean requirePayment() {
        // No selection, or the no-product choice, means no payment.
        return selectedProduct != null && !selectedProduct.getId().equals(NON_PRODUCT);
    }
}
