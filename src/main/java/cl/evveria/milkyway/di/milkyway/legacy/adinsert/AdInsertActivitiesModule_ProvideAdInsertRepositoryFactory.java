/*
 * Supplies the AdInsertRepository by handing the module an AdInsertDataSourceFactory and a
 * MediaResponseModelToEntity mapper, both fetched from Providers when get() runs.
 * dagger.internal.Factory extends Provider, so a Factory of AdInsertDataSourceFactory such as the
 * one in this package fits the first Provider slot. The static create only stores the inputs. The
 * static proxy invokes the module with values the caller has already resolved. A null repository
 * from the module is rejected with a NullPointerException on both paths.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.mapper.MediaResponseModelToEntity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.insert.AdInsertRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory implements Factory<AdInsertRepository> {
  private final AdInsertActivitiesModule module;

  private final Provider<AdInsertDataSourceFactory> adInsertDataSourceFactoryProvider;

  /**
   * Mapper passed through unchanged to the module as the repository's second argument.
   */
  private final Provider<MediaResponseModelToEntity> mediaResponseMapperProvider;

  public AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory(
      AdInsertActivitiesModule module,
      Provider<AdInsertDataSourceFactory> adInsertDataSourceFactoryProvider,
      Provider<MediaResponseModelToEntity> mediaResponseMapperProvider) {
    this.module = module;
    this.adInsertDataSourceFactoryProvider = adInsertDataSourceFactoryProvider;
    this.mediaResponseMapperProvider = mediaResponseMapperProvider;
  }

  @Override
  public AdInsertRepository get() {
    // The data source factory is requested before the mapper. If the first Provider throws, the
    // mapper is never requested and the module is not invoked.
    return Preconditions.checkNotNull(
        module.provideAdInsertRepository(
            adInsertDataSourceFactoryProvider.get(), mediaResponseMapperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory
      create(
          AdInsertActivitiesModule module,
          Provider<AdInsertDataSourceFactory> adInsertDataSourceFactoryProvider,
          Provider<MediaResponseModelToEntity> mediaResponseMapperProvider) {
    return new AdInsertActivitiesModule_ProvideAdInsertRepositoryFactory(module, adInsertDataSourceFactoryProvider, mediaResponseMapperProvider);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideAdInsertRepository(AdInsertDataSourceFactory, MediaResponseModelToEntity)}. */
  public static AdInsertRepository provideAdInsertRepository(AdInsertActivitiesModule instance, AdInsertDataSourceFactory adInsertDataSourceFactory, MediaResponseModelToEntity mediaResponseMapper) {
    // Neither argument is null-checked here; only the repository the module returns is.
    return Preconditions.checkNotNull(
        instance.provideAdInsertRepository(adInsertDataSourceFactory, mediaResponseMapper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
