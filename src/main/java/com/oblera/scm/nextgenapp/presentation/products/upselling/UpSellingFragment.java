/*
 * Hosts the up-selling product list inside a parent fragment that must implement
 * AdInsertContract.ProductsListener. The category code and the image flag travel in the fragment
 * arguments and are handed to the injected presenter, which loads products and calls back through
 * the View methods to show sections and fill the list. List clicks go to the presenter, and the
 * presenter asks this fragment to post bus events. The parent reaches the selection, the payment
 * state and the image flag through the UpSellingListener methods.
 */
package com.oblera.scm.nextgenapp.presentation.products.upselling;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertContract;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.core.SpaceItemDecorator;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.upselling.model.ProductView;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public class UpSellingFragment extends BaseFragment implements UpSellingContract.View, UpSellingContract.EventBusActions, UpSellingListener {

    private static final String ARG_CATEGORY_CODE = "arg-category-code";
    private static final String ARG_AD_HAS_IMAGES = "arg-ad-has-images";

    private UpSellingAdapter adapter;
    private AdInsertContract.ProductsListener productsListener;

    @Inject UpSellingPresenter presenter;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.layout_feedback) View feedback;
    @BindView(R.id.upselling) View upSelling;

    /**
     * Stores the inputs in arguments rather than fields, so initializePresenter can read them back
     * when the presenter is prepared.
     */
    public static UpSellingFragment newInstance(String category, boolean hasImages) {
        final Bundle bundle = new Bundle();
        bundle.putString(ARG_CATEGORY_CODE, category);
        bundle.putBoolean(ARG_AD_HAS_IMAGES, hasImages);
        final UpSellingFragment fragment = new UpSellingFragment();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_product_upselling;
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, following the dagger-android convention, so the
        // presenter exists before any lifecycle code that may use it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        try {
            // The parent fragment, not the activity, must implement ProductsListener; any other
            // parent fails here with a descriptive ClassCastException.
            productsListener = (AdInsertContract.ProductsListener) getParentFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(getParentFragment().toString() + " must implement AdInsertContract.ProductsListener");
        }
    }


    @Override
    protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    /**
     * The view and the event sink must be attached before initialize, because initialize
     * immediately calls prepareViews and may start loading.
     */
    private void initializePresenter() {
        presenter.setView(this);
        presenter.setEventBusActions(this);

        // Without a category argument, no category, image flag or listener reaches the presenter,
        // and initialize then hides the up-selling section.
        if(getArguments() != null && getArguments().containsKey(ARG_CATEGORY_CODE)) {
            final String categoryCode = getArguments().getString(ARG_CATEGORY_CODE);
            final boolean adHasImages = getArguments().getBoolean(ARG_AD_HAS_IMAGES);

            presenter.setCategoryCode(categoryCode);
            presenter.setAdHasImages(adHasImages);
            presenter.setProductsListener(productsListener);
        }

        presenter.initialize();
    }

    @Override
    public void prepareViews() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // getDimension returns pixels as a float; the cast truncates it for the spacing decorator.
        final int spaceHeight = (int) getResources().getDimension(R.dimen.divider_height);
        final SpaceItemDecorator itemDecorator = new SpaceItemDecorator(spaceHeight);

        recyclerView.addItemDecoration(itemDecorator);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Nested scrolling is turned off so the list scrolls together with the container around
        // it.
        recyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void populateProducts(List<ProductView> products, boolean adHasImages) {
        // Each call builds a fresh adapter and replaces the previous one. Clicks are routed to the
        // presenter variant that matches whether a sub-code came with them.
        adapter = new UpSellingAdapter(products, adHasImages, new ProductActions.UpSellingClick() {
            @Override
            public void onProductClick(ProductView productModel, String subCode) {
                presenter.selectProduct(productModel, subCode);
            }

            @Override
            public void onProductClick(ProductView productModel) {
                presenter.selectProduct(productModel);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setFeedbackVisibility(boolean available) {
        if(available) {
            feedback.setVisibility(View.VISIBLE);
        } else {
            feedback.setVisibility(View.GONE);
        }

    }

    @Override
    public void showFeedbackSelectLabel() {
        Snacks.show(getActivity(),getString(R.string.feedback_combo_label_selection), Snacks.ALERT);
    }

    @Override
    public void setUpSellingVisibility(boolean visible) {
        if(visible) {
            upSelling.setVisibility(View.VISIBLE);
        } else {
            upSelling.setVisibility(View.GONE);
        }
    }

    /**
     * Entry point for the parent when the ad's image state changes. The presenter records the flag
     * even if no adapter exists yet.
     */
    @Override
    public void setImagesStatus(boolean hasImages) {
        if (presenter == null) return;

        presenter.setImagesCondition(hasImages);
    }


    @Override
    public void updateImagesCondition(boolean hasImages) {
        // Before the products arrive there is no adapter. The flag still reaches the list later,
        // because the presenter passes adHasImages into populateProducts.
        if (adapter == null) return;

        adapter.updateImagesCondition(hasImages);
    }

    @Override
    public void resetProductSelection() {
        adapter.selectDefaultProduct();
    }

    /**
     * This is null unless the last pick came with a sub-code.
     */
    @Override
    public String getSelectedLabelCode() {
        return presenter.getSelectedLabel();
    }

    @Override
    public ProductModel getSelectedProduct() {
        return presenter.getSelectedProduct();
    }

    @Override
    public boolean requirePayment() {
        return presenter.requirePayment();
    }

    @Override
    public void showRequireLabelsError() {
        showFeedbackSelectLabel();
    }

    /**
     * The four post methods differ only in the tracking event type sent with the ad.
     */
    @Override
    public void postEventSelectBasic(Ad ad) {
        EventPostHandler.postBusEvent(EventType.CLICK_UP_SELLING_BASIC, ad);
    }

    @Override
    public void postEventSelectStandard(Ad ad) {
        EventPostHandler.postBusEvent(EventType.CLICK_UP_SELLING_STANDARD, ad);
    }

    @Override
    public void postEventSelectAdvanced(Ad ad) {
        EventPostHandler.postBusEvent(EventType.CLICK_UP_SELLING_ADVANCED, ad);

    }

    @Override
    public void postEventSelectPremium(Ad ad) {
        EventPostHandler.postBusEvent(EventType.CLICK_UP_SELLING_PREMIUM, ad);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes the pending product load and detaches the view, so a late result is not
        // delivered to this fragment.
        presenter.destroy();
    }
}
