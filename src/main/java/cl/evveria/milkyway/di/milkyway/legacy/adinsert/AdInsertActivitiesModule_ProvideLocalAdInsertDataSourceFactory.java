/*
 * Supplies the LocalDataSource by passing an AdInsertLocalStorage to the module's
 * provideLocalAdInsertDataSource. The storage is resolved from its Provider on every get() call. A
 * Factory of AdInsertLocalStorage, being a Provider, can fill that slot, which gives a two-step
 * chain of Context to storage to local source. The static create stores the inputs without
 * resolving them. The static proxy calls the module with storage the caller already holds. A null
 * result throws NullPointerException on both paths.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory implements Factory<LocalDataSource> {
  private final AdInsertActivitiesModule module;

  private final Provider<AdInsertLocalStorage> adInsertLocalStorageProvider;

  public AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory(
      AdInsertActivitiesModule module,
      Provider<AdInsertLocalStorage> adInsertLocalStorageProvider) {
    this.module = module;
    this.adInsertLocalStorageProvider = adInsertLocalStorageProvider;
  }

  @Override
  public LocalDataSource get() {
    // Storage is looked up at call time, so any failure in building it surfaces here rather than
    // when the factory is created.
    return Preconditions.checkNotNull(
        module.provideLocalAdInsertDataSource(adInsertLocalStorageProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory
      create(
          AdInsertActivitiesModule module,
          Provider<AdInsertLocalStorage> adInsertLocalStorageProvider) {
    return new AdInsertActivitiesModule_ProvideLocalAdInsertDataSourceFactory(module, adInsertLocalStorageProvider);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideLocalAdInsertDataSource(AdInsertLocalStorage)}. */
  public static LocalDataSource provideLocalAdInsertDataSource(AdInsertActivitiesModule instance, AdInsertLocalStorage adInsertLocalStorage) {
    // The storage argument is passed as is; only the returned LocalDataSource is null-checked.
    return Preconditions.checkNotNull(
        instance.provideLocalAdInsertDataSource(adInsertLocalStorage),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
