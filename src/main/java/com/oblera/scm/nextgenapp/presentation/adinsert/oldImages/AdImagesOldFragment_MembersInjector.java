/*
 * Fills the fragment's adImageAdapter and presenter fields from Dagger providers; injectMembers
 * must run before those fields are used.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdImagesOldFragment_MembersInjector implements MembersInjector<AdImagesOldFragment> {
  private final Provider<AdImageAdapter> adImageAdapterProvider;

  private final Provider<AdImagesPresenter> presenterProvider;

  public AdImagesOldFragment_MembersInjector(Provider<AdImageAdapter> adImageAdapterProvider,
      Provider<AdImagesPresenter> presenterProvider) {
    this.adImageAdapterProvider = adImageAdapterProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AdImagesOldFragment> create(
      Provider<AdImageAdapter> adImageAdapterProvider,
      Provider<AdImagesPresenter> presenterProvider) {
    return new AdImagesOldFragment_MembersInjector(adImageAdapterProvider, presenterProvider);
  }

  @Override
  public void injectMembers(AdImagesOldFragment instance) {
    // Each call takes a new value from the provider, so whether the fragment gets a shared or a
    // fresh instance depends on how that binding is scoped.
    injectAdImageAdapter(instance, adImageAdapterProvider.get());
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectAdImageAdapter(AdImagesOldFragment instance,
      AdImageAdapter adImageAdapter) {
    // The fields are package-private, which lets this class assign them directly.
    instance.adImageAdapter = adImageAdapter;
  }

  public static void injectPresenter(AdImagesOldFragment instance,
      AdImagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
