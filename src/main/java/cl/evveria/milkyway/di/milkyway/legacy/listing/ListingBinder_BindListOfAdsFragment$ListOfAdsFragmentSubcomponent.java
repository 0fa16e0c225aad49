/*
 * Per-fragment Dagger subcomponent that injects a ListOfAdsFragment, with a nested Factory
 * creating the injector from the fragment instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.ListOfAdsFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingBinder_BindListOfAdsFragment$ListOfAdsFragmentSubcomponent extends AndroidInjector<ListOfAdsFragment> {
  interface Factory extends AndroidInjector.Factory<ListOfAdsFragment> {}
}
