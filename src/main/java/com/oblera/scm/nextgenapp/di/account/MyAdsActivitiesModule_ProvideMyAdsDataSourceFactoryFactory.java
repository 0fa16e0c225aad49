/*
 * Builds a MyAdsDataSourceFactory from a RetrofitMyAdsDataSource, which it resolves lazily through
 * a provider. In the chain shown by the MyAdsActivitiesModule factories, a BaseApiConfig yields
 * the Retrofit source, that source yields this factory, and this factory in turn feeds the
 * MyAdsRepository. Each step checks for a null result.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory
    implements Factory<MyAdsDataSourceFactory> {
  private final MyAdsActivitiesModule module;

  /**
   * A Provider defers creating the network source until get is called, so building this factory
   * does not build the source.
   */
  private final Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider;

  public MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory(
      MyAdsActivitiesModule module,
      Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider) {
    this.module = module;
    this.retrofitMyAdsDataSourceProvider = retrofitMyAdsDataSourceProvider;
  }

  /**
   * Fetches a network source on each call and passes it to the module, so what a caller gets back
   * depends on how that provider and the module reuse instances.
   */
  @Override
  public MyAdsDataSourceFactory get() {
    return provideMyAdsDataSourceFactory(module, retrofitMyAdsDataSourceProvider.get());
  }

  public static MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory create(
      MyAdsActivitiesModule module,
      Provider<RetrofitMyAdsDataSource> retrofitMyAdsDataSourceProvider) {
    return new MyAdsActivitiesModule_ProvideMyAdsDataSourceFactoryFactory(
        module, retrofitMyAdsDataSourceProvider);
  }

  public static MyAdsDataSourceFactory provideMyAdsDataSourceFactory(
      MyAdsActivitiesModule instance, RetrofitMyAdsDataSource apiClient) {
    // The module result must not be null; otherwise a NullPointerException with this message is
    // thrown.
    return Preconditions.checkNotNull(
        instance.provideMyAdsDataSourceFactory(apiClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
