/*
 * Supplies a Router by passing the AdInsertActivity from the activities package to
 * NavigationModuleOld.provideHomeRouter. The activity is read from its provider on every get()
 * call, and the module reference stays the same for the factory's lifetime.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert.navigation;

import cl.evveria.core.navigation.Router;

import com.oblera.scm.nextgenapp.activities.AdInsertActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationModuleOld_ProvideHomeRouterFactory implements Factory<Router> {
  private final NavigationModuleOld module;

  private final Provider<AdInsertActivity> adInsertActivityProvider;

  public NavigationModuleOld_ProvideHomeRouterFactory(NavigationModuleOld module,
      Provider<AdInsertActivity> adInsertActivityProvider) {
    this.module = module;
    this.adInsertActivityProvider = adInsertActivityProvider;
  }

  @Override
  public Router get() {
    return provideHomeRouter(module, adInsertActivityProvider.get());
  }

  public static NavigationModuleOld_ProvideHomeRouterFactory create(NavigationModuleOld module,
      Provider<AdInsertActivity> adInsertActivityProvider) {
    return new NavigationModuleOld_ProvideHomeRouterFactory(module, adInsertActivityProvider);
  }

  public static Router provideHomeRouter(NavigationModuleOld instance,
      AdInsertActivity adInsertActivity) {
    // When the module method returns null, checkNotNull throws a NullPointerException with this
    // message rather than returning.
    return Preconditions.checkNotNull(instance.provideHomeRouter(adInsertActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
