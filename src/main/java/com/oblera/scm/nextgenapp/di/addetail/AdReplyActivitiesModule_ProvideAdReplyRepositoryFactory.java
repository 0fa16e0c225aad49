/*
 * Produces the AdReplyRepository by handing the AdReplyDataSourceFactory from its provider to the
 * module's provideAdReplyRepository and rejecting a null result. Its input comes from the data
 * source factory binding and its output feeds the PostAdReply factory in this package, so the
 * reply chain runs data source, data source factory, repository, then use case.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.data.repository.adreply.datasource.AdReplyDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.adreply.AdReplyRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory implements Factory<AdReplyRepository> {
  private final AdReplyActivitiesModule module;

  private final Provider<AdReplyDataSourceFactory> adReplyDataSourceFactoryProvider;

  public AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory(
      AdReplyActivitiesModule module,
      Provider<AdReplyDataSourceFactory> adReplyDataSourceFactoryProvider) {
    this.module = module;
    this.adReplyDataSourceFactoryProvider = adReplyDataSourceFactoryProvider;
  }

  @Override
  public AdReplyRepository get() {
    // A fresh lookup on the provider happens on every call, so reuse of the data source factory
    // depends on that provider's scope.
    return provideAdReplyRepository(module, adReplyDataSourceFactoryProvider.get());
  }

  public static AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory create(
      AdReplyActivitiesModule module,
      Provider<AdReplyDataSourceFactory> adReplyDataSourceFactoryProvider) {
    return new AdReplyActivitiesModule_ProvideAdReplyRepositoryFactory(module, adReplyDataSourceFactoryProvider);
  }

  public static AdReplyRepository provideAdReplyRepository(AdReplyActivitiesModule instance,
      AdReplyDataSourceFactory adReplyDataSourceFactory) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAdReplyRepository(adReplyDataSourceFactory), "Cannot return null from a non-@Nullable @Provides method");
  }
}
