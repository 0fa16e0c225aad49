package com.renvarix.encuentra24.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * R26: a push message from Firebase reaches the program's messaging service, which posts a system
 * notification under the message's id; tapping it opens the launcher screen with the message.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class E24FirebaseMessagingServiceTest {

    @Test
    public void aPushMessageBecomesANotificationThatOpensTheProgram() throws Exception {
        E24FirebaseMessagingService service = Robolectric.setupService(E24FirebaseMessagingService.class);
        service.onMessageReceived(new RemoteMessage.Builder("1234@fcm.googleapis.com")
                .addData("title", "Price drop").addData("body", "The bike you saved is cheaper").addData("notification_id", "7").build());

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        for (int i = 0; i < 50 && notification == null; i++) { // the service works off the calling thread
            Thread.sleep(100);
            notification = shadowOf(manager).getNotification(7);
        }
        assertNotNull(notification);
        assertEquals("Price drop", shadowOf(notification).getContentTitle().toString());
        assertEquals("The bike you saved is cheaper", shadowOf(notification).getContentText().toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
        assertTrue(opens.getBooleanExtra("isNotification", false));
    }
}
