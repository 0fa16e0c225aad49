/*
 * Supplies a HomeNavigationViewModelFactory by passing a Router, read from its provider on each
 * get() call, to NavigationModule.provideHomeNavigationViewModelFactory. Its Router binding can
 * come from the sibling router factory, which builds the Router from the presentation-package
 * AdInsertActivity.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideHomeNavigationViewModelFactoryFactory implements Factory<HomeNavigationViewModelFactory> {
  private final NavigationModule module;

  private final Provider<Router> homeRouterProvider;

  public NavigationModule_ProvideHomeNavigationViewModelFactoryFactory(NavigationModule module,
      Provider<Router> homeRouterProvider) {
    this.module = module;
    this.homeRouterProvider = homeRouterProvider;
  }

  @Override
  public HomeNavigationViewModelFactory get() {
    return provideHomeNavigationViewModelFactory(module, homeRouterProvider.get());
  }

  public static NavigationModule_ProvideHomeNavigationViewModelFactoryFactory create(
      NavigationModule module, Provider<Router> homeRouterProvider) {
    return new NavigationModule_ProvideHomeNavigationViewModelFactoryFactory(module, homeRouterProvider);
  }

  public static HomeNavigationViewModelFactory provideHomeNavigationViewModelFactory(
      NavigationModule instance, Router router) {
    // A null result from the module method makes checkNotNull throw with this message instead of
    // returning.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModelFactory(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
