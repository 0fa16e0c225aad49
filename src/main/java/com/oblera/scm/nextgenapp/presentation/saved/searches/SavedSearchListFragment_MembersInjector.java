/*
 * Dagger members injector for SavedSearchListFragment. The fragment adds no injected fields of its
 * own, so injectMembers only fills the three fields it inherits from AdListFragment. It does this
 * through AdListFragment_MembersInjector's static helpers, taking a fresh get() from each provider
 * on every call. The constructor and create only store the providers.
 */
package com.oblera.scm.nextgenapp.presentation.saved.searches;

import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SavedSearchListFragment_MembersInjector
    implements MembersInjector<SavedSearchListFragment> {
  /**
   * One provider for each inherited injected field: the config repository and the add-favorite and
   * delete-favorite use cases.
   */
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<DeleteFavorite> deleteFavoriteProvider;

  public SavedSearchListFragment_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AddFavorite> addFavoriteProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.addFavoriteProvider = addFavoriteProvider;
    this.deleteFavoriteProvider = deleteFavoriteProvider;
  }

  public static MembersInjector<SavedSearchListFragment> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AddFavorite> addFavoriteProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider) {
    return new SavedSearchListFragment_MembersInjector(
        configRepositoryProvider, addFavoriteProvider, deleteFavoriteProvider);
  }

  @Override
  public void injectMembers(SavedSearchListFragment instance) {
    AdListFragment_MembersInjector.injectConfigRepository(
        instance, configRepositoryProvider.get());
    AdListFragment_MembersInjector.injectAddFavorite(
        instance, addFavoriteProvider.get());
    AdListFragment_MembersInjector.injectDeleteFavorite(
        instance, deleteFavoriteProvider.get());
  }
}
