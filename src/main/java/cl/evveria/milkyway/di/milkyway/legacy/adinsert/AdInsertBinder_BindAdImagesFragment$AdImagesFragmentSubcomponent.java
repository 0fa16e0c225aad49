/*
 * Fragment-scoped Dagger Android injector for AdImagesFragment; its nested Factory creates an
 * injector for a given fragment instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.image.AdImagesFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface AdInsertBinder_BindAdImagesFragment$AdImagesFragmentSubcomponent extends AndroidInjector<AdImagesFragment> {
  interface Factory extends AndroidInjector.Factory<AdImagesFragment> {}
}
