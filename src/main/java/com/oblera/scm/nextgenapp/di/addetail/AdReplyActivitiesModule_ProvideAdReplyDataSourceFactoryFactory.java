/*
 * Builds the AdReplyDataSourceFactory for Dagger by taking a RetrofitAdReplyDataSource from its
 * provider and passing it to the module's provideAdReplyDataSourceFactory. It sits between the
 * Retrofit data source binding and the repository binding in this package: its input is what the
 * Retrofit data source factory produces, and its output is what the repository factory consumes.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.net.retrofit.RetrofitAdReplyDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory implements Factory<AdReplyDataSourceFactory> {
  private final AdReplyActivitiesModule module;

  private final Provider<RetrofitAdReplyDataSource> retrofitAdReplyDataSourceProvider;

  public AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory(
      AdReplyActivitiesModule module,
      Provider<RetrofitAdReplyDataSource> retrofitAdReplyDataSourceProvider) {
    this.module = module;
    this.retrofitAdReplyDataSourceProvider = retrofitAdReplyDataSourceProvider;
  }

  @Override
  public AdReplyDataSourceFactory get() {
    // The data source is fetched from its provider on each call; nothing is cached here.
    return provideAdReplyDataSourceFactory(module, retrofitAdReplyDataSourceProvider.get());
  }

  public static AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory create(
      AdReplyActivitiesModule module,
      Provider<RetrofitAdReplyDataSource> retrofitAdReplyDataSourceProvider) {
    return new AdReplyActivitiesModule_ProvideAdReplyDataSourceFactoryFactory(module, retrofitAdReplyDataSourceProvider);
  }

  public static AdReplyDataSourceFactory provideAdReplyDataSourceFactory(
      AdReplyActivitiesModule instance, RetrofitAdReplyDataSource retrofitAdReplyDataSource) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideAdReplyDataSourceFactory(retrofitAdReplyDataSource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
