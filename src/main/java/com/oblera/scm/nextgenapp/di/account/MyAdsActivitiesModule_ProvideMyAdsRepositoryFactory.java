/*
 * Turns a MyAdsDataSourceFactory into a MyAdsRepository through MyAdsActivitiesModule, with a
 * non-null check on the result. The data source factory comes from a provider that is read on each
 * get. The repository produced here is what the GetMyAdsUseCase and ReviveAdUseCase factories take
 * as their input.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;
import com.oblera.scm.nextgenapp.domain.repository.MyAdsRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory
    implements Factory<MyAdsRepository> {
  private final MyAdsActivitiesModule module;

  /**
   * Held as a Provider so the data source factory, and the network source behind it, are resolved
   * only when a repository is requested.
   */
  private final Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider;

  public MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory(
      MyAdsActivitiesModule module,
      Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider) {
    this.module = module;
    this.myAdsDataSourceFactoryProvider = myAdsDataSourceFactoryProvider;
  }

  /**
   * Every call resolves a data source factory and asks the module for a repository; no repository
   * is kept here.
   */
  @Override
  public MyAdsRepository get() {
    return provideMyAdsRepository(module, myAdsDataSourceFactoryProvider.get());
  }

  public static MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory create(
      MyAdsActivitiesModule module,
      Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider) {
    return new MyAdsActivitiesModule_ProvideMyAdsRepositoryFactory(
        module, myAdsDataSourceFactoryProvider);
  }

  public static MyAdsRepository provideMyAdsRepository(
      MyAdsActivitiesModule instance, MyAdsDataSourceFactory myAdsFactory) {
    // Throws a NullPointerException with this message if the module returns no repository.
    return Preconditions.checkNotNull(
        instance.provideMyAdsRepository(myAdsFactory),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
