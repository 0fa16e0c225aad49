// Stand-in for the Braze (Appboy) SDK's push service, which the registry does not serve: it is
// Firebase's messaging service and hands the new token to the Appboy stand-in's log. Each push message
// becomes a notification (title "t", text "a", as Braze sends them) whose opening sends the broadcast
// <package>.intent.APPBOY_NOTIFICATION_OPENED with the message's data (its deep link under "uri"), as
// Braze does for the app's receiver.
package com.appboy;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class AppboyFirebaseMessagingService extends FirebaseMessagingService {

    /** Braze's default notification channel. */
    private static final String CHANNEL = "com_appboy_default_notification_channel";
    private static final AtomicInteger notificationIds = new AtomicInteger();

    @Override
    public void onNewToken(String token) {
        Log.d("Appboy", "push token registered");
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : message.getData().entrySet()) extras.putString(entry.getKey(), entry.getValue());
        int id = notificationIds.incrementAndGet();
        Intent opened = new Intent(getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED").setPackage(getPackageName()).putExtras(extras);
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL, "General", NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL)
                .setSmallIcon(getApplicationInfo().icon)
                .setContentTitle(extras.getString("t"))
                .setContentText(extras.getString("a"))
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getBroadcast(this, id, opened, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build());
    }
}
