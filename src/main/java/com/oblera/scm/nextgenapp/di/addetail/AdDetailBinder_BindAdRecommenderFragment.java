/*
 * Pairs with bindAdRecommenderFragment in AdDetailBinder: the nested subcomponent injects
 * AdRecommenderFragment under the PerFragment scope, and its Factory is exposed as a wildcard
 * AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.addetail;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.addetail.adrecommender.AdRecommenderFragment;

import dagger.android.AndroidInjector;

public abstract class AdDetailBinder_BindAdRecommenderFragment {

    private AdDetailBinder_BindAdRecommenderFragment() {
    }

    /**
     * Takes the subcomponent's typed Factory and returns it as the general AndroidInjector.Factory
     * type that Dagger Android looks up injectors by.
     */
    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
            AdRecommenderFragmentSubcomponent.Factory factory);

    @PerFragment
    public interface AdRecommenderFragmentSubcomponent extends AndroidInjector<AdRecommenderFragment> {
        interface Factory extends AndroidInjector.Factory<AdRecommenderFragment> {
        }
    }
}
