/*
 * Sets AccountFragment's presenter field from a provider. injectMembers fetches a value each time
 * it runs and writes it through the static injectPresenter, which also works alone with a
 * presenter already in hand.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountFragment_MembersInjector implements MembersInjector<AccountFragment> {
    private final Provider<AccountPresenter> presenterProvider;

    public AccountFragment_MembersInjector(Provider<AccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<AccountFragment> create(Provider<AccountPresenter> presenterProvider) {
        return new AccountFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(AccountFragment instance) {
        // Each call can give the fragment a different presenter if the provider creates new ones.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(AccountFragment instance, AccountPresenter presenter) {
        instance.presenter = presenter;
    }
}
