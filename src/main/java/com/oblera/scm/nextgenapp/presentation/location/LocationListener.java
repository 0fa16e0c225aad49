/*
 * Callback the location adapter uses to report a tapped region or commune; LocationFragment
 * forwards both to the presenter.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;

public interface LocationListener {

    void onRegionSelected(final RegionModel region);

    void onCommuneSelected(final CommuneModel commune);
}
