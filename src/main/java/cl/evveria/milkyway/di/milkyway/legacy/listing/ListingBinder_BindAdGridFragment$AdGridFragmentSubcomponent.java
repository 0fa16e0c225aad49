/*
 * Per-fragment Dagger subcomponent that injects an AdGridFragment; its nested Factory creates one
 * for each fragment instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.AdGridFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingBinder_BindAdGridFragment$AdGridFragmentSubcomponent extends AndroidInjector<AdGridFragment> {
  interface Factory extends AndroidInjector.Factory<AdGridFragment> {}
}
