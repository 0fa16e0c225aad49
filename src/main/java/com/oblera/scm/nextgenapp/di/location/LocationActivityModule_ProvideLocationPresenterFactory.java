/*
 * Supplies the LocationPresenter from a GetLocationsUseCase, which sits above the repository and
 * data sources in the shown factories. get() resolves the use case through its provider each time,
 * and the static method rejects a null presenter.
 */
package com.oblera.scm.nextgenapp.di.location;

import com.oblera.scm.nextgenapp.domain.usecase.location.GetLocationsUseCase;
import com.oblera.scm.nextgenapp.presentation.location.LocationPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LocationActivityModule_ProvideLocationPresenterFactory implements Factory<LocationPresenter> {
  private final LocationActivityModule module;

  /**
   * Yields the GetLocationsUseCase, the only input the module method receives, resolved anew on
   * every get() call.
   */
  private final Provider<GetLocationsUseCase> locationListProvider;

  public LocationActivityModule_ProvideLocationPresenterFactory(LocationActivityModule module,
      Provider<GetLocationsUseCase> locationListProvider) {
    this.module = module;
    this.locationListProvider = locationListProvider;
  }

  @Override
  public LocationPresenter get() {
    return provideLocationPresenter(module, locationListProvider.get());
  }

  public static LocationActivityModule_ProvideLocationPresenterFactory create(LocationActivityModule module,
      Provider<GetLocationsUseCase> locationListProvider) {
    return new LocationActivityModule_ProvideLocationPresenterFactory(module, locationListProvider);
  }

  public static LocationPresenter provideLocationPresenter(LocationActivityModule instance,
      GetLocationsUseCase locationList) {
    // Throws a NullPointerException with the fixed message if the module returns null.
    return Preconditions.checkNotNull(instance.provideLocationPresenter(locationList), "Cannot return null from a non-@Nullable @Provides method");
  }
}
