/*
 * Declares the @PerFragment injector that Dagger Android uses for FiltersFragment; its nested
 * Factory takes the fragment instance to inject.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.filters.FiltersFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface AdInsertBinder_BindFiltersFragment$FiltersFragmentSubcomponent extends AndroidInjector<FiltersFragment> {
  interface Factory extends AndroidInjector.Factory<FiltersFragment> {}
}
