/*
 * Builds FavoritesPresenter instances from seven providers, one per use case. get asks every
 * provider for a value and passes the values to the constructor in the constructor's parameter
 * order, so each call yields a new presenter holding whatever use case instances the providers
 * return. create wraps a set of providers in a factory, while newInstance skips providers and
 * builds a presenter from ready use cases.
 */
package com.oblera.scm.nextgenapp.presentation.favorite;

import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.AddFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.DeleteFavorite;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.FirstSyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.GetFavoriteList;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.SyncFavorites;
import com.oblera.scm.nextgenapp.domain.usecase.favorites.VerifyChecksum;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavoritesPresenter_Factory implements Factory<FavoritesPresenter> {
  /**
   * Providers are kept unresolved; no use case is requested until get runs.
   */
  private final Provider<AddFavorite> addFavoriteProvider;

  private final Provider<AddFavorites> addFavoritesProvider;

  private final Provider<DeleteFavorite> deleteFavoriteProvider;

  private final Provider<GetFavoriteList> getFavoriteListProvider;

  private final Provider<SyncFavorites> syncFavoritesProvider;

  private final Provider<FirstSyncFavorites> firstSyncFavoritesProvider;

  private final Provider<VerifyChecksum> verifyChecksumProvider;

  /**
   * Arguments are stored as given; the order here mirrors the presenter constructor and is kept
   * the same in create and newInstance.
   */
  public FavoritesPresenter_Factory(
      Provider<AddFavorite> addFavoriteProvider,
      Provider<AddFavorites> addFavoritesProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider,
      Provider<GetFavoriteList> getFavoriteListProvider,
      Provider<SyncFavorites> syncFavoritesProvider,
      Provider<FirstSyncFavorites> firstSyncFavoritesProvider,
      Provider<VerifyChecksum> verifyChecksumProvider) {
    this.addFavoriteProvider = addFavoriteProvider;
    this.addFavoritesProvider = addFavoritesProvider;
    this.deleteFavoriteProvider = deleteFavoriteProvider;
    this.getFavoriteListProvider = getFavoriteListProvider;
    this.syncFavoritesProvider = syncFavoritesProvider;
    this.firstSyncFavoritesProvider = firstSyncFavoritesProvider;
    this.verifyChecksumProvider = verifyChecksumProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // A new presenter is returned on every call, and the factory keeps no instance, so any sharing
    // depends on the providers.
    return new FavoritesPresenter(
        addFavoriteProvider.get(),
        addFavoritesProvider.get(),
        deleteFavoriteProvider.get(),
        getFavoriteListProvider.get(),
        syncFavoritesProvider.get(),
        firstSyncFavoritesProvider.get(),
        verifyChecksumProvider.get());
  }

  /**
   * Static entry for wiring; it only stores the providers and builds nothing until get is called.
   */
  public static FavoritesPresenter_Factory create(
      Provider<AddFavorite> addFavoriteProvider,
      Provider<AddFavorites> addFavoritesProvider,
      Provider<DeleteFavorite> deleteFavoriteProvider,
      Provider<GetFavoriteList> getFavoriteListProvider,
      Provider<SyncFavorites> syncFavoritesProvider,
      Provider<FirstSyncFavorites> firstSyncFavoritesProvider,
      Provider<VerifyChecksum> verifyChecksumProvider) {
    return new FavoritesPresenter_Factory(
        addFavoriteProvider,
        addFavoritesProvider,
        deleteFavoriteProvider,
        getFavoriteListProvider,
        syncFavoritesProvider,
        firstSyncFavoritesProvider,
        verifyChecksumProvider);
  }

  /**
   * Builds a presenter directly from use cases already at hand, with no provider lookups.
   */
  public static FavoritesPresenter newInstance(
      AddFavorite addFavorite,
      AddFavorites addFavorites,
      DeleteFavorite deleteFavorite,
      GetFavoriteList getFavoriteList,
      SyncFavorites syncFavorites,
      FirstSyncFavorites firstSyncFavorites,
      VerifyChecksum verifyChecksum) {
    return new FavoritesPresenter(
        addFavorite,
        addFavorites,
        deleteFavorite,
        getFavoriteList,
        syncFavorites,
        firstSyncFavorites,
        verifyChecksum);
  }
}
