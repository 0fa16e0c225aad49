/*
 * Drives the location picker. initialize() loads the country's locations through the use case and
 * switches the view's progress indicator on before the load and off on either outcome. A region
 * pick is only remembered; the later commune pick sends the remembered region together with the
 * commune to the view as the result. destroy() disposes the use case and detaches the view.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import com.oblera.scm.nextgenapp.domain.core.usecase.UseCaseObserver;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

import timber.log.Timber;

public class LocationPresenter extends Presenter<LocationContract.View> implements LocationContract.LocationPresenter {

    private final GetLocationsUseCase getLocations;

    /**
     * Stays null until selectRegion runs, so a commune picked first is reported with a null
     * region.
     */
    private RegionModel selectedRegion;
    /**
     * Set by the fragment before initialize() so it is in place when loading starts.
     */
    private int selectionType;

    public LocationPresenter(final GetLocationsUseCase getLocations) {
        this.getLocations = getLocations;
    }

    @Override public void initialize() {
        super.initialize();
        loadLocations();
    }

    public void setSelectionType(int selectionType) {
        this.selectionType = selectionType;
    }

    @Override public void loadLocations() {
        getView().setProgressIndicator(true);
        getLocations.execute(new UseCaseObserver<CountryModel>() {
            @Override public void onNext(CountryModel country) {
                super.onNext(country);
                // Progress is turned off on both the success and the error path, so the indicator
                // does not stay on once the load ends.
                getView().setProgressIndicator(false);
                getView().populateLocations(country);
            }

            @Override public void onError(Throwable e) {
                super.onError(e);
                getView().setProgressIndicator(false);
                Timber.d(e.getMessage());
            }
        }, GetLocationsUseCase.Params.empty());
    }

    @Override public void selectRegion(final RegionModel region) {
        selectedRegion = region;
    }

    @Override public void selectCommune(final CommuneModel commune) {
        getView().setResult(selectedRegion, commune);
    }

    @Override public void destroy() {
        // Disposal comes before detaching the view, so an in-flight callback cannot reach
        // getView() after it has become null.
        getLocations.dispose();
        setView(null);
    }
}
