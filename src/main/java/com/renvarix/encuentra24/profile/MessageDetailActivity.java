/*
 * Shows one received message, taken from the intent extra "MESSAGE", and lets the user reply by
 * email, call the sender or open the related ad. onCreate reads the message, titles the toolbar
 * with the sender's name, binds the views, logs an analytics event and, for unread messages, sends
 * a PUT marking the message read; the parsed reply replaces the field. Admin messages appear as
 * their own HTML or as plain text, with the ad and reply/call panels hidden. Other messages get
 * their HTML plus an appended stylesheet with WhatsApp and email buttons, along with reply, call
 * and ad tap targets. Opening the ad fetches it and, on a "SERVICE_GET_ADS" response, starts the
 * ad detail screen, while a call also fires analytics, a contact-tracking request and a
 * TrackAdRequest.
 */
package com.renvarix.encuentra24.profile;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import app.glide.GlideApp;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PermissionCheck;
import com.renvarix.encuentra24.utils.StaticResources;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Calendar;
import java.util.Locale;

import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;

import app.analytics.Analytics;

import app.ads.list2.AdListRequest;
import tracking.CacheStore;
import app.dialog.NetworkConnectionDialog;
import app.messages.MessageParser;
import app.messages.MessageResult;
import app.parser.AdParser;
import app.parser.AdResult;
import resources.ResourceStrings;
import errors.ServiceError;
import app.tracking2.TrackAdRequest;

import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

public class MessageDetailActivity extends PermissionCheck implements ResponseCallback {
    /**
     * Required: the screen closes when it is missing. The mark-read response replaces it after the
     * views are bound, and the views are not redrawn.
     */
    private Message message;

    // Requests the tracking URL as a 1x1 image so that the contact gets recorded.
    private void sendContactTracking(Message message, String contactType) {
        // Nothing is tracked when there is no tracking URL.
        if (message.getBiurl() != null && !message.getBiurl().isEmpty()) {
            // Turns the list URL into a contact URL: it swaps the first "/lists" for "/contacts"
            // and keeps text only up to the end of "&source_type=" (13 characters), then adds
            // "user_email". For example, "a/lists?id=5&source_type=search&pos=2" with
            // "contacted_call" becomes
            // "a/contacts?id=5&source_type=user_email&contact_type=contacted_call".
            String url = message.getBiurl().replaceFirst("/lists", "/contacts");
            url = url.substring(0, url.indexOf("&source_type=") + 13) + "user_email";
            String targetUrl = url + "&contact_type=" + contactType;
            // Memory and disk caching are turned off so that every contact fetches the URL again.
            // The target ImageView is never attached to the screen and only serves to start the
            // load.
            RequestOptions build = new RequestOptions().override(1, 1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.LOW);
            Glide.with(this).asBitmap().load(targetUrl).apply(build).into(new ImageView(this));
        }
    }

    /**
     * Takes the timestamp in seconds, hence the ×1000. The abbreviated form gives a day label, and
     * the other form gives the time of day as hour and minute.
     */
    private String formatTimestamp(long timestamp, boolean abbreviated) {
        Calendar instance = Calendar.getInstance(Locale.getDefault());
        instance.setTimeInMillis(timestamp * 1000);
        if (!abbreviated) {
            return DateFormat.format("kk:mm", instance).toString();
        }
        // If adding one day (86,400,000 ms) lands on today, the message is from yesterday; a
        // message sent yesterday at 23:00 becomes today at 23:00 and shows "yesterday". Other days
        // get a formatted date, and only today's messages reach the "today" label.
        if (DateUtils.isToday(86400000 + (timestamp * 1000))) {
            return ResourceStrings.get(R.string.TR_AYER);
        }
        if (!DateUtils.isToday((timestamp * 1000))) {
            return StaticResources.getInstance().getDateFormatted(instance);
        }
        return ResourceStrings.get(R.string.TR_HOY);
    }

    private void readMessageExtra() {
        Intent intent = getIntent();
        if (intent.hasExtra("MESSAGE")) {
            this.message = (Message) intent.getParcelableExtra("MESSAGE");
        }
        // finish() does not stop onCreate, which checks the field again.
        if (this.message == null) {
            finish();
        }
    }

    private void retryLoadAdFromDialog(NetworkConnectionDialog dialog, String adId, View v) {
        dialog.dismiss();
        loadAd(adId);
    }

    /**
     * Chooses the cast by request name. "USER_MESSAGE" only swaps the stored message, while
     * "SERVICE_GET_ADS" hides the progress dialog and opens the ad detail screen when an ad came
     * back.
     */
    private void handleMessageResponse(String name, ApiResponse apiResponse) {
        if ("USER_MESSAGE".equals(name)) {
            this.message = ((MessageResult) apiResponse).getMessageItem();
        } else if ("SERVICE_GET_ADS".equals(name)) {
            dismissProgressDialog();
            Ad ad = ((AdResult) apiResponse).getAd();
            if (ad != null) {
                LaunchUtilsBase.launchAdDetailActivity(this, ad, true, false);
            }
        }
    }

    private void replyByEmail(View v) {
        // Passes the sender's address, the subject and the original text to
        // LaunchUtilsBase.launchEmailAddress.
        LaunchUtilsBase.launchEmailAddress(this, this.message.getEmailFrom(), this.message.getSubject(), this.message.getMessage());
    }

    /**
     * Runs three tracking steps (analytics, the contact URL and the ad event) before opening the
     * dialer; ACTION_DIAL only fills in the number and places no call itself.
     */
    private void callSeller(View v) {
        Analytics.getInstance().trackEvent("AD", "AD_CALL", StringUtils.asString(this.message.getIdAd()));
        sendContactTracking(this.message, "contacted_call");
        logCallEvent(Long.valueOf(this.message.getIdAd()), "call");
        try {
            startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.message.getPhoneFrom().trim())));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openAd(View v) {
        loadAd(this.message.getIdAd());
    }

    /**
     * Fire-and-forget: the result is only logged, and its own callback keeps these responses away
     * from handleMessageResponse.
     */
    private void logCallEvent(long idAD, String typeEvent) {
        launchService(new TrackAdRequest(idAD, typeEvent), new CacheStore(), new ResponseCallback() {
            @Override
            public void onCallObtained(String name, ApiResponse apiResponse) {
                Logger.debug("CALL SERVICE: " + apiResponse);
            }

            @Override
            public void onError(ServiceError serviceError) {
                Logger.error("CALL SERVICE: FAIL");
            }
        });
    }

    /**
     * When online, shows progress and fetches the ad by id with this activity as callback, so the
     * result arrives through onCallObtained. When offline, the retry dialog calls this again with
     * the same id.
     */
    private void loadAd(String idAd) {
        if (NetworkUtils.isConnected(this)) {
            showProgressDialog(false);
            AdListRequest service = new AdListRequest();
            service.setId(idAd);
            new NetworkService(new AdParser()).execute(service, this);
            return;
        }
        final NetworkConnectionDialog dialog =
                NetworkConnectionDialog.newInstance(
                        ResourceStrings.get(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO),
                        ResourceStrings.get(R.string.TR_INTENTAR_DE_NUEVO));
        dialog.setReconnectListener(retryClickListener -> retryLoadAdFromDialog(dialog, idAd, retryClickListener));
        dialog.show(getSupportFragmentManager(), "INTERNET_NO_CONNECTION");
    }

    /**
     * Loads the photo with a custom User-Agent header and uses the given placeholder both while
     * loading and on failure.
     */
    private void loadUserPhoto(ImageView imageView, String url, int placeholder) {
        GlideUrl imageRequest = new GlideUrl(url, new LazyHeaders.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                .build());
        GlideApp.with(this)
                .load(imageRequest)
                .placeholder(placeholder)
                .error(placeholder)
                .into(imageView);
    }

    /**
     * Same header as loadUserPhoto, plus a cross-fade and the chat placeholder for loading and
     * errors.
     */
    private void loadAdImage(String imageUrl, ImageView target) {
        GlideUrl imageRequest = new GlideUrl(imageUrl, new LazyHeaders.Builder()
                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                .build());
        GlideApp.with(this)
                .load(imageRequest)
                .transition(DrawableTransitionOptions.withCrossFade())
                .placeholder(R.drawable.ic_chat_placeholder)
                .error(R.drawable.ic_chat_placeholder)
                .into(target);
    }

    /**
     * Fills every view from the message. Admin and other messages differ in the body, the panels
     * shown and the avatar, and both get the two timestamps.
     */
    private void bindViews() {
        RelativeLayout adLayout = findViewById(R.id.chatAdLayout);
        LinearLayout holder = findViewById(R.id.ll_reply_call);
        TextView message = findViewById(R.id.tv_message);
        WebView webView = findViewById(R.id.web_message);
        // A transparent background lets the layout show through behind the HTML.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The plain TextView starts hidden and appears only for admin messages whose HTML has no
        // "style".
        message.setVisibility(View.GONE);
        if (this.message.isAdmin()) {
            // Admin HTML that contains "style" is shown unchanged; without it, the plain text from
            // getMessage() takes the WebView's place.
            if (this.message.getWebViewMessage().contains("style")) {
                webView.loadDataWithBaseURL(
                        "",
                        this.message.getWebViewMessage(),
                        "text/html; charset=utf-8",
                        null,
                        null);
            } else {
                webView.setVisibility(View.GONE);
                message.setVisibility(View.VISIBLE);
                message.setText(this.message.getMessage());
            }
            // Admin messages have no ad, reply or call, so those panels are hidden.
            adLayout.setVisibility(View.GONE);
            holder.setVisibility(View.GONE);
        } else {
            // Appends a stylesheet and two buttons to the sender's HTML. The WhatsApp number loses
            // its spaces and then a leading "00", so "00 507 123" becomes "507123". Every inserted
            // value is HTML-encoded so it cannot break out of the href attribute.
            webView.loadDataWithBaseURL(
                    "",
                    this.message.getWebViewMessage() + "<style>\n" +
                            "body {\n" +
                            "   font-family: 'Roboto', Helvetica Neue, Helvetica, Arial, sans-serif !important;\n" +
                            "   font-size: 15px;\n" +
                            " }\n\n" +
                            " .btn {\n" +
                            "   position: center;\n" +
                            "   display: inline;\n" +
                            "   overflow: hidden;\n" +
                            "   border-width: 0;\n" +
                            "   margin: 0 auto;\n" +
                            "   outline: none;\n" +
                            "   border-radius: 4px;\n" +
                            "   box-shadow: 0 0.5px 0.5px rgba(0, 0, 0, .6);\n" +
                            "   padding: 8px 12px;\n" +
                            " }\n " +
                            "\n .whatsapp {\n" +
                            "   background-color: rgba(7,94,84,1);\n" +
                            "   margin-right: 8px;\n" +
                            " }\n " +
                            "\n .email {\n" +
                            "   background-color: rgba(52,67,74,1)\n" +
                            " }\n\n" +
                            " .btn>* {\n" +
                            "   position: center;\n" +
                            " }\n\n" +
                            " .btn a {\n" +
                            "   font-weight: bold;\n" +
                            "   display: block;\n" +
                            "   text-decoration: none;\n" +
                            "   font-size: 13px;\n" +
                            "   color: rgba(255,255,255,1);\n" +
                            "   -webkit-tap-highlight-color: transparent;\n" +
                            " }\n\n" +
                            "</style>\n" +
                            "<br><br>\n" +
                            "<button class=\"btn whatsapp\" type=\"button\">\n" +
                            " <a href=\"https://api.whatsapp.com/send?phone=" +
                            TextUtils.htmlEncode(this.message.getPhoneFrom().replace(" ", "").replaceAll("^00", "")) + "\">" + "WhatsApp" + "</a>\n" +
                            "</button>\n" +
                            "<button class=\"btn email\" type=\"button\">\n" +
                            " <a href=\"mailto:" +
                            TextUtils.htmlEncode(String.valueOf(this.message.getEmailFrom())) + "?Subject="
                            + TextUtils.htmlEncode(String.valueOf(this.message.getSubject())) + "\">" + "Email" + "</a>\n" +
                            "</button>",
                    "text/html; charset=utf-8",
                    null,
                    null);

            TextView textViewName = findViewById(R.id.tv_phone);
            textViewName.setText(this.message.getPhoneFrom());
            TextView textViewTitle = findViewById(R.id.tv_ad_name);
            textViewTitle.setText(this.message.getTitleAd());
            LinearLayout linearLayoutReply = findViewById(R.id.ll_reply);
            TextView textViewReply = findViewById(R.id.tv_reply);
            textViewReply.setText(ResourceStrings.get(R.string.TR_RESPONDER));
            linearLayoutReply.setOnClickListener(this::replyByEmail);
            LinearLayout linearLayoutCall = findViewById(R.id.ll_call);
            // The call action is hidden when no phone number was given.
            if (!this.message.getPhoneFrom().isEmpty()) {
                TextView textViewCall = findViewById(R.id.tv_call);
                textViewCall.setText(ResourceStrings.get(R.string.TR_LLAMAR));
                linearLayoutCall.setOnClickListener(this::callSeller);
            } else {
                linearLayoutCall.setVisibility(View.GONE);
            }
            adLayout.setOnClickListener(this::openAd);
            ImageView adImage = findViewById(R.id.iv_ad_photo);
            // An empty image path, or that exact fixed path, leaves the layout's default image.
            // Otherwise the first "small" becomes "normal", so ".../small/a.jpg" loads
            // ".../normal/a.jpg".
            if (!this.message.getAdImage().isEmpty()
                    && !this.message.getAdImage().equals("/images/temp/img1.jpg")) {
                this.loadAdImage(this.message.getAdImage().replaceFirst("small", "normal"), adImage);
            }
        }
        // The header gets the day label from formatTimestamp, and the view at the bottom gets the
        // time.
        TextView timestampHeader = findViewById(R.id.tVtimestamp_header);
        timestampHeader.setText(formatTimestamp(this.message.getSent(), true));
        CircleImageView imageViewPhoto = findViewById(R.id.iv_user_photo);
        // Admin messages get the primary-coloured circle with the chat placeholder; other senders'
        // photos load unless the path is empty or that fixed path.
        if (this.message.isAdmin()) {
            imageViewPhoto.setCircleBackgroundColor(ContextCompat.getColor(this, R.color.primary));
            imageViewPhoto.setImageResource(R.drawable.ic_chat_placeholder);
        } else if (!this.message.getPhoto().isEmpty()
                && !this.message.getPhoto().equals("/images/temp/img1.jpg")) {
            // 2131231380 is the drawable resource used as placeholder and error image
            this.loadUserPhoto(imageViewPhoto, this.message.getPhoto(), 2131231380);
        }
        TextView timestamp = findViewById(R.id.tv_timestamp);
        timestamp.setText(formatTimestamp(this.message.getSent(), false));
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.my_awesome_toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(this.message.getNameFrom());
    }

    @Override
    public void onCallObtained(final String name, final ApiResponse apiResponse) {
        runOnUiThread(() -> handleMessageResponse(name, apiResponse));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        readMessageExtra();
        if (this.message == null) {
            return;
        }
        setupToolbar();
        bindViews();
        // Logged on every open, before and apart from the mark-read request.
        Analytics.getInstance().trackEvent("USER", "USER_MESSAGE", StringUtils.asString(this.message.getId()));
        // Only unread messages send the PUT, which carries the id and isread=true and shows no
        // progress dialog.
        if (this.message != null && !this.message.isRead()) {
            ApiRequest service = new ApiRequest();
            service.setName("USER_MESSAGE");
            service.setUrl("https://www.marketplace.example/api.php/v1/user/message");
            service.setMethod("PUT");
            service.putBodyParam("id", this.message.getId());
            service.putBodyParam("isread", Boolean.TRUE);
            launchService(service, new MessageParser(), this);
        }
    }

    @Override
    public void onError(ServiceError serviceError) {
        // Any failure, from the mark-read PUT or the ad fetch, only closes the progress dialog and
        // shows no message.
        runOnUiThread(this::dismissProgressDialog);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; only the up arrow appears.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void permissionGranted(String permission) {
    }
}
