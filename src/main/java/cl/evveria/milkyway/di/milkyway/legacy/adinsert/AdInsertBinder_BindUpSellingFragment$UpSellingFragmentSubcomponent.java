/*
 * Fragment-scoped Dagger Android injector for UpSellingFragment, where @PerFragment bindings are
 * shared within one injector; the nested Factory creates it.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.products.upselling.UpSellingFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface AdInsertBinder_BindUpSellingFragment$UpSellingFragmentSubcomponent extends AndroidInjector<UpSellingFragment> {
  interface Factory extends AndroidInjector.Factory<UpSellingFragment> {}
}
