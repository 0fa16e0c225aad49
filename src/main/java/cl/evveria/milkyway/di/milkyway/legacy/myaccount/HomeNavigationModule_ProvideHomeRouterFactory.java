/*
 * Produces the Router by asking the module to build one from the AccountActivity taken from its
 * provider. A null result from the module fails with a NullPointerException carrying the fixed
 * message.
 */
package cl.evveria.milkyway.di.milkyway.legacy.myaccount;

import cl.evveria.core.navigation.Router;

import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeNavigationModule_ProvideHomeRouterFactory implements Factory<Router> {
  private final HomeNavigationModule module;

  private final Provider<AccountActivity> accountActivityProvider;

  public HomeNavigationModule_ProvideHomeRouterFactory(
      HomeNavigationModule module, Provider<AccountActivity> accountActivityProvider) {
    this.module = module;
    this.accountActivityProvider = accountActivityProvider;
  }

  @Override
  public Router get() {
    // The activity is read from the provider at call time, so this must only run while that
    // activity can be supplied, for example inside its subcomponent.
    return provideHomeRouter(module, accountActivityProvider.get());
  }

  public static HomeNavigationModule_ProvideHomeRouterFactory create(
      HomeNavigationModule module, Provider<AccountActivity> accountActivityProvider) {
    return new HomeNavigationModule_ProvideHomeRouterFactory(module, accountActivityProvider);
  }

  public static Router provideHomeRouter(HomeNavigationModule instance,
      AccountActivity accountActivity) {
    return Preconditions.checkNotNull(instance.provideHomeRouter(accountActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
