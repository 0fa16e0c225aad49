/*
 * Sets four fields of an AdDetailFragment from providers: the ad reply use case, a ViewModel
 * factory, a config repository and Favorites. create only wraps the four providers, and nothing is
 * resolved until injectMembers runs. injectMembers then assigns each field through its static
 * setter, asking that field's provider for a value at that moment. The setters can also be called
 * alone with ready objects.
 */
package com.oblera.scm.nextgenapp.presentation.addetail;

import androidx.lifecycle.ViewModelProvider;

import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;
import com.oblera.scm.nextgenapp.domain.usecase.adreply.PostAdReply;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdDetailFragment_MembersInjector implements MembersInjector<AdDetailFragment> {
  private final Provider<PostAdReply> postAdReplyProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<Favorites> favoritesProvider;

  public AdDetailFragment_MembersInjector(Provider<PostAdReply> postAdReplyProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Favorites> favoritesProvider) {
    this.postAdReplyProvider = postAdReplyProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.configRepositoryProvider = configRepositoryProvider;
    this.favoritesProvider = favoritesProvider;
  }

  public static MembersInjector<AdDetailFragment> create(
      Provider<PostAdReply> postAdReplyProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<Favorites> favoritesProvider) {
    return new AdDetailFragment_MembersInjector(postAdReplyProvider, viewModelFactoryProvider, configRepositoryProvider, favoritesProvider);
  }

  @Override
  public void injectMembers(AdDetailFragment instance) {
    // Fields are set in a fixed order: reply, factory, config, favorites. If a provider throws,
    // the fields already set keep their values and the later ones stay unset.
    injectPostAdReply(instance, postAdReplyProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectFavorites(instance, favoritesProvider.get());
  }

  public static void injectPostAdReply(AdDetailFragment instance, PostAdReply postAdReply) {
    instance.postAdReply = postAdReply;
  }

  // Writes the fragment's field directly, so that field must be visible within this package. Any
  // value, null included, is stored as given.
  public static void injectViewModelFactory(AdDetailFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectConfigRepository(AdDetailFragment instance,
      ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectFavorites(AdDetailFragment instance, Favorites favorites) {
    instance.favorites = favorites;
  }
}
