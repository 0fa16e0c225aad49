/*
 * Creates the RetrofitMyAdsDataSource, the network-facing first link of the my-ads chain, from a
 * BaseApiConfig. The config is resolved from its provider on each get, passed to
 * MyAdsActivitiesModule, and the returned source is checked for null. That source is what the
 * MyAdsDataSourceFactory factory consumes.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.myads.datasource.net.RetrofitMyAdsDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory
    implements Factory<RetrofitMyAdsDataSource> {
  private final MyAdsActivitiesModule module;

  /**
   * The config is read through a Provider, so it is fetched each time a source is requested rather
   * than captured once at construction.
   */
  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory(
      MyAdsActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  /**
   * Resolves the config before calling the module, so a failing config provider means no source is
   * built.
   */
  @Override
  public RetrofitMyAdsDataSource get() {
    return provideRetrofitMyAdsDataSource(module, baseApiConfigProvider.get());
  }

  public static MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory create(
      MyAdsActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    return new MyAdsActivitiesModule_ProvideRetrofitMyAdsDataSourceFactory(
        module, baseApiConfigProvider);
  }

  public static RetrofitMyAdsDataSource provideRetrofitMyAdsDataSource(
      MyAdsActivitiesModule instance, BaseApiConfig baseApiConfig) {
    // If the module returns null, a NullPointerException with this message is raised here instead
    // of further down the chain.
    return Preconditions.checkNotNull(
        instance.provideRetrofitMyAdsDataSource(baseApiConfig),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
