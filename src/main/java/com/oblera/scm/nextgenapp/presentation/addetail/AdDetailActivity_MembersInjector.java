/*
 * Fills the injectable fields of an AdDetailActivity from two providers: a fragment injector and a
 * Favorites instance. create or the constructor stores the providers once. After that,
 * injectMembers can be called on any number of activities. Each call asks both providers for a
 * value at that moment, and each provider decides whether it hands back a new object or a shared
 * one.
 */
package com.oblera.scm.nextgenapp.presentation.addetail;

import androidx.fragment.app.Fragment;

import com.oblera.scm.nextgenapp.presentation.core.general.DIActivity_MembersInjector;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdDetailActivity_MembersInjector implements MembersInjector<AdDetailActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  private final Provider<Favorites> favoritesProvider;

  public AdDetailActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Favorites> favoritesProvider) {
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    this.favoritesProvider = favoritesProvider;
  }

  public static MembersInjector<AdDetailActivity> create(
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider,
      Provider<Favorites> favoritesProvider) {
    return new AdDetailActivity_MembersInjector(supportFragmentInjectorProvider, favoritesProvider);
  }

  @Override
  public void injectMembers(AdDetailActivity instance) {
    // The fragment injector field belongs to the DIActivity base, so the setter from that class's
    // injector is reused here. It runs before favorites is set.
    DIActivity_MembersInjector.injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    injectFavorites(instance, favoritesProvider.get());
  }

  // Static, so the field can be set from a ready object without any providers. The value is stored
  // as given, with no null check.
  public static void injectFavorites(AdDetailActivity instance, Favorites favorites) {
    instance.favorites = favorites;
  }
}
