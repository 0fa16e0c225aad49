/*
 * Hands Dagger a HomeNavigationViewModel by calling
 * HomeNavigationModule.provideHomeNavigationViewModel with a RemoteListActivity and a
 * HomeNavigationViewModelFactory. Both arguments come from providers held in fields. Each get()
 * call asks both providers again, so this class keeps no view model of its own between calls. The
 * static create method and the public constructor build identical instances. The static provide
 * method lets a caller that already holds both arguments skip the providers.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeNavigationViewModelFactory implements Factory<HomeNavigationViewModel> {
  private final HomeNavigationModule module;

  private final Provider<RemoteListActivity> remoteListActivityProvider;

  private final Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider;

  public HomeNavigationModule_ProvideHomeNavigationViewModelFactory(HomeNavigationModule module,
      Provider<RemoteListActivity> remoteListActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    this.module = module;
    this.remoteListActivityProvider = remoteListActivityProvider;
    this.homeNavigationViewModelFactoryProvider = homeNavigationViewModelFactoryProvider;
  }

  @Override
  public HomeNavigationViewModel get() {
    // Arguments go to the module method in its parameter order, with the activity first and the
    // view model factory second.
    return provideHomeNavigationViewModel(module, remoteListActivityProvider.get(), homeNavigationViewModelFactoryProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeNavigationViewModelFactory create(
      HomeNavigationModule module, Provider<RemoteListActivity> remoteListActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    return new HomeNavigationModule_ProvideHomeNavigationViewModelFactory(module, remoteListActivityProvider, homeNavigationViewModelFactoryProvider);
  }

  public static HomeNavigationViewModel provideHomeNavigationViewModel(
      HomeNavigationModule instance, RemoteListActivity remoteListActivity,
      HomeNavigationViewModelFactory homeNavigationViewModelFactory) {
    // If the module method returns null, this throws a NullPointerException carrying this message
    // instead of letting null reach the injection site.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModel(remoteListActivity, homeNavigationViewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
