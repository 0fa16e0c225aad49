package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link EditAdActivity}.
 */
@PerActivity
public interface AdInsertActivityBinder_BindEditAdActivityActivity$EditAdActivitySubcomponent extends AndroidInjector<EditAdActivity> {
  /**
   * The factory of {@link EditAdActivity}'s subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<EditAdActivity> {
  }
}
