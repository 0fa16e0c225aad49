/*
 * Per-fragment Dagger subcomponent that injects an AdListFragment within the saved-ads binder,
 * with a nested Factory creating it per fragment.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdListFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingSavedAdsBinder_BindAdListFragment$AdListFragmentSubcomponent extends AndroidInjector<AdListFragment> {
  interface Factory extends AndroidInjector.Factory<AdListFragment> {}
}
