/*
 * Supplies a HomeNavigationViewModel by passing an AdInsertActivity from the activities package,
 * together with a HomeNavigationViewModelFactory, to
 * NavigationModuleOld.provideHomeNavigationViewModel. The same module also offers
 * provideHomeNavigationViewModelFactory, which builds that factory from a Router, and
 * provideHomeRouter, which builds a Router from the activity. Together they form the chain of
 * activity, then router, then view model factory, then view model. Both providers are read again
 * on every get() call.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import com.oblera.scm.nextgenapp.activities.AdInsertActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModuleOld_ProvideHomeNavigationViewModelFactory implements Factory<HomeNavigationViewModel> {
  private final NavigationModuleOld module;

  private final Provider<AdInsertActivity> adInsertActivityProvider;

  private final Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider;

  public NavigationModuleOld_ProvideHomeNavigationViewModelFactory(NavigationModuleOld module,
      Provider<AdInsertActivity> adInsertActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    this.module = module;
    this.adInsertActivityProvider = adInsertActivityProvider;
    this.homeNavigationViewModelFactoryProvider = homeNavigationViewModelFactoryProvider;
  }

  @Override
  public HomeNavigationViewModel get() {
    // The activity provider is read before the view model factory provider, since Java evaluates
    // arguments left to right.
    return provideHomeNavigationViewModel(module, adInsertActivityProvider.get(), homeNavigationViewModelFactoryProvider.get());
  }

  public static NavigationModuleOld_ProvideHomeNavigationViewModelFactory create(
      NavigationModuleOld module, Provider<AdInsertActivity> adInsertActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    return new NavigationModuleOld_ProvideHomeNavigationViewModelFactory(module, adInsertActivityProvider, homeNavigationViewModelFactoryProvider);
  }

  public static HomeNavigationViewModel provideHomeNavigationViewModel(NavigationModuleOld instance,
      AdInsertActivity adInsertActivity, HomeNavigationViewModelFactory factory) {
    // A null from the module makes checkNotNull throw a NullPointerException with this message
    // instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModel(adInsertActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
