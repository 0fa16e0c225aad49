/*
 * Dagger subcomponent scoped with PerFragment that injects a SavedSearchListFragment; the nested
 * Factory creates one from each fragment instance it receives.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchListFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingSavedSearchesBinder_BindSavedSearchListFragment$SavedSearchListFragmentSubcomponent extends AndroidInjector<SavedSearchListFragment> {
  interface Factory extends AndroidInjector.Factory<SavedSearchListFragment> {}
}
