/*
 * Holds the Dagger Android injection wiring for MyAdsFragment: the nested subcomponent injects
 * that fragment under the PerFragment scope, and bindAndroidInjectorFactory exposes its Factory as
 * a wildcard AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.account;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsFragment;

import dagger.android.AndroidInjector;

public abstract class MyAdsBinder_BindMyAdsFragment {

    /**
     * Private so the class is never instantiated.
     */
    private MyAdsBinder_BindMyAdsFragment() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            MyAdsFragmentSubcomponent.Factory factory);

    @PerFragment
    public interface MyAdsFragmentSubcomponent extends AndroidInjector<MyAdsFragment> {
        interface Factory extends AndroidInjector.Factory<MyAdsFragment> {
        }
    }
}
