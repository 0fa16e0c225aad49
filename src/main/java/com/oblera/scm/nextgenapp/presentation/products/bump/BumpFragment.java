/*
 * Shows the bump products of one ad and lets the user buy one. onPreparePresenter finds the views,
 * attaches the presenter and, when the Ad argument is present, hands it over and calls initialize.
 * The presenter then calls back prepareViews and either populateProducts or setFeedbackVisibility.
 * A tap on a card returns through bumpAd as showPayment.
 */
package com.oblera.scm.nextgenapp.presentation.products.bump;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;
import com.oblera.scm.nextgenapp.presentation.core.SpaceItemDecorator;
import com.oblera.scm.nextgenapp.presentation.products.ProductActions;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosAdapter;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

/**
 * Lists the bump products of one ad as product cards; buying one opens the payment summary.
 */
public class BumpFragment extends BaseFragment implements BumpPresenter.View {

    private static final String ARG_AD = "argAd";

    RecyclerView recyclerView;
    View feedback;

    @Inject BumpPresenter presenter;

    public static Fragment newInstance(Ad ad) {
        Fragment fragment = new BumpFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_AD, ad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public void onCreate(@Nullable Bundle savedInstanceState) {
        // Fills presenter through the host's supportFragmentInjector, which is why BumpActivity
        // implements HasSupportFragmentInjector.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_product_combos;
    }

    @Override protected void onPreparePresenter() {
        super.onPreparePresenter();
        // getView() must be non-null here, because these lookups read the inflated layout from
        // getLayoutId.
        recyclerView = getView().findViewById(R.id.recycler_view);
        feedback = getView().findViewById(R.id.layout_feedback);
        // Retry only reloads the products; prepareViews is not called again, so the spacing
        // decoration is added once.
        getView().findViewById(R.id.btn_retry).setOnClickListener(v -> presenter.loadProducts());
        // The view is attached before initialize, which calls back into it at once.
        presenter.setView(this);
        // Without the Ad argument the presenter is never initialized, so nothing loads and the
        // list stays empty.
        if (getArguments() != null && getArguments().containsKey(ARG_AD)) {
            presenter.setAd(getArguments().<Ad>getParcelable(ARG_AD));
            presenter.initialize();
        }
    }

    @Override public void prepareViews() {
        recyclerView.addItemDecoration(
                new SpaceItemDecorator((int) getResources().getDimension(R.dimen.divider_height)));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override public void populateProducts(Ad ad, List<ProductModel> products) {
        // The load answers asynchronously and may arrive after the fragment has left its activity;
        // the list is then left alone.
        if (!isAdded()) return;
        recyclerView.setAdapter(new CombosAdapter(products, new ProductActions.ComboClick() {
            // Both click forms buy the same product; a combo's label code is dropped.
            @Override public void onProductClick(ProductModel product, String action) {
                presenter.bumpAd(product);
            }

            @Override public void onProductClick(ProductModel product) {
                presenter.bumpAd(product);
            }
        }, ad));
    }

    @Override public void showPayment(Ad ad, ProductModel product) {
        startActivity(PaymentYapoActivity.newIntent(getActivity(), ad, product));
    }

    @Override public void setFeedbackVisibility(boolean visible) {
        feedback.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override public void onDestroy() {
        // Detaching first disposes the pending load and leaves late results without a view.
        presenter.destroy();
        super.onDestroy();
    }
}
