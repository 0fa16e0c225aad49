/*
 * Fills the injected localStorage field of an AccountManager from a Provider. injectMembers takes
 * one LegacyLocalStorage from the provider on each call and hands it to the static
 * injectLocalStorage. create wraps the given provider in a new injector.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import cl.evveria.legacy.storage.LegacyLocalStorage;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link AccountManager}.
 */
@SuppressWarnings("WeakerAccess")
public final class AccountManager_MembersInjector implements MembersInjector<AccountManager> {
  private final Provider<LegacyLocalStorage> localStorageProvider;

  public AccountManager_MembersInjector(Provider<LegacyLocalStorage> localStorageProvider) {
    this.localStorageProvider = localStorageProvider;
  }

  public static MembersInjector<AccountManager> create(
      Provider<LegacyLocalStorage> localStorageProvider) {
    return new AccountManager_MembersInjector(localStorageProvider);
  }

  @Override
  public void injectMembers(AccountManager instance) {
    injectLocalStorage(instance, localStorageProvider.get());
  }

  /**
   * Assigns the package-visible field directly, which is why this class lives in the same package.
   */
  public static void injectLocalStorage(AccountManager instance, LegacyLocalStorage localStorage) {
    instance.localStorage = localStorage;
  }
}
