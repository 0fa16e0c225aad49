/*
 * Fills the presenter field of an AdImagesFragment from a Provider: injectMembers asks the
 * provider for a value on every call and hands it to the static injectPresenter, which only
 * assigns the field.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.image;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdImagesFragment_MembersInjector implements MembersInjector<AdImagesFragment> {
  private final Provider<AdImagesPresenter> presenterProvider;

  public AdImagesFragment_MembersInjector(Provider<AdImagesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdImagesFragment> create(
      Provider<AdImagesPresenter> presenterProvider) {
    return new AdImagesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AdImagesFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AdImagesFragment instance, AdImagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
