/*
 * Per-activity Dagger subcomponent that injects a SavedAdsActivity, with a nested Factory that
 * creates the injector for a given activity.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;

import dagger.android.AndroidInjector;

@PerActivity
public interface LegacyListingActivityBinder_BindSavedAdsActivity$SavedAdsActivitySubcomponent extends AndroidInjector<SavedAdsActivity> {
  interface Factory extends AndroidInjector.Factory<SavedAdsActivity> {}
}
