/*
 * Sends the notification-opened broadcast carrying a list link, then checks which activity started
 * and the keyword in the main list manager's search. It then feeds two remote messages to the
 * messaging service, expects two notifications, and fires each one's content intent. The started
 * screen is matched against each notification by its content title. Broadcasts and started
 * activities only take effect once the main looper idles.
 */
package com.oblera.scm.nextgenapp.utils.braze;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import cl.evveria.milkyway.ProgramMRunner;
import com.google.firebase.messaging.RemoteMessage;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.tracking.YapoNotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * An opened push notification with a listing link opens the home list searching its keyword; push messages
 * reach the manifest's messaging service as notifications, and opening each reaches the screen of its link.
 */
@RunWith(ProgramMRunner.class)
public class BrazeBroadcastReceiverTest {

    @Test
    public void openedListNotificationSearchesItsKeyword() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The action is built from the package name and the intent is restricted to the package,
        // so only this app's receivers get it.
        app.sendBroadcast(new Intent(app.getPackageName() + ".intent.APPBOY_NOTIFICATION_OPENED")
                .setPackage(app.getPackageName()).putExtra("uri", "milkyway://list?keyword=red_car"));
        // Broadcast delivery runs on the main looper; idling it runs the receiver before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(RemoteListActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The link's keyword "red_car" reaches the search as "red car", with the underscore turned
        // into a space.
        assertEquals("red car", M.getMainAdListManager(app).getSearchParameters().getTextSearch());

        YapoNotificationService service = Robolectric.setupService(YapoNotificationService.class);
        // The message whose t value is "Your ads" is later recognised by that content title, so t
        // becomes the notification's title.
        service.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com")
                .addData("t", "Flat with a sea view").addData("a", "Still for sale").addData("uri", "milkyway://adpage?id=2").build());
        service.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com")
                .addData("t", "Your ads").addData("a", "See how they do").addData("uri", "milkyway://myads").build());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Two notifications, one per message: the earlier broadcast added none.
        assertEquals(2, shadowOf(manager).getAllNotifications().size());
        for (Notification notification : shadowOf(manager).getAllNotifications()) {
            // send() fires the PendingIntent, and idling lets it start its activity.
            // getNextStartedActivity then takes that intent, so each loop pass reads only its own
            // notification's screen.
            notification.contentIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
            Intent opened = shadowOf(app).getNextStartedActivity();
            if ("Your ads".equals(shadowOf(notification).getContentTitle().toString())) {
                assertEquals(MyAdsActivity.class.getName(), opened.getComponent().getClassName());
            } else {
                assertEquals(AdDetailActivity.class.getName(), opened.getComponent().getClassName());
                // The id 2 in the adpage link reaches the detail screen as the "adId" string
                // extra.
                assertEquals("2", opened.getStringExtra("adId"));
            }
        }
    }
}
