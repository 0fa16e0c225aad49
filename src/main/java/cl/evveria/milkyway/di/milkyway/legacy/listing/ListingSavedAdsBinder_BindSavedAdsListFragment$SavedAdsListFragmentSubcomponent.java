/*
 * Dagger subcomponent, scoped per fragment, that injects a SavedAdsListFragment; its nested
 * Factory creates the injector for the given fragment instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsListFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingSavedAdsBinder_BindSavedAdsListFragment$SavedAdsListFragmentSubcomponent extends AndroidInjector<SavedAdsListFragment> {
  interface Factory extends AndroidInjector.Factory<SavedAdsListFragment> {}
}
