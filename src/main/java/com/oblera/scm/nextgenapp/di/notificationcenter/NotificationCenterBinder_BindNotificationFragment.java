/*
 * Gives the notification center fragment its own PerFragment-scoped injector. The nested Factory
 * takes a fragment instance and returns an injector whose inject method fills that fragment. The
 * abstract binding method accepts this Factory and hands it back typed as the wildcard
 * AndroidInjector.Factory.
 */
package com.oblera.scm.nextgenapp.di.notificationcenter;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment;

public abstract class NotificationCenterBinder_BindNotificationFragment {
  /**
   * The private constructor means the class is never instantiated.
   */
  private NotificationCenterBinder_BindNotificationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationCenterFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface NotificationCenterFragmentSubcomponent
      extends AndroidInjector<NotificationCenterFragment> {
    @Override
    void inject(NotificationCenterFragment instance);

    interface Factory extends AndroidInjector.Factory<NotificationCenterFragment> {
      @Override
      AndroidInjector<NotificationCenterFragment> create(NotificationCenterFragment instance);
    }
  }
}
