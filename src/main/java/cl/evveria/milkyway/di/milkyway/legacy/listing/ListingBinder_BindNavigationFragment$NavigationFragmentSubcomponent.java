/*
 * Dagger subcomponent scoped with PerFragment that injects a NavigationFragment; its nested
 * Factory creates one for each fragment passed in.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.ui.fragments.NavigationFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface ListingBinder_BindNavigationFragment$NavigationFragmentSubcomponent extends AndroidInjector<NavigationFragment> {
  interface Factory extends AndroidInjector.Factory<NavigationFragment> {}
}
