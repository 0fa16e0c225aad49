/*
 * Dagger members injector for NavigationFragment: injectMembers takes a HomeNavigationViewModel
 * from the provider and writes it into the fragment's package-private navigationViewModel field.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationFragment_MembersInjector implements MembersInjector<NavigationFragment> {
  private final Provider<HomeNavigationViewModel> navigationViewModelProvider;

  public NavigationFragment_MembersInjector(
      Provider<HomeNavigationViewModel> navigationViewModelProvider) {
    this.navigationViewModelProvider = navigationViewModelProvider;
  }

  public static MembersInjector<NavigationFragment> create(
      Provider<HomeNavigationViewModel> navigationViewModelProvider) {
    return new NavigationFragment_MembersInjector(navigationViewModelProvider);
  }

  @Override
  public void injectMembers(NavigationFragment instance) {
    // Calls provider.get() once per injection; whether this yields a new instance depends on the
    // provider's binding.
    injectNavigationViewModel(instance, navigationViewModelProvider.get());
  }

  public static void injectNavigationViewModel(NavigationFragment instance,
      HomeNavigationViewModel navigationViewModel) {
    // A direct field write, so the field must stay non-private and in this package.
    instance.navigationViewModel = navigationViewModel;
  }
}
