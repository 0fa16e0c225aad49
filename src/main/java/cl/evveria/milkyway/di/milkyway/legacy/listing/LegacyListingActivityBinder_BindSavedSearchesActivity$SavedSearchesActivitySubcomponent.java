/*
 * Dagger subcomponent scoped with PerActivity that injects a SavedSearchesActivity; the nested
 * Factory creates it from the activity being injected.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;

import dagger.android.AndroidInjector;

@PerActivity
public interface LegacyListingActivityBinder_BindSavedSearchesActivity$SavedSearchesActivitySubcomponent extends AndroidInjector<SavedSearchesActivity> {
  interface Factory extends AndroidInjector.Factory<SavedSearchesActivity> {}
}
