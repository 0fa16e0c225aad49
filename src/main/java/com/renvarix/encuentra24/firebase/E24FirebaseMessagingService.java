/*
 * Turns incoming push messages into Android notifications and keeps the device's push token
 * registered with the backend. onMessageReceived hands each message to processMessage on a
 * background task, which routes it by its type field to a chat, an action or a plain notification
 * builder. Chat messages are written through ChatProvider.CONTENT_URI, and every stored row is
 * then read back to build one grouped notification under id 1. Token changes flow from onNewToken
 * or requestToken into sendTokenToServer, which saves the token in AppPreferences and sends a
 * subscribe request whose reply returns to this service's ResponseCallback methods.
 */
package com.renvarix.encuentra24.firebase;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.Settings;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.contentprovider.ChatProvider;
import com.renvarix.encuentra24.model.ChatRoomAd;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import java9.util.concurrent.CompletableFuture;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import org.xms.f.iid.ExtensionInstanceId;
import org.xms.f.messaging.ExtensionMessagingService;
import org.xms.f.messaging.RemoteMessage;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.subscription.SubscribeDeviceParser;
import app.subscription.SubscribeDeviceRequest;
import app.subscription.SubscribeDeviceResponse;

import app.bridge.AppPreferences;

import util2.DimensionUtils;

import resources.ResourceStrings;

import errors.ServiceError;

/**
 * Holds no fields: each notification method builds its own NotificationCompat.Builder, and the
 * only state shared between calls lives in the ChatProvider table and in AppPreferences.
 */
public class E24FirebaseMessagingService extends ExtensionMessagingService implements ResponseCallback {

    /**
     * Returns as soon as processMessage is scheduled, so the blocking Glide get() calls further
     * down run on the background task. The future from runAsync is not kept, so an exception
     * inside processMessage is never rethrown here.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        //Handle the message off the calling thread
        CompletableFuture.runAsync(()-> processMessage(remoteMessage));
    }

    /**
     * A message whose body is null produces no notification on any path, whatever its type.
     */
    private void processMessage(RemoteMessage remoteMessage){

        String title = (String) remoteMessage.getData().get("title");
        String body = (String) remoteMessage.getData().get("body");
        // Only the plain path receives this value as an argument; the action path reads
        // notification_id from the map again itself.
        String notificationId = (String) remoteMessage.getData().get("notification_id");
        String notificationType = (String) remoteMessage.getData().get("type");

        // Routing example: type "adchat" goes to the chat path, "system" goes to the action path,
        // and "promo" or a missing type goes to showSystemNotification.
        if (body != null) {
            // Check if message contains a chat data payload
            if (notificationType != null && notificationType.equals("adchat")) {

                // When no user is logged in, the chat message is dropped without being stored in
                // the chat table.
                if(LoginUtils.getInstance().isLogged()) {
                    String roomId = (String) remoteMessage.getData().get("room_id");

                    // Nothing is stored or shown when roomId equals
                    // Encuentra24Application.searchQuery, which must not be null here. A null
                    // roomId makes equals return false, so the message still goes through.
                    if (!Encuentra24Application.searchQuery.equals(roomId)) {
                        // msg_type must be present and must hold a decimal integer string, because
                        // it goes through toString and Integer.valueOf. A missing value or a
                        // non-numeric value throws before anything is stored.
                        showChatNotification(notificationType, title, body, (String) remoteMessage.getData().get("user_image"), Integer.valueOf(remoteMessage.getData().get("msg_type").toString()), roomId);
                    }
                }
            } else if (notificationType != null && notificationType.equals("system")) {
                // Show config notification action
                showActionNotification(remoteMessage.getData());
            } else {
                // Check if message contains a notification/push payload.
                showSystemNotification(body, title, notificationId);
            }
        }

    }

    /**
     * Stores the message in the chat table, reads back every stored row in _id order and posts one
     * notification with id 1 that sums them up. When the rows span several rooms, it posts at once
     * with a tap intent that is not tied to a room. When all rows are from one room, it posts only
     * after the room lookup in the Realtime Database returns an ad.
     */
    private void showChatNotification(String type, String title, String body, String userImage, int messageType, String roomId) {

        Bitmap imageBitmap = null;
        String imageUrl = null;
        String notificationTxt = body;
        String notificationShortTxt = "";
        int unreadNotifications = 0;
        // 64 dp converted to pixels, used as both the width and the height of the sender avatar
        // loaded below.
        int radius = DimensionUtils.dpToPx(this, 64);

        ContentValues notificationValues = new ContentValues();

        // For messageType 2, body holds an image URL: the URL is kept for the big-picture load,
        // and the text becomes a fixed prefix plus the localized R.string.TR_IMAGEN label.
        if (messageType == 2) {

            imageUrl = body;
            notificationTxt = "\uD83D\uDCF7 " + ResourceStrings.getString(R.string.TR_IMAGEN);

        } else if (messageType == 3) {

            // For messageType 3, body is split on '|', escaped because split takes a regex. Only a
            // four-part body such as "x|y|z|label" is replaced, by the prefix plus "label". Any
            // other part count keeps the raw body.
            String[] locationData = body.split("\\|");

            if (locationData.length == 4) {

                notificationTxt = "\uD83D\uDCCD " + locationData[3];
            }
        }

        // The row stores the display text, not the raw body, so image and location messages show
        // their short labels in later inbox lines.
        notificationValues.put("type", type);
        notificationValues.put("title", title);
        notificationValues.put("body", notificationTxt);
        notificationValues.put("user_image", userImage);
        notificationValues.put("room_id", roomId);
        notificationValues.put("msg_type", messageType);

        // The insert has to come before the query below so that the new message is part of the
        // count and of the inbox lines.
        getContentResolver().insert(ChatProvider.CONTENT_URI, notificationValues);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // Sorting by _id lists the oldest first. The autoincrement key puts the row just inserted
        // last.
        Cursor notifications = getContentResolver().query(ChatProvider.CONTENT_URI, null, null, null, BaseColumns._ID);

        // Counts every stored row, including the one just added, so it is normally at least 1
        // here.
        unreadNotifications = notifications.getCount();

        // Example: with 3 stored rows the plural string is formatted with 3, and that text also
        // replaces notificationTxt, so a single-room notification shows the count instead of the
        // message. With 1 row the singular string is formatted with 1 and notificationTxt keeps
        // the message text.
        if (unreadNotifications > 1) {
            notificationShortTxt = String.format(ResourceStrings.getString(R.string.TR_NOTIF_NUEVO_MENSAJE_PLURAL), unreadNotifications);
            notificationTxt = notificationShortTxt;
        } else {
            notificationShortTxt = String.format(ResourceStrings.getString(R.string.TR_NOTIF_NUEVO_MENSAJE), unreadNotifications);
        }

        // Collects one line per stored message. The style stays on the builder unless the
        // single-image case below replaces it.
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // Create inbox notification in case there are multiples notifications coming from diff chats
        Set<String> chatRooms = new HashSet<>();
        // prevRoom starts at the new message's room, and the scan flags multiple chats as soon as
        // any row's room differs from the row before it.
        String prevRoom = roomId;
        boolean multipleChats = false;

        chatRooms.add(roomId);

        // The cursor starts before the first row, so moveToNext visits every row. Example: new
        // room A and stored rooms A, B, A in _id order give a change at B and another at the last
        // A, so multipleChats is true and chatRooms is {A, B}, size 2.
        while (notifications.moveToNext()) {

            String nowRoom = notifications.getString(notifications.getColumnIndex("room_id"));

            if (!nowRoom.equals(prevRoom)) {

                chatRooms.add(nowRoom);
                multipleChats = true;
            }

            prevRoom = nowRoom;
        }

        // The first pass left the cursor after the last row, so it is rewound before one inbox
        // line is added per stored row.
        if (notifications.moveToFirst()) {

            do {

                String notiTitle = notifications.getString(notifications.getColumnIndex("title"));
                String notiBody = notifications.getString(notifications.getColumnIndex("body"));

                // With several rooms each line reads "title: body", so lines from different
                // senders can be told apart.
                if (multipleChats) {

                    String inboxTxt = notiTitle + ": " + notiBody;
                    Spannable originTxtSpan = new SpannableString(inboxTxt);
                    // Bolds the title and its colon. For "Title: hi", indexOf(": ") is 5, so the
                    // span covers characters 0 up to 6 exclusive, "Title:".
                    originTxtSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, inboxTxt.indexOf(": ") + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    inboxStyle.addLine(originTxtSpan);

                } else {
                    // A single room lists only the bodies; the title is shown once, as the big
                    // content title below.
                    inboxStyle.addLine(notiBody);
                }

            } while (notifications.moveToNext());

        }

        // Closed here; after this point only the counts and strings already read from the cursor
        // are used.
        notifications.close();

        if (multipleChats) {

            inboxStyle.setBigContentTitle("Encuentra24");

            // The summary format takes the total message count and the number of distinct rooms,
            // for example 3 and 2.
            inboxStyle.setSummaryText(String.format(ResourceStrings.getString(R.string.TR_NOTIF_MENSAJES_EN_CHATS), unreadNotifications, chatRooms.size()));
        } else {

            // Single room: the big title is this message's title, and the summary is the singular
            // or plural count text chosen above.
            inboxStyle.setBigContentTitle(title);
            inboxStyle.setSummaryText(notificationShortTxt);
        }

        // Built once and shared by both branches below. On the single-room branch, the Realtime
        // Database callback finishes and posts it. The light blinks 800 ms on and 2000 ms off.
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "e24_chat_notification")
                        .setAutoCancel(true)
                        .setLights(0xffe40378, 800, 2000)
                        .setSmallIcon(2131231739)
                        .setColor(ContextCompat.getColor(this, R.color.primary))
                        .setStyle(inboxStyle)
                        .setShowWhen(true);

        Uri defaultSoundUri = Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        notificationBuilder.setSound(defaultSoundUri);

        //Priority to multiplicate the heads-up effect
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        //Visibility
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // Several rooms: the tap intent carries various=true and no chat room, so it is not tied
        // to one conversation.
        if (multipleChats) {

            notificationBuilder.setContentTitle("Encuentra24");
            notificationBuilder.setContentText(String.format(ResourceStrings.getString(R.string.TR_NOTIF_MENSAJES_EN_CHATS), unreadNotifications, chatRooms.size()));

            Intent intent = Intent.makeRestartActivityTask(new ComponentName(this, SplashActivity.class));
            // makeRestartActivityTask targets the splash activity; setFlags then sets its flags
            // outright, so a tap starts a new task and clears any existing one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("isNotification", true);
            intent.putExtra("type", type);
            intent.putExtra("various", true);

            // Both chat branches use request code 0. With FLAG_UPDATE_CURRENT, a later chat
            // notification updates the extras of the same PendingIntent instead of creating
            // another one. Recent Android versions require a mutability flag such as
            // FLAG_IMMUTABLE.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

            notificationBuilder.setContentIntent(pendingIntent);

            Notification notification = notificationBuilder.build();

            if (notificationManager != null) {

                // Every chat notification uses id 1, so each post replaces the previous chat
                // notification with the new summary.
                notificationManager.notify(1, notification);
            }

        } else {

            // Single room: the title comes from this message. The text is the message, or the
            // count text when more than one row is stored.
            notificationBuilder.setContentTitle(title);
            notificationBuilder.setContentText(notificationTxt);

            // The avatar is loaded only when a user_image URL is present. It is circle-cropped at
            // radius by radius pixels.
            if (userImage != null && !userImage.isEmpty()) {

                //  Transformation by third-pary library
                RequestOptions requestOptions1 = new RequestOptions().transform(new CircleCrop())
                        .error(2131231739);

                try {
                    // get() blocks this background task until the bitmap is decoded or the load
                    // fails.
                    imageBitmap = Glide.with(this).asBitmap()
                            .apply(requestOptions1)
                            .load(userImage)
                            .submit(radius, radius)
                            .get();

                } catch (InterruptedException | ExecutionException e) {

                    e.printStackTrace();
                }

                // If the load threw, imageBitmap is still null here, and setLargeIcon receives
                // null.
                notificationBuilder.setLargeIcon(imageBitmap);
            }

            // The big picture replaces the inbox style only when this is the only stored message
            // and it is an image. imageUrl was set from body above.
            if (unreadNotifications == 1 && messageType == 2) { // Big image sample

                try {
                    RequestOptions requestOptions2 = new RequestOptions().error(2131231739);

                    imageBitmap = Glide.with(this).asBitmap()
                            .apply(requestOptions2)
                            .load(imageUrl)
                            .submit(
                                    DimensionUtils.dpToPx(this, 500),
                                    DimensionUtils.dpToPx(this, 300)
                            ).get();

                    notificationBuilder.setStyle(
                            new NotificationCompat.BigPictureStyle()
                                    .bigPicture(imageBitmap)
                    );
                } catch (InterruptedException | ExecutionException e) {

                    // If the load fails, the inbox style already on the builder stays in place.
                    e.printStackTrace();
                }

            }

            // Reads chat/v1_room-ad/<roomId> once. The single-room notification is built and
            // posted only inside onDataChange, so an empty node, a node that maps to null, or a
            // cancelled read leaves it unposted.
            FirebaseDatabase
                    .getInstance()
                    .getReference()
                    .child("chat")
                    .child("v1_room-ad")
                    .child(roomId)
                    .addListenerForSingleValueEvent(
                            new ValueEventListener() {
                                @Override
                                public void onDataChange(DataSnapshot snapshot) {

                                    // The untyped getValue returns null when the node does not
                                    // exist. The typed call below then maps the node into a
                                    // ChatRoomAd.
                                    if (snapshot.getValue() != null) {

                                        ChatRoomAd ad = snapshot.getValue(ChatRoomAd.class);

                                        if (ad != null) {

                                            // The snapshot key is the roomId used in the lookup
                                            // path. It is set on the ad before the ad travels as
                                            // the chatRoomAd extra.
                                            ad.setRoomId(snapshot.getKey());

                                            Intent intent = Intent.makeRestartActivityTask(new ComponentName(E24FirebaseMessagingService.this, SplashActivity.class));
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            intent.putExtra("isNotification", true);
                                            intent.putExtra("type", type);
                                            intent.putExtra("various", false);
                                            // Because this putExtra overload compiles, ChatRoomAd
                                            // is Parcelable or Serializable.
                                            intent.putExtra("chatRoomAd", ad);

                                            PendingIntent pendingIntent =
                                                    PendingIntent.getActivity(E24FirebaseMessagingService.this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                                            notificationBuilder.setContentIntent(pendingIntent);

                                            Notification notification = notificationBuilder.build();

                                            if (notificationManager != null) {

                                                notificationManager.notify(1, notification);
                                            }
                                        }
                                    }
                                }

                                // After a cancelled read, this message stays stored and is still
                                // counted when the next chat message arrives.
                                @Override
                                public void onCancelled(DatabaseError databaseError) {
                                }
                            }
                    );
        }
    }

    /**
     * Posts a plain notification whose tap opens the splash activity with the title and body as
     * extras. notification_id, when present, must be a decimal integer string, because
     * Integer.valueOf throws NumberFormatException otherwise. It defaults to 0.
     */
    private void showSystemNotification(String body, String title, String notificationId) {

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // The id also serves as the PendingIntent request code. Messages with different ids keep
        // separate notifications and separate tap intents, while a repeated id replaces both.
        int id = notificationId != null ? Integer.valueOf(notificationId) : 0;

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "e24_system_notification")
                        .setAutoCancel(true)
                        .setLights(0xffe40378, 800, 2000)
                        .setSmallIcon(2131231739)
                        .setColor(ContextCompat.getColor(this, R.color.primary));

        Uri defaultSoundUri = Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        notificationBuilder.setSound(defaultSoundUri);

        //Priority to multiplicate the heads-up effect
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        //Visibility
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        // A null title falls back to a fixed app title. processMessage has already ensured that
        // body is not null.
        notificationBuilder.setContentTitle(title != null ? title : "Encuentra24");
        notificationBuilder.setContentText(body);

        Intent intent = new Intent(this, SplashActivity.class);
        // With SINGLE_TOP, a splash activity already on top receives the intent instead of a new
        // copy starting. The chat and action paths clear the task instead.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isNotification", true);
        intent.putExtra("notiTitle", title);
        intent.putExtra("notiBody", body);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);

        notificationManager.notify(id, notificationBuilder.build());
    }

    /**
     * Handles "system" payloads. data is a raw Map, so each value is cast to String, and a value
     * of another type throws ClassCastException. It posts a big-text notification with one action
     * button and then records title, body and click_action through AppPreferences.
     */
    private void showActionNotification(Map data) {

        String title = (String) data.get("title");
        String body = (String) data.get("body");
        String notificationId = (String) data.get("notification_id");
        String clickAction = (String) data.get("click_action");
        String type = (String) data.get("type");
        String image = (String) data.get("image");

        Bitmap imageBitmap = null;

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Same id rule as the plain path: a missing notification_id gives 0, and the id is reused
        // as the PendingIntent request code.
        int id = notificationId != null ? Integer.valueOf(notificationId) : 0;

        // Lets the full body show when the notification is expanded. A successful image load below
        // replaces this style.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(body);
        bigTextStyle.setBigContentTitle(title != null ? title : "Encuentra24");

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, "e24_system_notification_action")
                        .setAutoCancel(true)
                        .setLights(0xffe40378, 800, 2000)
                        .setSmallIcon(2131231739)
                        .setStyle(bigTextStyle)
                        .setColor(ContextCompat.getColor(this, R.color.primary));

        Uri defaultSoundUri = Uri.parse(Settings.System.DEFAULT_NOTIFICATION_URI.toString());

        notificationBuilder.setSound(defaultSoundUri);

        //Priority to multiplicate the heads-up effect
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        //Visibility
        notificationBuilder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);

        notificationBuilder.setContentTitle(title != null ? title : "Encuentra24");
        notificationBuilder.setContentText(body);

        if (image != null && !image.isEmpty()) {

            try {

                // Wraps the URL in a GlideUrl so that a fixed browser-style User-Agent header is
                // sent with the image request.
                GlideUrl request = new GlideUrl(
                        image,
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );

                RequestOptions requestOptions = new RequestOptions().error(2131231739);

                // Requests 500 by 300 dp converted to pixels, and blocks until the load finishes
                // or fails.
                imageBitmap = Glide.with(this).asBitmap()
                        .apply(requestOptions)
                        .load(request)
                        .submit(
                                DimensionUtils.dpToPx(this, 500),
                                DimensionUtils.dpToPx(this, 300)
                        ).get();

                notificationBuilder.setStyle(
                        new NotificationCompat.BigPictureStyle()
                                .bigPicture(imageBitmap)
                );
            } catch (InterruptedException | ExecutionException e) {

                // If the load fails, the stack trace is printed and the big-text style stays.
                e.printStackTrace();
            }
        }

        Intent intent = Intent.makeRestartActivityTask(new ComponentName(this, SplashActivity.class));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isNotification", true);
        intent.putExtra("type", type);
        intent.putExtra("notiTitle", title);
        intent.putExtra("notiBody", body);
        // click_action is added only when the payload has one, so the activity finds no such extra
        // instead of a null one.
        if (clickAction != null) {
            intent.putExtra("click_action", clickAction);
        }

        PendingIntent pendingIntent =
                PendingIntent.getActivity(this, id, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);

        // The button reuses the content PendingIntent, so tapping it or tapping the notification
        // starts the same intent. Its label comes from R.string.TR_VER_MAS.
        NotificationCompat.Action notificationAction = new NotificationCompat.Action(
                0,
                ResourceStrings.getString(R.string.TR_VER_MAS),
                pendingIntent
        );

        notificationBuilder.addAction(notificationAction);

        // The history entry is written only after notify returns, so an exception while building
        // or posting records nothing.
        notificationManager.notify(id, notificationBuilder.build());

        //Store notification action in history
        AppPreferences
                .getInstance3()
                .addNotificationAction(
                        title,
                        body,
                        clickAction
                );
    }

    /**
     * Called when a new messaging token is issued for the device.
     *
     * @param token of the device
     */
    @Override
    public void onNewToken(String token) {

        super.onNewToken(token);

        // The token goes to sendTokenToServer only once a country id is stored. Without one, the
        // new token is neither saved nor sent here.
        Long countryId = AppPreferences.getInstance3().getCountryId();

        if (countryId != null) {

            sendTokenToServer(token);
        }
    }

    /**
     * Fetches the current token and passes it to sendTokenToServer once the fetch succeeds. Unlike
     * onNewToken, this skips the country id check. Only a success listener is attached, so a
     * failed fetch does nothing.
     */
    public void requestToken(Context context) {

        ExtensionInstanceId
                .getInstance(context)
                .getToken()
                .addOnSuccessListener(
                        this::sendTokenToServer
                );
    }

    /**
     * Example: stored T1 and new T1 send the pair (T1, null), stored T1 and new T2 send (T2, T1),
     * and no stored token sends (new, null). The new token is saved before the request goes out.
     */
    public void sendTokenToServer(String newDeviceToken){

        //Get existing firebase token
        String oldDeviceToken = AppPreferences.getInstance3().getFcmToken();

        //The previous token is only sent when it differs from the new one
        if(oldDeviceToken != null && oldDeviceToken.equals(newDeviceToken)){

            oldDeviceToken = null;
        }

        //Store device token in preferences
        AppPreferences.getInstance3().setFcmToken(newDeviceToken);

        //Subscribe device to receive push notifications from backend
        NetworkService networkService = new NetworkService(new SubscribeDeviceParser());
        networkService.setCacheTtl(7200000L); //Two hours in ms
        // Carries the new token, the previous token when it differs, and the device's
        // Settings.Secure.ANDROID_ID. This service is the callback, so the reply arrives in
        // onCallObtained or onError.
        networkService.execute(
                new SubscribeDeviceRequest(
                        newDeviceToken,
                        oldDeviceToken,
                        Settings.Secure.getString(Encuentra24Application.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID)
                ),
                this
        );
    }

    /**
     * Casts the response to SubscribeDeviceResponse, so the SubscribeDeviceParser given in
     * sendTokenToServer must produce that type.
     */
    @Override
    public void onCallObtained(String mTag, ApiResponse response) {

        SubscribeDeviceResponse responseSub = (SubscribeDeviceResponse) response;
        responseSub.getStatus();
        responseSub.getUserId();
    }

    /**
     * A failed subscription leaves the token already saved in AppPreferences. The next call with
     * that same token therefore sends no previous token.
     */
    @Override
    public void onError(ServiceError error) {

    }
}
