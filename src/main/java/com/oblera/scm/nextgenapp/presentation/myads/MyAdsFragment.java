/*
 * Shows the user's ads in a pull-to-refresh list, turns screen events into presenter calls and
 * turns presenter requests into navigation. The presenter is injected in onAttach and wired to
 * this fragment as both view and event-bus target in onViewCreated. Its initialize there starts
 * the first load, and the adapter is created right after. Row actions reach the presenter through
 * the inner adapter manager, and the presenter answers through the View methods, which start
 * activities, show dialogs or swap list content. A flag kept in the saved state stops the
 * page-view event from being posted twice.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.oblera.scm.nextgenapp.P;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.domain.model.ProductModel;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailMappers;
import com.oblera.scm.nextgenapp.domain.model.addetail.AdDetailModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.PrivateAd;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.edit.ShowAdInsertDialog;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;
import com.oblera.scm.nextgenapp.presentation.core.RecyclerBaseFragment;
import com.oblera.scm.nextgenapp.presentation.myads.adapter.MyAdsAdapter;
import com.oblera.scm.nextgenapp.presentation.myads.model.MyAdItem;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivity;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete.DeleteInsertingFeeAdActivity;
import com.oblera.scm.nextgenapp.tracking.EventType;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.DeleteAdDialogFragment;
import com.oblera.scm.nextgenapp.ui.listeners.OnSignedInListener;
import com.oblera.scm.nextgenapp.utils.EventPostHandler;
import com.oblera.scm.nextgenapp.utils.Snacks;
import com.squareup.picasso.Picasso;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

public class MyAdsFragment extends RecyclerBaseFragment implements OnSignedInListener, MyAdsContract.EventBusActions, MyAdsContract.View {

    /**
     * Returned by activatePullToRefresh to turn pull-to-refresh on for this list.
     */
    private static final boolean PULL_TO_REFRESH_ENABLED = true;
    /**
     * Request code for the inserting-fee delete screen; onActivityResult matches it to go on to
     * the ordinary delete dialog.
     */
    private static final int REQUEST_CODE_DELETE_INSERTING_FEE_AD = 10001;

    /**
     * True once the page-view event is posted. It is saved and restored across recreation, so a
     * rotation does not post the event again. Both onSignedIn and postEventPageMyAds check it.
     */
    private boolean mViewEventPosted;
    /**
     * When true, the next onResume reloads the ads and clears the flag.
     */
    private boolean mNeedRefresh = false;
    private MyAdsAdapter mAdapter;

    /**
     * Taken in onActivityCreated and given to the adapter through provideImageLoader; it is null
     * before then.
     */
    private Picasso picasso;

    @BindView(R.id.layout_empty)
    View layoutEmpty;

    /**
     * Package-visible and not annotated; MyAdsFragment_MembersInjector assigns it during the
     * injection in onAttach.
     */
    MyAdsPresenter presenter;

    @Override
    public void onAttach(Context context) {
        // Injecting before super.onAttach makes the presenter available to every later lifecycle
        // step.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a recreated fragment gets a bundle; a new one keeps the default false.
        if (savedInstanceState != null) {
            mViewEventPosted = savedInstanceState.getBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, false);
        }

        picasso = Picasso.get();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs each time the view is rebuilt, including after the detach and attach in onSignedIn,
        // so each new view rewires the presenter and reloads the ads.
        initializePresenter();
        initializeAdapter();
        setBackgroundColor(R.color.my_ads_bg);
    }

    public static MyAdsFragment newInstance() {
        return new MyAdsFragment();
    }

    @Override
    public boolean activatePullToRefresh() {
        return PULL_TO_REFRESH_ENABLED;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(P.SignedInFragments.VIEW_EVENT_POSTED, mViewEventPosted);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSignedIn() {
        // Sign-in posts the page-view event at most once. presenter.sendEventPageMyAds ends in
        // postEventPageMyAds, which checks and sets the same flag, so the assignment here repeats
        // that guard.
        if (!mViewEventPosted) {
            presenter.sendEventPageMyAds();
            mViewEventPosted = true;
        }

        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        // The detach and the attach go in two transactions: in one, the fragment library cancels
        // them out and the view is not rebuilt. With reordering disabled, the two run one after
        // the other and are not merged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            transaction.setReorderingAllowed(false);
        }
        transaction.detach(this).commit();
        getFragmentManager().beginTransaction().attach(this).commit();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mNeedRefresh) {
            onRefresh();
            mNeedRefresh = false;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the inserting-fee delete request is handled; other request codes do nothing here.
        switch (requestCode) {
            case REQUEST_CODE_DELETE_INSERTING_FEE_AD:
                if (resultCode == Activity.RESULT_OK) {
                    // The delete screen returns the chosen ad under this extra key, and it then
                    // goes through the same delete dialog as any other ad.
                    Ad ad = data.getExtras().getParcelable("ResultDataDeletedSelectedAd");
                    presenter.openDeleteAdDialog(ad);
                }
                break;
        }
    }

    private void initializePresenter() {
        // setView and setEventBusActions must come before initialize, because initialize calls
        // loadAds, which uses getView() at once.
        presenter.setView(this);
        presenter.setEventBusActions(this);
        presenter.initialize();
    }

    private void initializeAdapter() {
        // The adapter sends row clicks through this manager, which turns them into presenter
        // calls.
        MyAdsAdapter.AdapterManager adapterManager = new MyAdsAdapterManager();
        mAdapter = new MyAdsAdapter(adapterManager);
        setAdapter(mAdapter);
    }

    @Override
    public void postEventPageMyAds() {
        // The same flag is checked in onSignedIn, so the event is posted once no matter which path
        // reaches it first.
        if (!mViewEventPosted) {
            EventPostHandler.postBusEvent(EventType.PAGE_MY_ADS);
            mViewEventPosted = true;
        }
    }

    @Override
    public void postEventClickBump() {
        EventPostHandler.postBusEvent(EventType.CLICK_PREMIUM_BUMP);
    }

    @Override
    public void showProductBump(Ad ad) {
        startActivity(BumpActivity.newIntent(getContext(), ad));
    }

    @Override
    public void showProductCombos(Ad ad) {
        startActivity(CombosActivity.newIntent(getContext(), ad));
    }

    @Override
    public void showAdDetail(PrivateAd privateAd) {
        // Only active ads open the detail screen; taps on other ads do nothing. The adapter check
        // skips the call while the list does not exist yet.
        if (mAdapter != null && privateAd.ad.isActive()) {
            AdDetailModel adDetailModel = AdDetailMappers.Companion.toAdDetailModel(privateAd);
            startActivity(AdDetailActivity.Companion.newIntent(getContext(), adDetailModel));
        }
    }

    @Override
    public void showEditAd(PrivateAd privateAd) {
        startActivity(EditAdActivity.newIntent(getActivity(), privateAd, true));
    }

    @Override
    public void redirectToAdInsertDialog(PrivateAd privateAd) {
        // Shown when the presenter finds an ad that openEditAd will not open in the editor.
        ShowAdInsertDialog fragment = ShowAdInsertDialog.Companion.newInstance(privateAd);
        fragment.show(getChildFragmentManager(), fragment.getFragmentTag());
    }

    @Override
    public void showDeleteDialog(Ad ad) {
        // Passes the ad's unpaid flag to the dialog. The listener set here reloads the ads when
        // the dialog reports a delete.
        DeleteAdDialogFragment deleteAdDialogFragment = DeleteAdDialogFragment.newInstance(ad, ad.isUnpaid());
        deleteAdDialogFragment.setOnDeleteAdListener(() -> presenter.loadAds());
        deleteAdDialogFragment.show(getFragmentManager(), deleteAdDialogFragment.getTag());
    }

    @Override
    public void showDeleteInsertingFeeAd(Ad ad) {
        // Started for a result: a RESULT_OK reply that carries the ad leads to the ordinary delete
        // dialog in onActivityResult.
        startActivityForResult(DeleteInsertingFeeAdActivity.newIntent(getContext(), ad), REQUEST_CODE_DELETE_INSERTING_FEE_AD);
    }

    @Override
    public void showPayment(Ad ad, ProductModel product) {
        startActivity(PaymentYapoActivity.newIntent(getActivity(), ad, product));
    }

    @Override
    public void showAdInsert() {
        EventPostHandler.postBusEvent(EventType.CLICK_OPEN_AD_INSERTION);
        startActivity(AdInsertActivity.newIntent(getActivity()));
    }

    @Override
    public void populateAds(List<PrivateAd> privateAd) {
        // Hides the empty layout first, so one shown by an earlier showEmptyList does not stay
        // over a list that now has ads.
        layoutEmpty.setVisibility(View.GONE);
        mAdapter.swapItemsFromPrivateAds(privateAd, getContext());
    }

    @Override
    public void onRefresh() {
        // A refresh reloads through the presenter, which also turns the progress indicator on.
        presenter.loadAds();
    }

    @OnClick(R.id.button_publish)
    void clickPublishAd() {
        presenter.openAdInsert();
    }

    @Override
    public void successReviveAd() {
        Snacks.show(getActivity(), R.string.inactive_ad_detail_reactivated, Snacks.CONFIRM);
    }

    @Override
    public void showEmptyList() {
        layoutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        // The presenter disposes its three use cases and clears its view before the fragment
        // finishes destroying.
        presenter.destroy();
        super.onDestroy();
    }

    /**
     * Delete, bump, inserting-fee, combo and revive act on the inner Ad, while opening and editing
     * pass the whole PrivateAd.
     */
    private class MyAdsAdapterManager implements MyAdsAdapter.AdapterManager {

        @Override
        public void onAdClicked(MyAdItem ad) {
            presenter.openAdDetail(ad.getPrivateAd());
        }

        @Override
        public void onDeleteClicked(MyAdItem ad) {
            presenter.deleteAd(ad.getPrivateAd().ad);
        }

        @Override
        public void onEditClicked(MyAdItem ad) {
            presenter.openEditAd(ad.getPrivateAd());
        }

        @Override
        public void onBumpClicked(MyAdItem ad) {
            presenter.openBump(ad.getPrivateAd().ad);
        }

        @Override
        public void onInsertingFeeClicked(MyAdItem ad) {
            presenter.fetchInsertingFeeProduct(ad.getPrivateAd().ad);
        }

        @Override
        public void onComboClicked(MyAdItem ad) {
            presenter.openCombos(ad.getPrivateAd().ad);
        }

        @Override
        public void onReviveAdClicked(MyAdItem ad) {
            presenter.reviveAd(ad.getPrivateAd().ad);
        }

        @Override
        public Picasso provideImageLoader() {
            // Returns the instance set in onActivityCreated, or null if asked before then.
            return picasso;
        }
    }
}
