/*
 * Puts the fragment injector into AccountActivity's package-private field. create and the
 * constructor keep a provider. injectMembers asks that provider for a value on each call and hands
 * it to the static setter, which can also be called alone with a value already in hand.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AccountActivity_MembersInjector implements MembersInjector<AccountActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public AccountActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
    }

    public static MembersInjector<AccountActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
        return new AccountActivity_MembersInjector(supportFragmentInjectorProvider);
    }

    @Override
    public void injectMembers(AccountActivity instance) {
        // The provider is read when injection runs, not when this injector is built.
        injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(AccountActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        // A plain field write with no null check, so a null value is stored as it is.
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
