/*
 * Dagger subcomponent, scoped per fragment, that injects an AdListFragment; the nested Factory
 * creates it for a given fragment.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingBinder_BindAdListFragment$AdListFragmentSubcomponent extends AndroidInjector<AdListFragment> {
  interface Factory extends AndroidInjector.Factory<AdListFragment> {}
}
