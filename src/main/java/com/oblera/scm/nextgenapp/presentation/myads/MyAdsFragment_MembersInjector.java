/*
 * Supplies the fragment's presenter. injectMembers takes one MyAdsPresenter from the provider and
 * writes it to the package-visible field through the static injectPresenter, which callers can
 * also use without an injector instance.
 */
package com.oblera.scm.nextgenapp.presentation.myads;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAdsFragment_MembersInjector implements MembersInjector<MyAdsFragment> {
  private final Provider<MyAdsPresenter> presenterProvider;

  public MyAdsFragment_MembersInjector(Provider<MyAdsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<MyAdsFragment> create(Provider<MyAdsPresenter> presenterProvider) {
    return new MyAdsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(MyAdsFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(MyAdsFragment instance, MyAdsPresenter presenter) {
    instance.presenter = presenter;
  }
}
