/*
 * Builds the RetrofitAdReplyDataSource from a BaseApiConfig supplied by its provider, through the
 * module's provideRetrofitAdReplyDataSource, and rejects a null result. It starts the reply chain
 * in this package; its output is what the data source factory binding consumes.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.data.core.client.BaseApiConfig;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory implements Factory<RetrofitAdReplyDataSource> {
  private final AdReplyActivitiesModule module;

  private final Provider<BaseApiConfig> baseApiConfigProvider;

  public AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory(
      AdReplyActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    this.module = module;
    this.baseApiConfigProvider = baseApiConfigProvider;
  }

  @Override
  public RetrofitAdReplyDataSource get() {
    // The config is fetched from its provider on each call; nothing is cached here.
    return provideRetrofitAdReplyDataSource(module, baseApiConfigProvider.get());
  }

  public static AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory create(
      AdReplyActivitiesModule module, Provider<BaseApiConfig> baseApiConfigProvider) {
    return new AdReplyActivitiesModule_ProvideRetrofitAdReplyDataSourceFactory(module, baseApiConfigProvider);
  }

  public static RetrofitAdReplyDataSource provideRetrofitAdReplyDataSource(
      AdReplyActivitiesModule instance, BaseApiConfig baseApiConfig) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideRetrofitAdReplyDataSource(baseApiConfig), "Cannot return null from a non-@Nullable @Provides method");
  }
}
