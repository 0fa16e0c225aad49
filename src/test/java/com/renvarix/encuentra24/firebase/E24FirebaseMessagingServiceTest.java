/*
 * Feeds push messages straight into the messaging service's onMessageReceived, with RemoteMessage
 * objects built in code, so no Firebase connection is involved. Notifications are posted off the
 * calling thread, so each check polls the shadow NotificationManager with real sleeps until the
 * expected id appears. The first test checks a plain notification's title, text and the saved
 * intent of its PendingIntent. It then sends two chat messages from different rooms and checks the
 * single grouped notification that counts them. The second test checks that two plain
 * notifications keep separate intents.
 */
package com.renvarix.encuentra24.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.bridge.AppPreferences;

import com.google.firebase.messaging.RemoteMessage;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A push message from Firebase reaches the program's messaging service, which posts a system
 * notification under the message's id; tapping it opens the launcher screen with the message. Chat
 * messages of two rooms to the signed-in user become one notification that counts them.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class E24FirebaseMessagingServiceTest {

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheProgram() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com"); // chat pushes are shown to a signed-in user
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();
        // setupService creates the service and runs its onCreate, so it can take messages
        // directly.
        E24FirebaseMessagingService service = Robolectric.setupService(E24FirebaseMessagingService.class);
        // The builder's argument is the destination; the data map carries title, body and
        // notification_id, and "7" is the id the notification is looked up by below.
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Price drop").addData("body", "The bike you saved is cheaper").addData("notification_id", "7").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // Waits at most 50 sleeps of 100 ms, about 5 s, stopping at the first non-null result; the
        // main looper is not advanced here.
        for (int i = 0; i < 50 && notification == null; i++) { // the service works off the calling thread
            Thread.sleep(100);
            notification = shadowOf(manager).getNotification(7);
        }
        assertNotNull(notification);
        assertEquals("Price drop", shadowOf(notification).getContentTitle().toString());
        assertEquals("The bike you saved is cheaper", shadowOf(notification).getContentText().toString());
        // contentIntent is a PendingIntent; its shadow returns the Intent it would fire when the
        // notification is tapped.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        // The default of false means a missing extra fails the check.
        assertTrue(opens.getBooleanExtra("isNotification", false));

        for (String room : new String[]{"room-1", "room-2"}) { // chat messages from two rooms are grouped
            // The type "adchat" and a room_id mark these as chat messages, unlike the first
            // message.
            service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com").addData("type", "adchat").addData("title", "Luis")
                    .addData("body", "Still for sale?").addData("msg_type", "1").addData("room_id", room).build());
        }
        Notification chats = null;
        // The loop ends only when notification 1 has the content title "Encuentra24", not merely
        // when it exists; String.valueOf turns a null title into "null", which does not match.
        for (int i = 0; i < 50 && (chats == null || !"Encuentra24".equals(String.valueOf(shadowOf(chats).getContentTitle()))); i++) {
            Thread.sleep(100);
            chats = shadowOf(manager).getNotification(1);
        }
        // Two messages from two distinct rooms give counts of 2 and 2.
        assertEquals("2 mensajes en 2 chats", shadowOf(chats).getContentText().toString());
    }

    @Test
    public void eachOfTwoPushNotificationsOpensItsOwnMessage() throws Exception {
        // No credentials are stored here; these messages carry no chat type.
        ProgramRStart.show();
        E24FirebaseMessagingService service = Robolectric.setupService(E24FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Price drop").addData("body", "The bike you saved is cheaper").addData("notification_id", "7").build());
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "New ad").addData("body", "A flat matches your search").addData("notification_id", "8").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Both notifications are posted asynchronously, so the wait lasts until ids 7 and 8 are
        // both present, at most about 5 s.
        for (int i = 0; i < 50 && (shadowOf(manager).getNotification(7) == null || shadowOf(manager).getNotification(8) == null); i++) {
            Thread.sleep(100); // the service works off the calling thread
        }
        // Each notification's saved intent carries the title of its own message, so tapping 7 and
        // 8 opens different messages.
        assertEquals("Price drop", shadowOf(shadowOf(manager).getNotification(7).contentIntent).getSavedIntent().getStringExtra("notiTitle"));
        assertEquals("New ad", shadowOf(shadowOf(manager).getNotification(8).contentIntent).getSavedIntent().getStringExtra("notiTitle"));
    }
}
