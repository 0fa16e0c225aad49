/*
 * Assigns the injected presenter of LocationFragment, either from the provider on each
 * injectMembers call or directly through the static helper. Because it writes the package-private
 * field, it shares the fragment's package.
 */
package com.oblera.scm.nextgenapp.presentation.location;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationFragment_MembersInjector
        implements MembersInjector<LocationFragment> {
  /**
   * Asked for a presenter each time injectMembers runs.
   */
  private final Provider<LocationPresenter> presenterProvider;

  public LocationFragment_MembersInjector(Provider<LocationPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocationFragment> create(Provider<LocationPresenter> presenterProvider) {
    return new LocationFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LocationFragment instance, LocationPresenter presenter) {
    instance.presenter = presenter;
  }
}
