package com.oblera.scm.nextgenapp.di.notificationcenter;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;

import dagger.android.AndroidInjector;

public abstract class NotificationCenterBinder_BindNotificationFragment {
  /**
   * Private constructor: this class only holds declarations and is never instantiated.
   */
  private NotificationCenterBinder_BindNotificationFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      NotificationCenterFragmentSubcomponent.Factory builder);

  @PerFragment
  public interface NotificationCenterFragmentSubcomponent
      extends AndroidInjector {
    @Override
    void inject(Object instance);

    interface Factory extends AndroidInjector.Factory {
      @Override
      AndroidInjector create(Object instance);
    }
  }
}
