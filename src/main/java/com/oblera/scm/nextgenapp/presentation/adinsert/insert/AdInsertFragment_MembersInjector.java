/*
 * Fills the insertion fragment's injected fields. The presenter and the config repository are each
 * taken from their provider and assigned directly to the fragment's package-visible fields. create
 * builds the injector from the two providers, and each static method assigns one field alone for
 * callers without an injector instance.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdInsertFragment_MembersInjector implements MembersInjector<AdInsertFragment> {
  private final Provider<AdInsertPresenter> presenterProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  public AdInsertFragment_MembersInjector(
      Provider<AdInsertPresenter> presenterProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    this.presenterProvider = presenterProvider;
    this.configRepositoryProvider = configRepositoryProvider;
  }

  public static MembersInjector<AdInsertFragment> create(
      Provider<AdInsertPresenter> presenterProvider,
      Provider<ConfigRepository> configRepositoryProvider) {
    return new AdInsertFragment_MembersInjector(presenterProvider, configRepositoryProvider);
  }

  @Override
  public void injectMembers(AdInsertFragment instance) {
    // Each provider is asked on every injection, so sharing across fragments depends on the
    // provider's scope. The two assignments are independent, so their order has no effect.
    injectPresenter(instance, presenterProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
  }

  public static void injectPresenter(AdInsertFragment instance, AdInsertPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectConfigRepository(
      AdInsertFragment instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }
}
