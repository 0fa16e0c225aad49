/*
 * Gives NotificationCenterActivity its own injector. A PerActivity subcomponent is declared on
 * this module, and its factory is bound into the class-keyed map, so each injection builds a new
 * subcomponent for that activity instance. Bindings scoped PerActivity are therefore created once
 * per injection.
 */
package com.oblera.scm.nextgenapp.di.general;

import com.oblera.scm.nextgenapp.di.scopes.PerActivity;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterActivity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@Module(
    subcomponents = ActivityBinder_BindNotificationActivity.NotificationCenterActivitySubcomponent.class
)
public abstract class ActivityBinder_BindNotificationActivity {
  private ActivityBinder_BindNotificationActivity() {}

  @Binds
  @IntoMap
  @ClassKey(NotificationCenterActivity.class)
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(NotificationCenterActivitySubcomponent.Factory builder);

  @PerActivity
  @Subcomponent
  public interface NotificationCenterActivitySubcomponent extends AndroidInjector<NotificationCenterActivity> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<NotificationCenterActivity> {}
  }
}
