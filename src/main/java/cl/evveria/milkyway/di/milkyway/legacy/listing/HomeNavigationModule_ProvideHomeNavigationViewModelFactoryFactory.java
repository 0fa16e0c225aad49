/*
 * Builds a HomeNavigationViewModelFactory for Dagger by passing a Router, taken from
 * homeRouterProvider, to HomeNavigationModule.provideHomeNavigationViewModelFactory. Its output
 * type is the one that HomeNavigationModule_ProvideHomeNavigationViewModelFactory takes as its
 * second provider, so a Router must be resolvable before a home view model can be built that way.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory implements Factory<HomeNavigationViewModelFactory> {
  private final HomeNavigationModule module;

  private final Provider<Router> homeRouterProvider;

  public HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory(
      HomeNavigationModule module, Provider<Router> homeRouterProvider) {
    this.module = module;
    this.homeRouterProvider = homeRouterProvider;
  }

  @Override
  public HomeNavigationViewModelFactory get() {
    // The router is fetched anew on every get(), so whether one Router is shared depends on how
    // homeRouterProvider is scoped.
    return provideHomeNavigationViewModelFactory(module, homeRouterProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory create(
      HomeNavigationModule module, Provider<Router> homeRouterProvider) {
    return new HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory(module, homeRouterProvider);
  }

  public static HomeNavigationViewModelFactory provideHomeNavigationViewModelFactory(
      HomeNavigationModule instance, Router router) {
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModelFactory(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
