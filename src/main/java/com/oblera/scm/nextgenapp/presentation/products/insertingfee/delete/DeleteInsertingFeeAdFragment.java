/*
 * Asks the user to confirm deleting an inserting-fee ad. The ad arrives in the fragment arguments
 * and is handed to DeleteInsertingFeeAdPresenter. The accept and cancel clicks go to the
 * presenter, which calls back into navigateBack or showDeleteAd here.
 */
package com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.presentation.core.BaseFragment;

public class DeleteInsertingFeeAdFragment extends BaseFragment implements DeleteInsertingFeeAdContract.View {

    private DeleteInsertingFeeAdPresenter presenter;

    private static final String ARG_SELECTED_AD = "ArgSelectedAd";

    /**
     * Key under which the host activity's result intent carries the ad, so code reading the result
     * must use this key.
     */
    public static final String RESULT_DATA_SELECTED_AD = "ResultDataDeletedSelectedAd";

    public static Fragment newInstance(Ad ad) {
        Fragment fragment = new DeleteInsertingFeeAdFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(ARG_SELECTED_AD, ad);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override protected int getLayoutId() {
        return R.layout.fragment_inserting_fee_delete_ad;
    }

    @Override protected void onPreparePresenter() {
        super.onPreparePresenter();
        initializePresenter();
    }

    private void initializePresenter() {
        presenter = new DeleteInsertingFeeAdPresenter();
        // setView comes first so the presenter has its view before initialize runs.
        presenter.setView(this);

        // Ad as a parcelable
        Bundle bundle = getArguments();
        // If no ad was passed, the presenter's ad stays null and accepting returns a null ad in
        // the result.
        if (bundle.containsKey(ARG_SELECTED_AD)) {
            Ad selectedAd = bundle.getParcelable(ARG_SELECTED_AD);
            presenter.setAd(selectedAd);
        }
        presenter.initialize();
    }

    @OnClick void clickAccept() {
        presenter.openDeleteAd();
    }

    @OnClick void clickCancel() {
        presenter.navigateBack();
    }

    @Override public void navigateBack() {
        getActivity().finish();
    }

    /**
     * Nothing is deleted here: the ad is sent back to the caller with RESULT_OK and the activity
     * closes, whereas cancelling finishes without setting a result.
     */
    @Override public void showDeleteAd(Ad ad) {
        final Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable(RESULT_DATA_SELECTED_AD, ad);
        intent.putExtras(bundle);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
