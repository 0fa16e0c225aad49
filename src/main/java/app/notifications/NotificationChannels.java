/*
 * Registers the app's three notification channels (chat, system actions and other notifications)
 * with the system notification manager. All three use high importance, lights, vibration, badges
 * and the same light colour. They differ only in id and visible name. Call createChannels before
 * posting notifications on those channel ids.
 */
package app.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.renvarix.encuentra24.Encuentra24Application;

public abstract class NotificationChannels {

    /**
     * NotificationChannel exists only from API 26. Below that version nothing is registered, and
     * notifications do not use channels.
     */
    public static void createChannels() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChatChannel();
            createOtherChannel();
            createSystemActionChannel();
        }
    }

    private static void createChatChannel() {
        // The id is the stable key that notifications are posted with. Registering an existing id
        // again does not reset settings the user has changed, so changing these attributes later
        // needs a new id.
        NotificationChannel channel = new NotificationChannel("e24_chat_notification", "Chat de ExampleMarket", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(0xFFE40378);
        channel.setShowBadge(true);
        // getSystemService may return null, so the channel is registered only when a manager is
        // available.
        NotificationManager notificationManager = (NotificationManager) Encuentra24Application.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createSystemActionChannel() {
        // System action notifications get their own id, so users can mute them separately from
        // chat.
        NotificationChannel channel = new NotificationChannel("e24_system_notification_action", "Notificaciones del sistema", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(0xFFE40378);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) Encuentra24Application.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }

    private static void createOtherChannel() {
        // Catch-all channel for notifications that are neither chat nor system actions.
        NotificationChannel channel = new NotificationChannel("e24_system_notification", "Otras notificaciones", NotificationManager.IMPORTANCE_HIGH);
        channel.enableLights(true);
        channel.enableVibration(true);
        channel.setLightColor(0xFFE40378);
        channel.setShowBadge(true);
        NotificationManager notificationManager = (NotificationManager) Encuentra24Application.getAppContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            notificationManager.createNotificationChannel(channel);
        }
    }
}
