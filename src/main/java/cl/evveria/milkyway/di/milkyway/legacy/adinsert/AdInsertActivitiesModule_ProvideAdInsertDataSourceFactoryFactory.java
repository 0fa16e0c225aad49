/*
 * Supplies an AdInsertDataSourceFactory to a Dagger graph by having the module assemble it from
 * four data sources: image, remote, local and car appraisal. Each source is held as a Provider
 * from construction and resolved only inside get(). Every call to get() therefore asks all four
 * Providers again, and whether that yields new objects depends on how each Provider is scoped. The
 * static create method builds the factory from the same five inputs. The static proxy serves
 * callers that already hold resolved sources. Both paths turn a null result from the module into a
 * NullPointerException carrying the given message.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.AdInsertDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.CarAppraisalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.ImageDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.LocalDataSource;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.RemoteDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory implements Factory<AdInsertDataSourceFactory> {
  /**
   * Module whose provideAdInsertDataSourceFactory does the actual assembly; this class only adds
   * the lookup of dependencies and the null check on the result.
   */
  private final AdInsertActivitiesModule module;

  private final Provider<ImageDataSource> imageDataSourceProvider;

  private final Provider<RemoteDataSource> remoteDataSourceProvider;

  private final Provider<LocalDataSource> localDataSourceProvider;

  /**
   * Car appraisal source, passed to the module as its fourth argument.
   */
  private final Provider<CarAppraisalDataSource> carAppraisalDataSourceProvider;

  public AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory(
      AdInsertActivitiesModule module,
      Provider<ImageDataSource> imageDataSourceProvider,
      Provider<RemoteDataSource> remoteDataSourceProvider,
      Provider<LocalDataSource> localDataSourceProvider,
      Provider<CarAppraisalDataSource> carAppraisalDataSourceProvider) {
    this.module = module;
    this.imageDataSourceProvider = imageDataSourceProvider;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    this.localDataSourceProvider = localDataSourceProvider;
    this.carAppraisalDataSourceProvider = carAppraisalDataSourceProvider;
  }

  @Override
  public AdInsertDataSourceFactory get() {
    // Java evaluates the arguments left to right, so the Providers are queried in the order image,
    // remote, local, car appraisal before the module runs. If any Provider throws, the later ones
    // are never asked and the module method is not called. The four parameter types all differ, so
    // a reordering fails to compile rather than silently miswiring a source.
    return Preconditions.checkNotNull(
        module.provideAdInsertDataSourceFactory(
            imageDataSourceProvider.get(),
            remoteDataSourceProvider.get(),
            localDataSourceProvider.get(),
            carAppraisalDataSourceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Builds the factory without resolving anything; no Provider is touched until get() is called.
   */
  public static AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory
      create(
          AdInsertActivitiesModule module,
          Provider<ImageDataSource> imageDataSourceProvider,
          Provider<RemoteDataSource> remoteDataSourceProvider,
          Provider<LocalDataSource> localDataSourceProvider,
          Provider<CarAppraisalDataSource> carAppraisalDataSourceProvider) {
    return new AdInsertActivitiesModule_ProvideAdInsertDataSourceFactoryFactory(module, imageDataSourceProvider, remoteDataSourceProvider, localDataSourceProvider, carAppraisalDataSourceProvider);
  }

  /** Proxies {@link AdInsertActivitiesModule#provideAdInsertDataSourceFactory(ImageDataSource, RemoteDataSource, LocalDataSource, CarAppraisalDataSource)}. */
  public static AdInsertDataSourceFactory provideAdInsertDataSourceFactory(AdInsertActivitiesModule instance, ImageDataSource imageDataSource, RemoteDataSource remoteDataSource, LocalDataSource localDataSource, CarAppraisalDataSource carAppraisalDataSource) {
    // Takes sources that are already resolved, so no Provider is consulted; only the module's
    // result is checked for null, not the four arguments.
    return Preconditions.checkNotNull(
        instance.provideAdInsertDataSourceFactory(imageDataSource, remoteDataSource, localDataSource, carAppraisalDataSource),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
