/*
 * Declares the @PerFragment Dagger Android injector that fills AdImagesOldFragment; the nested
 * Factory creates one for each fragment instance passed in.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.oldImages.AdImagesOldFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface AdInsertBinder_BindAdImagesOldFragment$AdImagesOldFragmentSubcomponent extends AndroidInjector<AdImagesOldFragment> {
  interface Factory extends AndroidInjector.Factory<AdImagesOldFragment> {}
}
