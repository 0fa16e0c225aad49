/*
 * Supplies a HomeNavigationViewModel to the injection graph. It pulls an AccountActivity and a
 * HomeNavigationViewModelFactory from their providers and hands both to the module's
 * provideHomeNavigationViewModel. The instance get() path and the static create/provide pair end
 * in the same null check, so a null from the module becomes a NullPointerException with a fixed
 * message instead of reaching the caller.
 */
package cl.evveria.milkyway.di.milkyway.legacy.myaccount;

import cl.evveria.core.navigation.home.HomeNavigationViewModel;
import cl.evveria.core.navigation.home.HomeNavigationViewModelFactory;

import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeNavigationViewModelFactory
    implements Factory<HomeNavigationViewModel> {
  private final HomeNavigationModule module;

  private final Provider<AccountActivity> accountActivityProvider;

  private final Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider;

  public HomeNavigationModule_ProvideHomeNavigationViewModelFactory(
      HomeNavigationModule module,
      Provider<AccountActivity> accountActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    this.module = module;
    this.accountActivityProvider = accountActivityProvider;
    this.homeNavigationViewModelFactoryProvider = homeNavigationViewModelFactoryProvider;
  }

  @Override
  public HomeNavigationViewModel get() {
    // Each call asks both providers again, the activity first and then the factory, and keeps
    // nothing between calls. Whether the same activity or factory is reused therefore depends only
    // on how those providers are scoped.
    return provideHomeNavigationViewModel(
        module, accountActivityProvider.get(), homeNavigationViewModelFactoryProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeNavigationViewModelFactory create(
      HomeNavigationModule module,
      Provider<AccountActivity> accountActivityProvider,
      Provider<HomeNavigationViewModelFactory> homeNavigationViewModelFactoryProvider) {
    return new HomeNavigationModule_ProvideHomeNavigationViewModelFactory(
        module, accountActivityProvider, homeNavigationViewModelFactoryProvider);
  }

  public static HomeNavigationViewModel provideHomeNavigationViewModel(
      HomeNavigationModule instance,
      AccountActivity accountActivity,
      HomeNavigationViewModelFactory homeNavigationViewModelFactory) {
    // Callers that skip get() should use this static path so that they still get the same null
    // check.
    return Preconditions.checkNotNull(instance.provideHomeNavigationViewModel(accountActivity, homeNavigationViewModelFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
