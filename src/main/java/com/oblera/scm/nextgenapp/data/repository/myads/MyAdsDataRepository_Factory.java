/*
 * Dagger factory that builds MyAdsDataRepository instances. Each get() call asks the provider for
 * a MyAdsDataSourceFactory and constructs a new repository with it, so nothing is reused here
 * unless the provider itself returns a shared object. newInstance skips the provider and wraps a
 * factory the caller already holds.
 */
package com.oblera.scm.nextgenapp.data.repository.myads;

import com.oblera.scm.nextgenapp.data.repository.myads.datasource.MyAdsDataSourceFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyAdsDataRepository_Factory implements Factory<MyAdsDataRepository> {
  private final Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider;

  public MyAdsDataRepository_Factory(
      Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider) {
    this.myAdsDataSourceFactoryProvider = myAdsDataSourceFactoryProvider;
  }

  @Override
  public MyAdsDataRepository get() {
    return new MyAdsDataRepository(myAdsDataSourceFactoryProvider.get());
  }

  public static MyAdsDataRepository_Factory create(
      Provider<MyAdsDataSourceFactory> myAdsDataSourceFactoryProvider) {
    return new MyAdsDataRepository_Factory(myAdsDataSourceFactoryProvider);
  }

  public static MyAdsDataRepository newInstance(MyAdsDataSourceFactory myAdsDataSourceFactory) {
    return new MyAdsDataRepository(myAdsDataSourceFactory);
  }
}
