/*
 * Supplies a HomeNavigationViewModelFactory by passing the Router from its provider to
 * NavigationModuleOld.provideHomeNavigationViewModelFactory. The Router is read again on each
 * get() call, so its sharing follows the Router binding's scope, which the sibling router factory
 * can supply from the activity.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.Router;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory implements Factory<HomeNavigationViewModelFactory> {
  private final NavigationModuleOld module;

  private final Provider<Router> homeRouterProvider;

  public NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory(
      NavigationModuleOld module, Provider<Router> homeRouterProvider) {
    this.module = module;
    this.homeRouterProvider = homeRouterProvider;
  }

  @Override
  public HomeNavigationViewModelFactory get() {
    return provideHomeNavigationViewModelFactory(module, homeRouterProvider.get());
  }

  public static NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory create(
      NavigationModuleOld module, Provider<Router> homeRouterProvider) {
    return new NavigationModuleOld_ProvideHomeNavigationViewModelFactoryFactory(module, homeRouterProvider);
  }

  public static HomeNavigationViewModelFactory provideHomeNavigationViewModelFactory(
      NavigationModuleOld instance, Router router) {
    // checkNotNull throws with this message if the module returns null, so consumers of the
    // factory never see null.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModelFactory(router), "Cannot return null from a non-@Nullable @Provides method");
  }
}
