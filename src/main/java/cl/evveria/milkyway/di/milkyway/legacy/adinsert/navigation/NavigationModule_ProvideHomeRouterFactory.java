/*
 * Supplies a Router by passing the presentation-package AdInsertActivity to
 * NavigationModule.provideHomeRouter. The activity is read from its provider on each get() call,
 * while the module instance is fixed at construction.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.Router;

import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModule_ProvideHomeRouterFactory implements Factory<Router> {
  private final NavigationModule module;

  private final Provider<AdInsertActivity> adInsertActivityProvider;

  public NavigationModule_ProvideHomeRouterFactory(NavigationModule module,
      Provider<AdInsertActivity> adInsertActivityProvider) {
    this.module = module;
    this.adInsertActivityProvider = adInsertActivityProvider;
  }

  @Override
  public Router get() {
    return provideHomeRouter(module, adInsertActivityProvider.get());
  }

  public static NavigationModule_ProvideHomeRouterFactory create(NavigationModule module,
      Provider<AdInsertActivity> adInsertActivityProvider) {
    return new NavigationModule_ProvideHomeRouterFactory(module, adInsertActivityProvider);
  }

  public static Router provideHomeRouter(NavigationModule instance,
      AdInsertActivity adInsertActivity) {
    // checkNotNull throws a NullPointerException with this message if provideHomeRouter returns
    // null, so no null Router is injected.
    return Preconditions.checkNotNull(instance.provideHomeRouter(adInsertActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
