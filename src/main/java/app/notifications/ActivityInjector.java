/*
 * Injection contract that supplies the dependencies of a NotificationsSubsActivity.
 */
package app.notifications;

import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;

public interface ActivityInjector {
    void inject(NotificationsSubsActivity notificationsSubsActivity);
}
