/*
 * Fills the two injectable fields of a ListOfAdsFragment. injectMembers pulls one value from each
 * Provider and hands it to the matching static setter, which writes the field directly. The static
 * setters can also be called on their own to set a single field, and create only wraps the
 * constructor.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.AdInsertLocalStorage;
import com.oblera.scm.nextgenapp.domain.repository.ConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListOfAdsFragment_MembersInjector implements MembersInjector<ListOfAdsFragment> {
  private final Provider<ConfigRepository> configRepositoryProvider;

  private final Provider<AdInsertLocalStorage> sharedPreferencesAdInsertProvider;

  public ListOfAdsFragment_MembersInjector(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdInsertLocalStorage> sharedPreferencesAdInsertProvider) {
    this.configRepositoryProvider = configRepositoryProvider;
    this.sharedPreferencesAdInsertProvider = sharedPreferencesAdInsertProvider;
  }

  public static MembersInjector<ListOfAdsFragment> create(
      Provider<ConfigRepository> configRepositoryProvider,
      Provider<AdInsertLocalStorage> sharedPreferencesAdInsertProvider) {
    return new ListOfAdsFragment_MembersInjector(
        configRepositoryProvider, sharedPreferencesAdInsertProvider);
  }

  @Override
  public void injectMembers(ListOfAdsFragment instance) {
    // get is called on every injection, so whether fragments share an instance depends on how each
    // Provider was built.
    injectConfigRepository(instance, configRepositoryProvider.get());
    injectSharedPreferencesAdInsert(instance, sharedPreferencesAdInsertProvider.get());
  }

  public static void injectConfigRepository(
      ListOfAdsFragment instance, ConfigRepository configRepository) {
    instance.configRepository = configRepository;
  }

  public static void injectSharedPreferencesAdInsert(
      ListOfAdsFragment instance, AdInsertLocalStorage sharedPreferencesAdInsert) {
    instance.sharedPreferencesAdInsert = sharedPreferencesAdInsert;
  }
}
