/*
 * Fragment-scoped Dagger Android injector for AdInsertFragment, built through the nested Factory
 * from the fragment instance it will inject.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface AdInsertBinder_BindAdInsertFragment$AdInsertFragmentSubcomponent extends AndroidInjector<AdInsertFragment> {
  interface Factory extends AndroidInjector.Factory<AdInsertFragment> {}
}
