/*
 * Provides the activity-scoped LocationPresenter, built from the GetLocationsUseCase that
 * LocationActivitiesModule supplies. Each scoped component gets one presenter.
 */
package com.oblera.scm.nextgenapp.di.location

import com.oblera.scm.nextgenapp.di.scopes.PerActivity
import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase
import com.oblera.scm.nextgenapp.presentation.location.LocationPresenter
import dagger.Module
import dagger.Provides

@Module
class LocationActivityModule {

    @PerActivity
    @Provides
    fun provideLocationPresenter(
            locationList: GetLocationsUseCase
    ): LocationPresenter {
        return LocationPresenter(locationList)
    }

}
