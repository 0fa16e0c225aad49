/*
 * Declares one PerFragment-scoped entry point that returns the notification center fragment.
 */
package com.oblera.scm.nextgenapp.di.notificationcenter;

import com.oblera.scm.nextgenapp.di.scopes.PerFragment;
import com.oblera.scm.nextgenapp.presentation.notificationcenter.NotificationCenterFragment;

public abstract class NotificationCenterBinder {

  @PerFragment
  public abstract NotificationCenterFragment bindNotificationFragment();
}
