/*
 * Supplies a HomeNavigationViewModel by calling NavigationModule.provideHomeNavigationViewModel
 * with a HomeNavigationViewModelFactory and the AdInsertActivity from the
 * presentation.adinsert.insert package, a different type from the one NavigationModuleOld uses.
 * NavigationModule also builds that factory from a Router and the Router from this same activity,
 * which gives the chain of activity, router, view model factory and view model. Both providers are
 * read on every get() call.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideHomeNavigationViewModelFactory implements Factory<HomeNavigationViewModel> {
  private final NavigationModule module;

  private final Provider<AdInsertActivity> adInsertActivityProvider;

  private final Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider;

  public NavigationModule_ProvideHomeNavigationViewModelFactory(NavigationModule module,
      Provider<AdInsertActivity> adInsertActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    this.module = module;
    this.adInsertActivityProvider = adInsertActivityProvider;
    this.homeNavigationViewModelFactoryProvider = homeNavigationViewModelFactoryProvider;
  }

  @Override
  public HomeNavigationViewModel get() {
    // Arguments are evaluated left to right, so the activity is obtained before the view model
    // factory.
    return provideHomeNavigationViewModel(module, adInsertActivityProvider.get(), homeNavigationViewModelFactoryProvider.get());
  }

  public static NavigationModule_ProvideHomeNavigationViewModelFactory create(
      NavigationModule module, Provider<AdInsertActivity> adInsertActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    return new NavigationModule_ProvideHomeNavigationViewModelFactory(module, adInsertActivityProvider, homeNavigationViewModelFactoryProvider);
  }

  public static HomeNavigationViewModel provideHomeNavigationViewModel(NavigationModule instance,
      AdInsertActivity adInsertActivity, HomeNavigationViewModelFactory factory) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // the failure appears where the view model is provided.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModel(adInsertActivity, factory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
