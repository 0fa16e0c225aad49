/*
 * Dagger's MembersInjector for BumpFragment. Each injectMembers call takes a BumpPresenter from
 * the Provider and assigns it to the fragment's field. create and injectPresenter do the same
 * without an instance.
 */
package com.oblera.scm.nextgenapp.presentation.products.bump;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets BumpFragment's injected presenter field, which must stay non-private for this assignment.
 */
public final class BumpFragment_MembersInjector implements MembersInjector<BumpFragment> {
  private final Provider<BumpPresenter> presenterProvider;

  public BumpFragment_MembersInjector(Provider<BumpPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BumpFragment> create(Provider<BumpPresenter> presenterProvider) {
    return new BumpFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BumpFragment instance) {
    // The provider's scope decides whether each fragment gets its own presenter.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(BumpFragment instance, BumpPresenter presenter) {
    instance.presenter = presenter;
  }
}
