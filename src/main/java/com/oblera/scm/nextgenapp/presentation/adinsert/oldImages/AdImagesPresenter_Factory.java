/*
 * Dagger factory that builds AdImagesPresenter with the upload use case as its only constructor
 * argument, either through a provider or directly via newInstance.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import com.oblera.scm.nextgenapp.domain.usecase.adinsert.AdInsertImageUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AdImagesPresenter_Factory implements Factory<AdImagesPresenter> {
  private final Provider<AdInsertImageUseCase> uploadImageProvider;

  public AdImagesPresenter_Factory(Provider<AdInsertImageUseCase> uploadImageProvider) {
    this.uploadImageProvider = uploadImageProvider;
  }

  @Override
  public AdImagesPresenter get() {
    // Every get call asks the provider again and builds a new presenter, so nothing is cached
    // here.
    return new AdImagesPresenter(uploadImageProvider.get());
  }

  public static AdImagesPresenter_Factory create(Provider<AdInsertImageUseCase> uploadImageProvider) {
    return new AdImagesPresenter_Factory(uploadImageProvider);
  }

  public static AdImagesPresenter newInstance(AdInsertImageUseCase uploadImage) {
    return new AdImagesPresenter(uploadImage);
  }
}
