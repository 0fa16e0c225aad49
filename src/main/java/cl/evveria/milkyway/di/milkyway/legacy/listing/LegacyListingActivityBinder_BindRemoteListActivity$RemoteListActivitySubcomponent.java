/*
 * Dagger subcomponent, scoped per activity, that injects a RemoteListActivity; its nested Factory
 * creates one from the activity instance.
 */
package cl.evveria.milkyway.di.milkyway.legacy.listing;

import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.di.scopes.PerActivity;

import dagger.android.AndroidInjector;

@PerActivity
public interface LegacyListingActivityBinder_BindRemoteListActivity$RemoteListActivitySubcomponent extends AndroidInjector<RemoteListActivity> {
  interface Factory extends AndroidInjector.Factory<RemoteListActivity> {}
}
