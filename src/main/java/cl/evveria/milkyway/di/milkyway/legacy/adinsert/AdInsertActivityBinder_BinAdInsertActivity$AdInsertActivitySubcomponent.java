package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivity;

import dagger.android.AndroidInjector;

/**
 * Subcomponent for {@link AdInsertActivity}.
 */
@PerActivity
public interface AdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent extends AndroidInjector<AdInsertActivity> {
  /**
   * The factory of {@link AdInsertActivity}'s subcomponent.
   */
  interface Factory extends AndroidInjector.Factory<AdInsertActivity> {
  }
}
