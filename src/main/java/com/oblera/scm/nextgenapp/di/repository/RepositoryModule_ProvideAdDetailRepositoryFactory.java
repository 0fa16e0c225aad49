/*
 * Exposes the module's AdDetailRepository binding as a Dagger Factory: get() obtains an
 * AdDetailDataRepository from its provider and passes it with the held RepositoryModule to the
 * static provideAdDetailRepository, which calls the module and rejects null. The binding maps the
 * data-layer class onto the domain interface, and the module decides what is actually returned.
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.addetail.AdDetailDataRepository;
import com.oblera.scm.nextgenapp.domain.repository.addetail.AdDetailRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideAdDetailRepositoryFactory implements Factory<AdDetailRepository> {
  private final RepositoryModule module;

  private final Provider<AdDetailDataRepository> adDetailDataRepositoryProvider;

  public RepositoryModule_ProvideAdDetailRepositoryFactory(
      RepositoryModule module,
      Provider<AdDetailDataRepository> adDetailDataRepositoryProvider) {
    this.module = module;
    this.adDetailDataRepositoryProvider = adDetailDataRepositoryProvider;
  }

  @Override
  public AdDetailRepository get() {
    return provideAdDetailRepository(module,
        adDetailDataRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideAdDetailRepositoryFactory create(
      RepositoryModule module,
      Provider<AdDetailDataRepository> adDetailDataRepositoryProvider) {
    return new RepositoryModule_ProvideAdDetailRepositoryFactory(
        module, adDetailDataRepositoryProvider);
  }

  public static AdDetailRepository provideAdDetailRepository(
      RepositoryModule instance,
      AdDetailDataRepository adDetailDataRepository) {
    // If the module returns null, this throws a NullPointerException carrying the message, so the
    // graph never injects null.
    return Preconditions.checkNotNull(
        instance.provideAdDetailRepository(adDetailDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
