package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link PostInsertActivity}.
 */
@PerActivity
public interface AdInsertActivityBinder_BindPostInsertActivity$PostInsertActivitySubcomponent extends AndroidInjector<PostInsertActivity> {
  /**
   * The factory of {@link PostInsertActivity}'s subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<PostInsertActivity> {
  }
}
