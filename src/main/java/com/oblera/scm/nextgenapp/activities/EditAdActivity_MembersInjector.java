/*
 * Dagger members injector that fills the package-private supportFragmentInjector field of an
 * EditAdActivity. create wraps a Provider in a new injector. injectMembers asks that provider for
 * a value on each call and passes it to the static injectSupportFragmentInjector, which can also
 * be called directly with a known injector. The field must be package-visible, because this class
 * sets it from the same package.
 */
package com.oblera.scm.nextgenapp.activities;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class EditAdActivity_MembersInjector implements MembersInjector<EditAdActivity> {
    private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

    public EditAdActivity_MembersInjector(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider2) {
        this.supportFragmentInjectorProvider = supportFragmentInjectorProvider2;
    }

    public static MembersInjector<EditAdActivity> create(Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider2) {
        return new EditAdActivity_MembersInjector(supportFragmentInjectorProvider2);
    }

    public void injectMembers(EditAdActivity instance) {
        // The provider is queried here on every injection, not when the injector is built.
        injectSupportFragmentInjector(instance, this.supportFragmentInjectorProvider.get());
    }

    public static void injectSupportFragmentInjector(EditAdActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
