/*
 * Dagger members injector that fills the package-private supportFragmentInjector field of an
 * AdInsertActivity. create wraps a Provider in a new injector. injectMembers asks that provider
 * for a value on each call and passes it to the static injectSupportFragmentInjector, which can
 * also be called directly with a known injector. The field must be package-visible, because this
 * class sets it from the same package.
 */
package com.oblera.scm.nextgenapp.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class AdInsertActivity_MembersInjector implements MembersInjector<AdInsertActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public AdInsertActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider2) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider2;
    }

    public static MembersInjector<AdInsertActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider2) {
        return new AdInsertActivity_MembersInjector(supportFragmentInjectorProvider2);
    }

    public void injectMembers(AdInsertActivity instance) {
        // The provider is queried here on every injection, not when the injector is built.
        injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(AdInsertActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
