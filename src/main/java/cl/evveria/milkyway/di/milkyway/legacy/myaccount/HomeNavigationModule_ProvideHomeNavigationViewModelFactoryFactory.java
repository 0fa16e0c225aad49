/*
 * Builds the HomeNavigationViewModelFactory by taking a Router from its provider and passing it to
 * the module's provideHomeNavigationViewModelFactory. Both get() and the static provide method
 * route through the same null check, so the module may never return null here.
 */
package cl.evveria.milkyway.di.milkyway.legacy.myaccount;

import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory
    implements Factory<HomeNavigationViewModelFactory> {
  private final HomeNavigationModule module;

  private final Provider<Router> homeRouterProvider;

  public HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory(
      HomeNavigationModule module, Provider<Router> homeRouterProvider) {
    this.module = module;
    this.homeRouterProvider = homeRouterProvider;
  }

  @Override
  public HomeNavigationViewModelFactory get() {
    // A Router is fetched on every call and no factory is cached, so each get() asks the module
    // again.
    return provideHomeNavigationViewModelFactory(module, homeRouterProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory create(
      HomeNavigationModule module, Provider<Router> homeRouterProvider) {
    return new HomeNavigationModule_ProvideHomeNavigationViewModelFactoryFactory(module, homeRouterProvider);
  }

  public static HomeNavigationViewModelFactory provideHomeNavigationViewModelFactory(
      HomeNavigationModule instance, Router homeRouter) {
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModelFactory(homeRouter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
