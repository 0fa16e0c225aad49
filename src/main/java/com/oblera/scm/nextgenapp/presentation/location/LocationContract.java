/*
 * Defines the two sides of the location picker: what the view must show and report, and which load
 * and selection events the presenter handles.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.CountryModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.presentation.core.Presenter;

public interface LocationContract {

    interface View extends Presenter.View {

        void setProgressIndicator(boolean active);

        void populateLocations(final CountryModel country);

        /**
         * Receives both picks at once; LocationPresenter calls it when a commune is chosen.
         */
        void setResult(final RegionModel region, final CommuneModel commune);
    }

    interface LocationPresenter {

        void loadLocations();

        void selectRegion(final RegionModel region);

        void selectCommune(final CommuneModel commune);
    }
}
