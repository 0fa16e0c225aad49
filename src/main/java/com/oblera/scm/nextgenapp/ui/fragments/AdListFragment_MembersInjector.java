/*
 * Sets the three @Inject fields of AdListFragment from providers. injectMembers takes one instance
 * from each provider and hands it to a matching static setter, which assigns the field directly.
 * This works because the fields are package-visible and this class is in the same package.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdListFragment_MembersInjector implements MembersInjector<AdListFragment> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<DeleteFavorite> deleteFavoriteProvider;

  public AdListFragment_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AddFavorite> addFavoriteProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.deleteFavoriteProvider = deleteFavoriteProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored but not called until injectMembers
   * runs.
   */
  public static MembersInjector<AdListFragment> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AddFavorite> addFavoriteProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    return new AdListFragment_MembersInjector(configRepositoryProvider, addFavoriteProvider,
        deleteFavoriteProvider);
  }

  @Override
  public void injectMembers(AdListFragment instance) {
    // Each injectMembers call asks every provider again, so the providers decide whether instances
    // are shared.
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectAddFavorite(instance, addFavoriteProvider.get());
    injectDeleteFavorite(instance, deleteFavoriteProvider.get());
  }

  /**
   * Static setters allow assigning a single field without going through injectMembers.
   */
  public static void injectConfigRepository(AdListFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectAddFavorite(AdListFragment instance, AddFavorite addFavorite) {
    instance.addFavorite = addFavorite;
  }

  public static void injectDeleteFavorite(AdListFragment instance, DeleteFavorite deleteFavorite) {
    instance.deleteFavorite = deleteFavorite;
  }
}
