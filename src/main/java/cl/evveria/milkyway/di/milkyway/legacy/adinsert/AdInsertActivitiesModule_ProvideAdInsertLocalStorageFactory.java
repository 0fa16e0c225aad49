/*
 * Supplies an AdInsertLocalStorage by passing an Android Context to the module's
 * provideAdInsertLocalStorage. The Context comes from a Provider that is asked on each get() call.
 * The static create builds the factory, and the static proxy calls the module with a Context the
 * caller already has. On both paths a null result from the module fails with a
 * NullPointerException instead of entering the graph.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import android.content.Context;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory implements Factory<AdInsertLocalStorage> {
  private final AdInsertActivitiesModule module;

  private final Provider<Context> contextProvider;

  public AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory(
      AdInsertActivitiesModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AdInsertLocalStorage get() {
    // Building this factory never touches the Context; only get() resolves it, once per call.
    return Preconditions.checkNotNull(
        module.provideAdInsertLocalStorage(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory create(
      AdInsertActivitiesModule module, Provider<Context> contextProvider) {
    return new AdInsertActivitiesModule_ProvideAdInsertLocalStorageFactory(module, contextProvider);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideAdInsertLocalStorage(Context)}. */
  public static AdInsertLocalStorage provideAdInsertLocalStorage(AdInsertActivitiesModule instance, Context context) {
    // The caller supplies the Context directly here, so contextProvider plays no part.
    return Preconditions.checkNotNull(
        instance.provideAdInsertLocalStorage(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
