/*
 * Shows the location list and turns the user's picks into an activity result. During presenter
 * preparation it reads the selection type from its arguments, hands itself and that type to the
 * injected presenter, and starts it. The presenter later calls populateLocations, which builds an
 * adapter whose listener forwards region and commune taps back to the presenter. When the
 * presenter calls setResult, both models go into an Intent and the host activity finishes with
 * RESULT_OK.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.presentation.core.RecyclerBaseFragment;
import com.oblera.scm.nextgenapp.presentation.location.adapter.LocationAdapter;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class LocationFragment extends RecyclerBaseFragment implements LocationContract.View {

    /**
     * Extra keys under which the caller finds the picked region and commune in the result Intent.
     */
    public static final String RESULT_REGION = "result-selected-region";
    public static final String RESULT_COMMUNE = "result-selected-commune";

    private static final String ARG_LOCATION_SELECTION_TYPE = "arg-location-selection-type";
    /**
     * Returned by activatePullToRefresh, so the base fragment keeps pull-to-refresh off and
     * onRefresh is not expected to run.
     */
    private static final boolean PULL_TO_REFRESH_ENABLED = false;

    @Inject LocationPresenter presenter;

    @BindView(R.id.recycler_view) RecyclerView recyclerView;

    /**
     * Defaults to region level when the arguments carry no selection type.
     */
    private int selectionType = Location.SelectionType.REGION;

    public static LocationFragment newInstance(final int selectionType) {
        final Bundle args = new Bundle();
        args.putInt(ARG_LOCATION_SELECTION_TYPE, selectionType);
        LocationFragment fragment = new LocationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override public void onAttach(Context context) {
        // Injection precedes super.onAttach so the presenter is already set when the base
        // fragment's lifecycle code runs.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override public void onRefresh() {

    }

    @Override public void populateLocations(final CountryModel country) {
        // A new adapter is built on each call, replacing the previous list contents.
        final LocationAdapter locationAdapter = new LocationAdapter(country, selectionType, new LocationListener() {
            @Override public void onRegionSelected(RegionModel region) {
                presenter.selectRegion(region);
            }

            @Override public void onCommuneSelected(CommuneModel commune) {
                presenter.selectCommune(commune);
            }
        });

        setAdapter(locationAdapter);
    }

    @Override public boolean activatePullToRefresh() {
        return PULL_TO_REFRESH_ENABLED;
    }

    @Override protected void onPreparePresenter() {
        super.onPreparePresenter();
        final Bundle args = getArguments();
        // Arguments are optional; without the key the default region level stays.
        if (args != null && args.containsKey(ARG_LOCATION_SELECTION_TYPE)) {
            selectionType = args.getInt(ARG_LOCATION_SELECTION_TYPE);
        }

        // This must run after the selection type is read, because the presenter copies it and
        // initialize() starts loading at once.
        initializePresenter();
    }

    private void initializePresenter() {
        presenter.setView(this);
        presenter.setSelectionType(selectionType);
        presenter.initialize();
    }

    @Override public void setResult(final RegionModel region, final CommuneModel commune) {
        Intent data = new Intent();
        // The casts require both models to implement Parcelable; a null model is stored as a null
        // extra.
        data.putExtra(RESULT_REGION, (Parcelable) region);
        data.putExtra(RESULT_COMMUNE, (Parcelable) commune);
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Disposes the presenter's running load and detaches this view so later results are not
        // delivered to a destroyed fragment.
        presenter.destroy();
    }
}
