/*
 * Handles actions fired from the app's notifications: it cancels notification 999, then, by intent
 * action, opens an ad's detail screen, opens its edit screen, or restarts the photo upload for
 * that ad. When the application reports itself in the foreground the target activity is started
 * directly; otherwise SplashActivity is started carrying the same action and the ad. Actions other
 * than the three handled ones only cancel the notification.
 */
package com.renvarix.encuentra24.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationManagerCompat;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.ads.UploadPhotosIntentService;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.profile.myads.AdEditMainActivity;

import java.util.ArrayList;

public class NotificationReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        // A null intent returns before anything, including the cancel below.
        if (intent == null) return;

        final String action = intent.getAction();

        // Notification 999 is cancelled for every non-null intent, even for an unknown action or a
        // missing ad extra.
        NotificationManagerCompat.from(context).cancel(999);

        if ("com.renvarix.encuentra24.ACTION_NOTIFICATION_VIEW_AD"
                .equals(action)) {
            Ad ad = intent.getParcelableExtra("ad");
            if (ad != null) {
                openAdDetail(context, ad);
            }
        } else if ("com.renvarix.encuentra24.ACTION_NOTIFICATION_EDIT_AD"
                .equals(action)) {
            Ad ad = intent.getParcelableExtra("ad");
            if (ad != null) {
                openAdEdit(context, ad);
            }
        } else if ("com.renvarix.encuentra24.ACTION_NOTIFICATION_RESEND_AD_PHOTOS"
                .equals(action)) {
            Ad ad = intent.getParcelableExtra("ad");
            ArrayList<String> photoList = intent.getStringArrayListExtra("photosList");
            // The upload restarts only when both the ad and the photo list extras are present;
            // otherwise the intent is dropped silently.
            if (ad != null && photoList != null) {
                UploadPhotosIntentService.startUploadPhotos(context, ad, photoList, true);
            }
        }
    }

    private static void openAdDetail(Context context, Ad ad) {

        Intent intent;
        if (Encuentra24Application.getInstanceOrNull().isForeground()) {
            intent = new Intent(context, AdDetailListActivity.class);
        } else {

            intent = new Intent(context, SplashActivity.class);
            intent.setAction("com.renvarix.encuentra24.ACTION_NOTIFICATION_VIEW_AD");
        }
        // A receiver context is not an Activity, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AD", ad);
        // Only the detail path sets this edit-mode flag; openAdEdit passes the ad under the same
        // "AD" key without it.
        intent.putExtra("EXTRA_KEY_INTENT_AD_EDIT_MODE", true);
        context.startActivity(intent);
    }

    private void openAdEdit(Context context, Ad ad) {
        Intent intent;
        if (Encuentra24Application.getInstanceOrNull().isForeground()) {
            intent = new Intent(context, AdEditMainActivity.class);
        } else {

            intent = new Intent(context, SplashActivity.class);
            intent.setAction("com.renvarix.encuentra24.ACTION_NOTIFICATION_EDIT_AD");
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AD", ad);
        context.startActivity(intent);
    }
}
