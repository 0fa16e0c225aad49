/*
 * Uploads an ad's photos in the background and reports the outcome with a notification.
 * startUploadPhotos packs the ad, the photo list and a resend flag into an intent and starts the
 * service. onHandleIntent then runs on the IntentService worker thread. It base64-encodes each
 * photo into a JSON array and posts it with the ad id through NetworkService. Both callback paths
 * end in notifyResult, which posts one notification whose tap either opens the ad or broadcasts a
 * request to send the same photos again.
 */
package com.renvarix.encuentra24.ads;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import cl.evveria.R;

import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.notifications.NotificationReceiver;
import com.renvarix.encuentra24.utils.Base64Utils;

import org.json.JSONArray;

import java.util.ArrayList;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import app.request.ad.AdResponseParser;
import errors.ServiceError;

/**
 * Uploads the photos of an ad (POST ad/image) in the background. The outcome is a notification:
 * on success it opens the ad, on failure it offers to send the photos again
 * (NotificationReceiver's RESEND_AD_PHOTOS action).
 */
public class UploadPhotosIntentService extends IntentService {

    /**
     * A fixed id makes each new result replace the previous upload notification instead of
     * stacking a second one.
     */
    private static final int NOTIFICATION_ID = 999;

    public UploadPhotosIntentService() {
        super("UploadPhotosIntentService");
    }

    public static void startUploadPhotos(Context context, Ad ad, ArrayList<String> photos, boolean resend) {
        Intent intent = new Intent(context, UploadPhotosIntentService.class);
        intent.putExtra("ad", ad);
        intent.putStringArrayListExtra("photosList", photos);
        intent.putExtra("resend", resend);
        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // The system passes a null intent when it restarts the service after its process was
        // killed; there is nothing to upload then.
        if (intent == null) {
            return;
        }
        final Ad ad = intent.getParcelableExtra("ad");
        final ArrayList<String> photos = intent.getStringArrayListExtra("photosList");
        // A missing ad or photo list ends the work silently, with no notification.
        if (ad == null || photos == null) {
            return;
        }
        ApiRequest request = new ApiRequest();
        request.setName("SERVICE_POST_AD_IMAGES");
        request.setMethod("POST");
        request.setUrl("https://www.classifieds.example/api.php/v1/ad/image");
        request.setCacheEnabled(false);
        request.putBodyParam("adid", ad.getId());
        JSONArray images = new JSONArray();
        // Entries are encoded in list order, so three photos give a three-element "images" array
        // in the same order.
        for (String photo : photos) {
            images.put(Base64Utils.encodeTobase64(photo));
        }
        request.putBodyParam("images", images);
        // A response that arrives but is not ok is reported exactly like a transport error.
        new NetworkService(new AdResponseParser()).execute(request, new ResponseCallback() {
            @Override
            public void onCallObtained(String serviceName, ApiResponse response) {
                notifyResult(ad, photos, response.isOk());
            }

            @Override
            public void onError(ServiceError error) {
                notifyResult(ad, photos, false);
            }
        });
    }

    private void notifyResult(Ad ad, ArrayList<String> photos, boolean uploaded) {
        Intent action = new Intent(this, NotificationReceiver.class);
        action.setAction(uploaded ? "com.renvarix.encuentra24.ACTION_NOTIFICATION_VIEW_AD"
                : "com.renvarix.encuentra24.ACTION_NOTIFICATION_RESEND_AD_PHOTOS");
        // The ad and photo list travel with the tap intent, so the resend action can repeat the
        // upload with the same data.
        action.putExtra("ad", ad);
        action.putStringArrayListExtra("photosList", photos);
        // Request code 0 with FLAG_UPDATE_CURRENT makes a later intent with the same action
        // overwrite the extras of the earlier one; view and resend differ by action, so they stay
        // separate PendingIntents.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, action,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "e24_system_notification_action")
                .setSmallIcon(R.drawable.ic_ad_add_section)
                .setContentTitle(ad.getTitle())
                .setContentText(getString(uploaded ? R.string.upload_photos_done : R.string.upload_photos_failed))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        NotificationManagerCompat.from(this).notify(NOTIFICATION_ID, builder.build());
    }
}
