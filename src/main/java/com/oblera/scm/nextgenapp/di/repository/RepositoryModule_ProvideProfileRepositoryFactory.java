/*
 * Provides ProfileRepository for Dagger: get() pulls a ProfileDataRepository from its provider and
 * hands it, with the stored RepositoryModule, to the static provideProfileRepository, which has
 * the module return the repository and throws on null. create() and the static provide method let
 * the binding be built or evaluated without going through get().
 */
package com.oblera.scm.nextgenapp.di.repository;

import com.oblera.scm.nextgenapp.data.repository.profile.ProfileDataRepository;
import com.oblera.scm.nextgenapp.domain.repository.profile.ProfileRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideProfileRepositoryFactory implements Factory<ProfileRepository> {
  private final RepositoryModule module;

  private final Provider<ProfileDataRepository> profileDataRepositoryProvider;

  public RepositoryModule_ProvideProfileRepositoryFactory(
      RepositoryModule module,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    this.module = module;
    this.profileDataRepositoryProvider = profileDataRepositoryProvider;
  }

  @Override
  public ProfileRepository get() {
    return provideProfileRepository(module,
        profileDataRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideProfileRepositoryFactory create(
      RepositoryModule module,
      Provider<ProfileDataRepository> profileDataRepositoryProvider) {
    return new RepositoryModule_ProvideProfileRepositoryFactory(module, profileDataRepositoryProvider);
  }

  public static ProfileRepository provideProfileRepository(
      RepositoryModule instance, ProfileDataRepository profileDataRepository) {
    // Throws a NullPointerException with this message when the module returns null, so
    // ProfileRepository consumers never see null.
    return Preconditions.checkNotNull(
        instance.provideProfileRepository(profileDataRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
