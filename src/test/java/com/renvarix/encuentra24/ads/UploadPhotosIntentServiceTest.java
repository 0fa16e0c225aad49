/*
 * Builds an upload intent with an Ad and a photo path that does not exist, then calls
 * onHandleIntent directly. It polls the notification manager for notification 999 and checks the
 * ad's title on it. It then passes the notification's content intent to NotificationReceiver. It
 * checks that the notification is gone and that a new upload was started with the same photos and
 * the resend flag.
 */
package com.renvarix.encuentra24.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.notifications.NotificationReceiver;

import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * A photo upload that the server refuses (POST ad/image) ends in a notification whose action
 * goes to NotificationReceiver, which clears the notification and starts the upload again.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class UploadPhotosIntentServiceTest {

    @Test
    public void aRefusedUploadOffersToSendThePhotosAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Ad ad = new Ad(new JSONObject().put("id", 1003).put("f_title", "Mountain bike").put("fieldset", "default"));
        ArrayList<String> photos = new ArrayList<>(Collections.singletonList("/no/such/photo.jpg"));
        Intent upload = new Intent(app, UploadPhotosIntentService.class).putExtra("ad", ad).putStringArrayListExtra("photosList", photos);
        // create() alone and a direct onHandleIntent call run the handler on the test thread
        // instead of the service's worker.
        Robolectric.buildIntentService(UploadPhotosIntentService.class, upload).create().get().onHandleIntent(upload);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        // At most 50 waits of 100 ms, about five seconds, before assertNotNull fails.
        for (int i = 0; i < 50 && notification == null; i++) { // the request answers on its own thread
            Thread.sleep(100);
            notification = shadowOf(manager).getNotification(999);
        }
        assertNotNull(notification);
        assertEquals("Mountain bike", shadowOf(notification).getContentTitle().toString());

        // getSavedIntent returns the intent the PendingIntent wraps, without sending it.
        Intent action = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(NotificationReceiver.class.getName(), action.getComponent().getClassName());
        // onReceive is called directly, as the broadcast would call it, with the application as
        // its context.
        new NotificationReceiver().onReceive(app, action);

        assertNull(shadowOf(manager).getNotification(999));
        Intent again = shadowOf(app).getNextStartedService();
        while (again != null && again.getComponent() == null) again = shadowOf(app).getNextStartedService(); // the application's own
        assertEquals(UploadPhotosIntentService.class.getName(), again.getComponent().getClassName());
        // List equality compares contents, so this holds for any list holding the same path.
        assertEquals(photos, again.getStringArrayListExtra("photosList"));
        // The default of false means only an explicit true passes.
        assertTrue(again.getBooleanExtra("resend", false));
    }
}
