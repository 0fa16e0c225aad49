/*
 * Creates the LocalStorageManager from an Android Context taken from its provider, through the
 * module's provideLocalStorageManager. A null result is turned into a NullPointerException, so
 * consumers such as the legacy storage binding always receive an instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.storage;

import android.content.Context;

import com.oblera.scm.nextgenapp.backend.managers.LocalStorageManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LegacyLocalStorageModule_ProvideLocalStorageManagerFactory
    implements Factory<LocalStorageManager> {
  private final LegacyLocalStorageModule module;

  private final Provider<Context> contextProvider;

  public LegacyLocalStorageModule_ProvideLocalStorageManagerFactory(
      LegacyLocalStorageModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalStorageManager get() {
    // The Context is resolved on every call, and whether managers are shared depends on the scope
    // around this factory.
    return provideLocalStorageManager(module, contextProvider.get());
  }

  public static LegacyLocalStorageModule_ProvideLocalStorageManagerFactory create(
      LegacyLocalStorageModule module, Provider<Context> contextProvider) {
    return new LegacyLocalStorageModule_ProvideLocalStorageManagerFactory(module, contextProvider);
  }

  public static LocalStorageManager provideLocalStorageManager(LegacyLocalStorageModule instance,
      Context context) {
    return Preconditions.checkNotNull(instance.provideLocalStorageManager(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
