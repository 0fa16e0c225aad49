/*
 * Displays a Firebase-backed chat room as a RecyclerView list, choosing one of nine row layouts
 * from each message's type and whether its sender is the current user. getItemViewType maps that
 * pair to a view type, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * recomputes the type to pick a bind method. The bind methods show a date header when a message
 * falls on a different calendar day than the row above it, and most also show the time, an avatar
 * and a read tick. Binding an incoming text, photo, location or video message marks it read in the
 * database, and photo rows build a shared list of image URLs for a gallery viewer.
 */
package com.renvarix.encuentra24.chat.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.bumptech.glide.request.RequestOptions;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.firebase.ui.database.FirebaseRecyclerOptions;
import com.google.firebase.database.FirebaseDatabase;
import com.renvarix.encuentra24.chat.utils.VideoSource;
import com.renvarix.encuentra24.model.ChatMessage;
import com.renvarix.encuentra24.model.ChatMetaUser;
import com.renvarix.encuentra24.model.MapLocation;
import com.renvarix.encuentra24.model.User;
import com.renvarix.encuentra24.utils.FileUtils;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;
import com.renvarix.encuentra24.utils.customtabs.CustomTabsOnClickListener;

import de.hdodenhof.circleimageview.CircleImageView;

import app.glide.GlideApp;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;
import android.graphics.Bitmap;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import resources.ResourceStrings;

import util2.DimensionUtils;

/*
 * Chat Messages adapter.
 **/
public class ChatMessagesAdapter extends FirebaseRecyclerAdapter<ChatMessage, RecyclerView.ViewHolder> {
    /**
     * Number of entries in the users map, left at 0 when that map is null; a sent message gets the
     * double tick only when its readBy list has exactly this many ids.
     */
    private int participantCount;
    private final String otherUserPhotoUrl;
    private final String currentUserPhotoUrl;
    private final Context context;
    private final String roomAdId;
    private final LayoutInflater inflater;
    private final User currentUser;
    /**
     * Room users keyed by user id as a string; values are read as ChatMetaUser when a left-chat
     * row is bound. May be null.
     */
    private final HashMap usersById;
    /**
     * Ordered image URLs handed to the image viewer, filled by collectImageUrl the first time a
     * photo row is bound and appended to after that.
     */
    private final ArrayList imageUrls;
    private final ChatMessagesAdapter.DataChangedListener dataListener;
    /**
     * Turns millisecond times into a yyyyMMdd day key in the default time zone, so two messages
     * can be compared by calendar day.
     */
    private final SimpleDateFormat dateKeyFormat = new SimpleDateFormat("yyyyMMdd");
    

    /**
     * The two photo URLs pick the avatars for each side; users and roomAdId feed the participant
     * count, left-chat names and the room path written when a message is read.
     */
    public ChatMessagesAdapter(Context context, FirebaseRecyclerOptions<ChatMessage> options, DataChangedListener callbackListener, String currentUserPhotoUrl, String otherUserPhotoUrl, HashMap users, String roomAdId){
        super(options);
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.currentUserPhotoUrl = currentUserPhotoUrl;
        this.otherUserPhotoUrl = otherUserPhotoUrl;
        // Read once here; every sender comparison below uses this user's id, so it must be
        // non-null by the time rows are bound.
        this.currentUser = LoginUtils.getInstance().getCurrentUser();
        this.imageUrls = new ArrayList();
        this.usersById = users;
        if (users != null)
            this.participantCount = users.size();
        this.roomAdId = roomAdId;
        this.dataListener = callbackListener;
    }

    /**
     * Type 1 (text) gives 0 for the current user and 1 otherwise, type 2 (photo) 2 or 3, type 3
     * (location) 4 or 5, type 4 (left the chat) always 6, type 5 (video) 7 or 8. For example, a
     * photo from another user yields 3.
     */
    @Override
    public int getItemViewType(int position) {
        ChatMessage message = getItem(position);
        if (message.getMsgType() == 1) {
            return message.getUserId() != this.currentUser.getId() ? 1 : 0;
        } else if (message.getMsgType() == 2) {
            return message.getUserId() == this.currentUser.getId() ? 2 : 3;
        } else if (message.getMsgType() == 3) {
            return message.getUserId() == this.currentUser.getId() ? 4 : 5;
        } else if (message.getMsgType() == 4) {
            return 6;
        } else {
            // Any unknown message type falls back to the text view types 0 and 1.
            return message.getMsgType() == 5 ? (message.getUserId() == this.currentUser.getId() ? 7 : 8) : (message.getUserId() != this.currentUser.getId() ? 1 : 0);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new MyTextViewHolder(inflater.inflate(R.layout.item_chat_me, parent, false));

            case 1:
                return new OtherTextViewHolder(inflater.inflate(R.layout.item_chat_other, parent, false));

            case 2:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_chat_photo_me, parent, false));

            case 3:
                return new PhotoViewHolder(inflater.inflate(R.layout.item_chat_photo_other, parent, false));

            case 4:
                return new LocationViewHolder(context, inflater.inflate(R.layout.item_chat_location_me, parent, false));

            case 5:
                return new LocationViewHolder(context, inflater.inflate(R.layout.item_chat_location_other, parent, false));

            case 6:
                return new LeftChatViewHolder(inflater.inflate(R.layout.item_chat_left, parent, false));

            case 7:
                return new VideoViewHolder(inflater.inflate(R.layout.item_chat_video_me, parent, false));

            case 8:
                return new VideoViewHolder(inflater.inflate(R.layout.item_chat_video_other, parent, false));
        }

        // Not reached for types from getItemViewType, which only returns 0 to 8.
        return null;
    }

    /**
     * Forwards FirebaseUI's data-changed event to the listener given at construction; that
     * listener must not be null.
     */
    @Override
    public void onDataChanged() {
        this.dataListener.onDataChanged();
    }

    /*
     * Bind message to the views
     **/
    @Override
    protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull ChatMessage item){
        // The view type is recomputed so each holder is cast to the class onCreateViewHolder built
        // for it; the two sides of photo, location and video rows share one bind method.
        switch (getItemViewType(position)) {
            case 0: {
                bindMyTextMessage((MyTextViewHolder)holder, item, position);
                return;
            }
            case 1: {
                bindOtherTextMessage((OtherTextViewHolder)holder, item, position);
                return;
            }
            case 2:
            case 3: {
                bindPhotoMessage((PhotoViewHolder)holder, item, position);
                return;
            }
            case 4:
            case 5: {
                bindLocationMessage((LocationViewHolder)holder, item, position);
                return;
            }
            case 7:
            case 8: {
                bindVideoMessage((VideoViewHolder)holder, item, position);
                return;
            }
            case 6: {
                bindLeftMessage((LeftChatViewHolder)holder, item, position);
            }
        }
    }

    /**
     * Renders an incoming text: header, time, the other user's avatar, then the linkified message.
     * Does nothing when the message text is null.
     */
    private void bindOtherTextMessage(OtherTextViewHolder holder, ChatMessage item, int position) {
        if (item.getMessage() != null) {
            boolean isSameDayAsPrevious = isSameDayAsPrevious(item, position);
            if (!isSameDayAsPrevious) {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(formatTimestamp(item.getTimestamp(), true));
            } else {
                holder.headerText.setVisibility(View.GONE);
            }

            holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
            this.loadAvatar(this.otherUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
            // Binding an incoming message is what records it as read by the current user.
            this.markAsRead(item, position);
            SpannableString str = new SpannableString(item.getMessage());

            // Wraps URLs in the text with spans opened through the custom-tabs listener; the
            // LinkMovementMethod set below is what lets those spans respond to taps.
            GenericUtils.linkifyUrl(str, new CustomTabsOnClickListener());

            holder.messageText.setText(str);
            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    /**
     * Renders a sent text; in place of an avatar it shows a read tick.
     */
    private void bindMyTextMessage(MyTextViewHolder holder, ChatMessage item, int position) {
        if (item.getMessage() != null) {
            boolean isSameDayAsPrevious = isSameDayAsPrevious(item, position);
            if (!isSameDayAsPrevious) {
                holder.headerText.setVisibility(View.VISIBLE);
                holder.headerText.setText(formatTimestamp(item.getTimestamp(), true));
            } else {
                holder.headerText.setVisibility(View.GONE);
            }

            holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
            // Double tick once every participant's id is in readBy, e.g. 2 participants and readBy
            // holding both ids; single tick otherwise. Needs readBy to be non-null.
            if (participantCount == item.getReadBy().size())
                holder.checkIcon.setImageResource(R.drawable.check_all);
            else
                holder.checkIcon.setImageResource(R.drawable.ic_check);

            SpannableString str = new SpannableString(item.getMessage());

            GenericUtils.linkifyUrl(str, new CustomTabsOnClickListener());

            holder.messageText.setText(str);
            holder.messageText.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    private void bindPhotoMessage(PhotoViewHolder holder, ChatMessage item, int position){
        boolean isSameDayAsPrevious = isSameDayAsPrevious(item, position);
        if (!isSameDayAsPrevious) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(formatTimestamp(item.getTimestamp(), true));
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        // For the current user's own photo the avatar appears only at the end of a run: it is
        // hidden when the next row is the user's own text, photo or location (types 0, 2, 4), and
        // shown when the next row is anything else or this is the last item.
        if (item.getUserId() == this.currentUser.getId()) {
            if (position < getItemCount() - 1) {
                int nextViewHolderType = getItemViewType(position + 1);
                if (nextViewHolderType == 2 || nextViewHolderType == 4 || nextViewHolderType == 0) {
                    holder.userPhoto.setVisibility(View.GONE);
                } else {
                    this.loadAvatar(this.currentUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
                    holder.userPhoto.setVisibility(View.VISIBLE);
                }
            } else {
                this.loadAvatar(this.currentUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
                holder.userPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            // Incoming photos always load the other user's avatar.
            this.loadAvatar(this.otherUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
        }

        this.loadPhoto(item.getMessage(), holder.photoView, R.drawable.nophotos);
        holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
        // Each distinct URL enters the gallery list once.
        if (!this.imageUrls.contains(item.getMessage())) {
            this.collectImageUrl(item.getMessage());
        }

        // Tapping opens the viewer at this photo's index in imageUrls.
        holder.photoView.setOnClickListener((view) -> this.openImageViewer(item, view));
        if (item.getUserId() != this.currentUser.getId()) {
            this.markAsRead(item, position);
        } else {
            if (this.participantCount == item.getReadBy().size())
                holder.checkIcon.setImageResource(R.drawable.check_all);
            else
                holder.checkIcon.setImageResource(R.drawable.ic_check);
        }
    }

    /**
     * Requires the adapter's context to be an Activity; the start index is the first position of
     * this message's URL in imageUrls.
     */
    private void openImageViewer(ChatMessage item, View view) {
        LaunchUtilsBase.launchImageViewerChatActivity((Activity)this.context, this.imageUrls, this.imageUrls.indexOf(item.getMessage()));
    }

    /**
     * Null, empty or the fixed temp image path show the placeholder without a request; otherwise
     * Glide center-crops, rounds corners by 3 dp and cross-fades, using the placeholder on error
     * too.
     */
    private void loadPhoto(String url, ImageView imageView, int placeHolder) {
        boolean isValidUrl = url != null && !url.isEmpty() && !url.equals("/images/temp/img1.jpg");
        if (isValidUrl) {
            MultiTransformation<Bitmap> transformation = new MultiTransformation<>(new CenterCrop(), new RoundedCornersTransformation(DimensionUtils.dpToPx(this.context, 3), 0));
            GlideApp.with(this.context).load(url).transition(DrawableTransitionOptions.withCrossFade()).apply(RequestOptions.bitmapTransform(transformation)).placeholder(placeHolder).error(placeHolder).into(imageView);
        } else {
            imageView.setImageResource(placeHolder);
        }

    }

    /**
     * On the first call the list is empty, so it is filled with every type 2 message in adapter
     * order, which already includes the URL passed in; later calls append just that URL. Example:
     * with photos at positions 2 and 7, binding position 7 first gives the list [url at 2, url at
     * 7].
     */
    private void collectImageUrl(String redirectUrl) {
        if (this.imageUrls.isEmpty()) {
            int index = 0;

            for(int count = this.getItemCount(); index < count; ++index) {
                ChatMessage item = getItem(index);
                if (item.getMsgType() == 2) {
                    this.imageUrls.add(item.getMessage());
                }

            }
        } else {
            this.imageUrls.add(redirectUrl);
        }

    }

    /**
     * Timestamps are in seconds and are scaled to milliseconds before building day keys. Position
     * 0 has no predecessor and returns false, so the first row always has a header. A message at
     * 23:59 followed by one at 00:01 the next day gives different keys, so the second gets a
     * header.
     */
    private boolean isSameDayAsPrevious(ChatMessage item, int position) {
        boolean isSameDayAsPrevious = false;
        long currentTimestamp = item.getTimestamp();
        if (position - 1 >= 0) {
            ChatMessage previousItem = getItem(position - 1);
            long previousTimestamp = previousItem.getTimestamp() * (long)1000;
            String previousKey = this.dateKeyFormat.format(previousTimestamp);
            long currentMillis = currentTimestamp * (long)1000;
            String currentKey = this.dateKeyFormat.format(currentMillis);
            if (previousKey.equals(currentKey)) {
                isSameDayAsPrevious = true;
            }
        }

        return isSameDayAsPrevious;
    }

    /**
     * With isDate false returns a 24-hour hour:minute time; with isDate true returns a day label:
     * yesterday, today, or a full date from StaticResources.
     */
    private String formatTimestamp(long seconds, boolean isDate) {
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        long timestamp = seconds * (long)1000;
        cal.setTimeInMillis(timestamp);
        String date;
        if (!isDate) {
            date = DateFormat.format("kk:mm", cal).toString();
        } else {
            // one day later it is today, so the message is from yesterday
            timestamp += (long)(24 * 60 * 60 * 1000);
            // Example: a message from yesterday at 10:00 plus 24 hours lands on today at 10:00, so
            // the yesterday label is used; a message from today moved a day ahead fails this test
            // and reaches the today branch below.
            if (DateUtils.isToday(timestamp))
                date = ResourceStrings.getString(R.string.TR_AYER);
            else if (!DateUtils.isToday(seconds * 1000)) {
                StaticResources res = StaticResources.getInstance();
                date = res.getDateFormatted(cal);
            } else
                date = ResourceStrings.getString(R.string.TR_HOY);
        }
        return date;
    }

    /**
     * The message is split on '|' into at least three fields, parts[0] (named longitude), parts[1]
     * (named latitude) and a zoom, with an optional fourth field for the address.
     */
    private void bindLocationMessage(LocationViewHolder holder, ChatMessage item, int position){
        boolean isSameDayAsPrevious = isSameDayAsPrevious(item, position);
        String address;
        if (!isSameDayAsPrevious) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(formatTimestamp(item.getTimestamp(), true));
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        // Own locations hide the avatar; incoming ones load the other user's avatar.
        if (item.getUserId() == this.currentUser.getId())
            holder.userPhoto.setVisibility(View.GONE);
        else
            this.loadAvatar(this.otherUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);

        holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
        // Example: "-84.1|9.9|15|Park" gives longitude -84.1, latitude 9.9, zoom 15.0 and the
        // address Park.
        String[] parts = item.getMessage().split("\\|");
        if (parts.length >= 3) {
            String longitude = parts[0];
            String latitude = parts[1];
            String parts2 = parts[2];
            // The fourth field is used as the address only with exactly four parts; three, or five
            // or more, show the default label.
            if (parts.length == 4)
                address = parts[3];
            else
                address = null;

            if (address == null)
                address = "Ubicaci\u00f3n";

            holder.addressText.setText(address);
            Double latitudeValue;
            Double longitudeValue;
            Float zoomValue;
            if (longitude != null && latitude != null && parts2 != null) {
                // An unparsable number prints the stack trace and the holder receives no new
                // location.
                try {
                    latitudeValue = Double.valueOf(latitude);
                    zoomValue = Float.valueOf(parts2);
                    longitudeValue = Double.valueOf(longitude);
                    // The holder draws the marker now if its map is ready, otherwise later in
                    // onMapReady.
                    holder.setLocation(new MapLocation(latitudeValue, longitudeValue, zoomValue));
                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        }

        if (item.getUserId() != this.currentUser.getId()) {
            this.markAsRead(item, position);
        } else {
            if (this.participantCount == item.getReadBy().size())
                holder.checkIcon.setImageResource(R.drawable.check_all);
            else
                holder.checkIcon.setImageResource(R.drawable.ic_check);

        }
    }

    /**
     * A message that does not start with http but contains it is cut to begin at the first http,
     * and the shorter text is written back into the item; a message without http is left as is.
     */
    private void bindVideoMessage(VideoViewHolder holder, ChatMessage item, int position){
        if (!item.getMessage().startsWith("http")) {
            int idx = item.getMessage().indexOf("http");
            if (idx >= 0) {
                String validUrl = item.getMessage().substring(idx);
                item.setMessage(validUrl);
            }
        }

        boolean isSameDayAsPrevious = this.isSameDayAsPrevious(item, position);
        if (!isSameDayAsPrevious) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(formatTimestamp(item.getTimestamp(), true));
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        // Same end-of-run avatar rule as for photos: hidden when the next row is the user's own
        // text, photo or location.
        if (item.getUserId() == this.currentUser.getId()) {
            if (position < getItemCount() - 1) {
                int nextViewHolderType = getItemViewType(position + 1);
                if (nextViewHolderType == 2 || nextViewHolderType == 4 || nextViewHolderType == 0) {
                    holder.userPhoto.setVisibility(View.GONE);
                } else {
                    this.loadAvatar(this.currentUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
                    holder.userPhoto.setVisibility(View.VISIBLE);
                }
            } else {
                this.loadAvatar(this.currentUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
                holder.userPhoto.setVisibility(View.VISIBLE);
            }
        } else {
            this.loadAvatar(this.otherUserPhotoUrl, holder.userPhoto, R.drawable.avatar_null);
        }

        // The duration is read in the background while Glide loads the thumbnail from the same
        // URL.
        this.showVideoDuration(item.getMessage(), holder.durationText);
        this.loadChatImage(item.getMessage(), holder.photoView);
        holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
        holder.photoView.setOnClickListener((view) -> this.playVideoMessage(item, view));
        if (item.getUserId() != this.currentUser.getId()) {
            this.markAsRead(item, position);
        } else {
            if (this.participantCount == item.getReadBy().size())
                holder.checkIcon.setImageResource(R.drawable.check_all);
            else
                holder.checkIcon.setImageResource(R.drawable.ic_check);

        }

    }

    /**
     * Names the user who left by looking up the message's user id as a string in usersById; when
     * the map or the entry is missing the message text is not set.
     */
    private void bindLeftMessage(LeftChatViewHolder holder, ChatMessage item, int position){
        boolean isSameDayAsPrevious = this.isSameDayAsPrevious(item, position);
        if (!isSameDayAsPrevious) {
            holder.headerText.setVisibility(View.VISIBLE);
            holder.headerText.setText(this.formatTimestamp(item.getTimestamp(), true));
        } else {
            holder.headerText.setVisibility(View.GONE);
        }

        ChatMetaUser userData = this.usersById != null ? (ChatMetaUser)this.usersById.get(String.valueOf(item.getUserId())) : null;
        if (userData != null) {
            String finalMessage = String.format(ResourceStrings.getString(R.string.TR_HA_ABANDONADO_CHAT), userData.getName());
            holder.messageText.setText(finalMessage);
        }

        holder.timestampText.setText(this.formatTimestamp(item.getTimestamp(), false));
    }

    /**
     * Tags the label with this URL so the result is shown only if the label still carries the same
     * URL when the background work ends; a recycled row bound to another video keeps its own text.
     */
    private void showVideoDuration(String videoUrl, TextView durationText) {
        durationText.setTag(videoUrl);
        (new AsyncTask() {
            // Runs off the main thread: opens the URL with an empty header map, reads the metadata
            // value at key 9 and parses it as milliseconds, and always releases the retriever.
            // Example: 125000 ms is 2 minutes and 125 - 120 = 5 seconds, so "02:05"; a failure or
            // missing value gives "0:00".
            protected String computeDuration(Void... params) {
                String duration = null;
                MediaMetadataRetriever mediaMetadataRetriever = null;
                try {
                    mediaMetadataRetriever = new MediaMetadataRetriever();
                    mediaMetadataRetriever.setDataSource(videoUrl, new HashMap());
                    duration = mediaMetadataRetriever.extractMetadata(9);
                } catch (Exception ex) {
                    ex.printStackTrace();
                } finally {
                    if (mediaMetadataRetriever != null) {
                        try {
                            mediaMetadataRetriever.release();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }

                if (duration != null) {
                    long millis = Long.parseLong(duration);
                    return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(millis), TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
                } else {
                    return "0:00";
                }
            }
            protected void showDuration(String result) {
                // Reference comparison with the captured URL object, so a label re-tagged by a
                // later bind is left alone.
                if (durationText.getTag() == videoUrl)
                    durationText.setText(result);
            }
            @Override
            protected Object doInBackground(Object[] params) {
                return computeDuration((Void[])params);
            }
            @Override
            protected void onPostExecute(Object result) {
                showDuration((String)result);
            }
        }).execute(new Void[]{null, null, null});
    }

    private void playVideoMessage(ChatMessage item, View view){
        this.playVideo(item.getMessage());
    }

    private void playVideo(String path) {
        Uri videoUri = Uri.parse(path);
        if (path.startsWith("file://"))
            videoUri = FileUtils.getImageContentUri(context, path);

        if (path.startsWith("content://"))
            videoUri = Uri.parse(FileUtils.getPath(context, videoUri));

        // Asks the system for an app that views the URI as video/mp4.
        Intent intent = new Intent("android.intent.action.VIEW", videoUri);
        intent.setDataAndType(videoUri, "video/mp4");
        context.startActivity(intent);
    }

    /**
     * Adds the current user's id to readBy only if absent and writes the list both to this
     * message's readBy node and to the room's lastmessage readBy under chat/v1_room-ad/roomAdId.
     * The local list changes first, so a later bind of the same object finds the id and writes
     * nothing.
     */
    private void markAsRead(ChatMessage item, int position) {
        if (!item.getReadBy().contains(this.currentUser.getId())) {
            item.getReadBy().add(this.currentUser.getId());
            getRef(position).child("readBy").setValue(item.getReadBy());
            FirebaseDatabase.getInstance().getReference().child("chat").child("v1_room-ad").child(this.roomAdId).child("lastmessage").child("readBy").setValue(item.getReadBy());
        }

    }

    /**
     * Same placeholder rules as loadPhoto, but the request sends a fixed browser User-Agent header
     * and applies no transformations.
     */
    private void loadAvatar(String avatarUrl, ImageView imageView, int placeHolder) {
        boolean isValidUrl = avatarUrl != null && !avatarUrl.isEmpty() && !avatarUrl.equals("/images/temp/img1.jpg");
        if (isValidUrl) {
            GlideUrl builder = new GlideUrl(avatarUrl,
                    new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

            GlideApp.with(context).load(builder)
                    .placeholder(placeHolder).error(placeHolder).into(imageView);
        } else {
            imageView.setImageResource(placeHolder);
        }
    }

    /**
     * Gives Glide a VideoSource wrapping the URL instead of the plain URL, with automatic disk
     * caching and a cross-fade.
     */
    private void loadChatImage(String videoUrl, ImageView imageView) {
        RequestOptions options = (RequestOptions)(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC);
        GlideApp.with(this.context).load(new VideoSource(videoUrl)).transition(DrawableTransitionOptions.withCrossFade()).apply(options).into(imageView);
    }

    /**
     * Row for a left-chat notice, with no avatar and no read tick.
     */
    private static class LeftChatViewHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView timestampText;
        final TextView headerText;

        LeftChatViewHolder(@NonNull View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.tVmessage);
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
        }
    }

    private static class MyTextViewHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView timestampText;
        final TextView headerText;
        final ImageView checkIcon;


        MyTextViewHolder(@NonNull View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.tVmessage);
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
            this.checkIcon = itemView.findViewById(R.id.iVcheck);
        }
    }

    private static class OtherTextViewHolder extends RecyclerView.ViewHolder {
        final TextView messageText;
        final TextView timestampText;
        final TextView headerText;
        final CircleImageView userPhoto;

        OtherTextViewHolder(@NonNull View itemView) {
            super(itemView);
            this.messageText = itemView.findViewById(R.id.tVmessage);
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
            this.userPhoto = itemView.findViewById(R.id.iv_user_photo);
        }
    }

    /**
     * Shared by both photo layouts, so each must provide every id looked up here.
     */
    private static class PhotoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final CircleImageView userPhoto;
        final TextView timestampText;
        final TextView headerText;
        final ImageView checkIcon;

        PhotoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.photoView = itemView.findViewById(R.id.iv_photo);
            this.userPhoto = itemView.findViewById(R.id.iv_user_photo);
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
            this.checkIcon = itemView.findViewById(R.id.iVcheck);
        }
    }

    /**
     * Shared by both video layouts; holds the photo row's views plus the duration label.
     */
    private static class VideoViewHolder extends RecyclerView.ViewHolder {
        final ImageView photoView;
        final CircleImageView userPhoto;
        final TextView timestampText;
        final TextView headerText;
        final ImageView checkIcon;
        final TextView durationText;

        VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            this.photoView = itemView.findViewById(R.id.iv_photo);
            this.userPhoto = itemView.findViewById(R.id.iv_user_photo);
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
            this.checkIcon = itemView.findViewById(R.id.iVcheck);
            this.durationText = itemView.findViewById(R.id.tv_duration);
        }
    }

    /**
     * Location row hosting a MapView. The map arrives asynchronously and the location on bind, in
     * either order; whichever comes second draws the marker.
     */
    static class LocationViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback {
        MapLocation location;
        final TextView timestampText;
        final TextView headerText;
        final TextView addressText;
        final CircleImageView userPhoto;
        final MapView mapView;
        GoogleMap map;
        final ImageView checkIcon;
        final Context context;

        LocationViewHolder(Context context, @NonNull View itemView) {
            super(itemView);
            this.context = context;
            this.timestampText = itemView.findViewById(R.id.tVtimestamp);
            this.headerText = itemView.findViewById(R.id.tVtimestamp_header);
            this.addressText = itemView.findViewById(R.id.tvAddress);
            this.userPhoto = itemView.findViewById(R.id.iv_user_photo);
            this.mapView = itemView.findViewById(R.id.map_lite);
            this.checkIcon = itemView.findViewById(R.id.iVcheck);
            // The MapView gets onCreate, with no saved state, before the map is requested.
            this.mapView.onCreate(null);
            this.mapView.getMapAsync(this);
        }

        /**
         * Stores the location even before the map is ready so onMapReady can draw it.
         */
        void setLocation(MapLocation location) {
            this.location = location;
            if (map != null)
                this.drawMarker();
        }

        @Override
        public void onMapReady(GoogleMap extensionMap) {
            map = extensionMap;
            MapsInitializer.initialize(this.context);
            extensionMap.getUiSettings().setMapToolbarEnabled(false);
            if (location != null)
                this.drawMarker();
        }

        /**
         * Clears what an earlier binding drew, places a red pin at the location's center and moves
         * the camera there at its zoom. Needs both map and location to be set.
         */
        void drawMarker() {
            this.map.clear();
            MarkerOptions options = (new MarkerOptions()).position(this.location.center).icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin_red));
            map.addMarker(options);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(this.location.center, this.location.zoom);
            map.moveCamera(cameraUpdate);
            map.setOnMapClickListener(new LocationMapClickListener(this));
        }

        /**
         * Static entry point called by LocationMapClickListener.
         */
        public static void onMapClick(LocationViewHolder holder, LatLng it) {
            holder.openInMaps(it);
        }

        /**
         * Builds a maps URL whose q and ll both use the stored center and whose z uses the stored
         * zoom; the tapped point is not used.
         */
        private void openInMaps(LatLng it) {
            String mapStr = "https://maps.google.com/maps?q={0},{1}&ll={0},{1}&z={2}";
            String formatted = MessageFormat.format(mapStr, String.valueOf(this.location.center.latitude).replace(",", "."), String.valueOf(this.location.center.longitude).replace(",", "."), this.location.zoom);
            Uri gmmIntentUri = Uri.parse(formatted);
            Intent mapIntent = new Intent("android.intent.action.VIEW", gmmIntentUri);
            context.startActivity(mapIntent);
        }
    }

    /**
     * Notified from this adapter's onDataChanged.
     */
    public interface DataChangedListener {
        void onDataChanged();
    }
}
