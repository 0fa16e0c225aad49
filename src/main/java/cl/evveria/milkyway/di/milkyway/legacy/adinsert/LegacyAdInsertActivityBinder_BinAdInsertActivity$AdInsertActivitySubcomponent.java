/*
 * Activity-scoped Dagger Android injector for the AdInsertActivity in the activities package; its
 * nested Factory builds it from that activity instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.adinsert;

import com.oblera.scm.nextgenapp.activities.AdInsertActivity;
import com.oblera.scm.nextgenapp.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

@PerActivity
public interface LegacyAdInsertActivityBinder_BinAdInsertActivity$AdInsertActivitySubcomponent extends AndroidInjector<AdInsertActivity> {
  interface Factory extends AndroidInjector.Factory<AdInsertActivity> {}
}
