/*
 * Exposes the LocalStorageManager under the LegacyLocalStorage type. get() fetches a manager from
 * its provider, still calls the module method with it, and then returns that same manager object
 * cast to LegacyLocalStorage. The manager's own creation and null check sit in the
 * LocalStorageManager factory.
 */
package cl.evveria.milkyway.di.milkyway.legacy.storage;

import cl.evveria.legacy.storage.LegacyLocalStorage;

import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory
    implements Factory<LegacyLocalStorage> {
  private final LegacyLocalStorageModule module;

  private final Provider<LocalStorageManager> localStorageManagerProvider;

  public LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory(
      LegacyLocalStorageModule module, Provider<LocalStorageManager> localStorageManagerProvider) {
    this.module = module;
    this.localStorageManagerProvider = localStorageManagerProvider;
  }

  @Override
  public LegacyLocalStorage get() {
    return provideLegacyLocalStorage(module, localStorageManagerProvider.get());
  }

  public static LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory create(
      LegacyLocalStorageModule module, Provider<LocalStorageManager> localStorageManagerProvider) {
    return new LegacyLocalStorageModule_ProvideLegacyLocalStorageFactory(module, localStorageManagerProvider);
  }

  public static LegacyLocalStorage provideLegacyLocalStorage(LegacyLocalStorageModule instance,
      LocalStorageManager localStorageManager) {
    // The module hands back the manager itself as the legacy storage
    instance.provideLegacyLocalStorage(localStorageManager);
    // The null check and the cast both apply to the manager that was passed in. A null manager
    // fails here with the message shown, and a manager that does not implement LegacyLocalStorage
    // throws ClassCastException.
    return (LegacyLocalStorage) Preconditions.checkNotNull(localStorageManager, "Cannot return null from a non-@Nullable @Provides method");
  }
}
