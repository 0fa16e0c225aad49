/*
 * Supplies a ViewModelProvider.Factory to a MapViewFragment. injectMembers fetches one factory
 * from the stored provider on each call and passes it to the static injectViewModelFactory, which
 * writes the fragment's viewModelFactory field directly.
 */
package com.oblera.scm.nextgenapp.presentation.addetail.map;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewFragment_MembersInjector implements MembersInjector<MapViewFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public MapViewFragment_MembersInjector(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<MapViewFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new MapViewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(MapViewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Because it writes the field directly, the field must stay accessible from this class; callers
   * that already hold a factory can use this without a provider.
   */
  public static void injectViewModelFactory(MapViewFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
