/*
 * Turns RepositoryModule's config binding into a Dagger Factory: get() pulls a
 * ConfigDataRepository from its provider and gives it, with the stored module, to the static
 * provideConfigRepository, which asks the module for the ConfigRepository and rejects null.
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.config.ConfigDataRepository;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideConfigRepositoryFactory implements Factory<ConfigRepository> {
  private final RepositoryModule module;

  private final Provider<ConfigDataRepository> configDataRepositoryProvider;

  public RepositoryModule_ProvideConfigRepositoryFactory(
      RepositoryModule module,
      Provider<ConfigDataRepository> configDataRepositoryProvider) {
    this.module = module;
    this.configDataRepositoryProvider = configDataRepositoryProvider;
  }

  /**
   * The provider is queried on every call and the module method runs each time, so any sharing of
   * instances comes from the provider's or component's scoping, not from this class.
   */
  @Override
  public ConfigRepository get() {
    return provideConfigRepository(module,
        configDataRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideConfigRepositoryFactory create(
      RepositoryModule module,
      Provider<ConfigDataRepository> configDataRepositoryProvider) {
    return new RepositoryModule_ProvideConfigRepositoryFactory(
        module, configDataRepositoryProvider);
  }

  public static ConfigRepository provideConfigRepository(
      RepositoryModule instance,
      ConfigDataRepository configDataRepository) {
    return Preconditions.checkNotNull(
        instance.provideConfigRepository(configDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
