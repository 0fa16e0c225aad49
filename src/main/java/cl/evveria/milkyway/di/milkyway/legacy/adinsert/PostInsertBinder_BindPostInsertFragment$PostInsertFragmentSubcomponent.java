/*
 * Declares the @PerFragment Dagger Android injector for PostInsertFragment; the nested Factory
 * creates it from the fragment instance being injected.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertFragment;

import dagger.android.AndroidInjector;

@PerFragment
public interface PostInsertBinder_BindPostInsertFragment$PostInsertFragmentSubcomponent extends AndroidInjector<PostInsertFragment> {
  interface Factory extends AndroidInjector.Factory<PostInsertFragment> {}
}
