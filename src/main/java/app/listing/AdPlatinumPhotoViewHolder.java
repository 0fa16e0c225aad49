/*
 * Binds one listing ad into a reusable RecyclerView card: a photo pager sized to the screen width,
 * price and discount, location and distance, contact buttons and a strip of features chosen by the
 * ad's fieldset type. The constructor looks up the views once; bind, or bindAd with an optional
 * ExoPlayer, then fills them again each time the row is reused, so every view whose visibility
 * depends on the ad is set in both branches. Page changes update the photo counter and, after a
 * user drag ends in a settle, report the viewed image by loading a tracking URL through Glide.
 * Click handlers pass contact actions to an AdActionListener or launch URLs and activities, and
 * the favorite state is read from and toggled in AppPreferences.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;


import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PhoneUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import app.addetail.ImageAdListAdapter;
import app.functions.VisibilityGetter;

import java.util.Locale;

import java9.util.stream.Stream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.google.android.exoplayer2.ExoPlayer;

import resources.ResourceStrings;

import util2.DimensionUtils;
import util2.StringUtils;

import java9.util.function.Predicate;

import app.bridge.AppPreferences;

/**
 * Holds one card row; the ImageAdListAdapter it creates gets this holder as its PlaybackListener,
 * and both callbacks are empty here.
 */
public class AdPlatinumPhotoViewHolder extends RecyclerView.ViewHolder implements ImageAdListAdapter.PlaybackListener {
    private final Context context;
    private final LottieAnimationView favoriteAnimation;
    private final TextView priceText;
    private final TextView discountText;
    private final TextView titleText;
    private final TextView numLikesText;
    private final TextView locationText;
    private final TextView numPhotosText;
    private final TextView distanceText;
    private final TextView characteristicsText;
    private final TextView soldText;
    private final ImageView chatEmailIcon;
    private final ImageView distanceIcon;

    private final LinearLayout shoperiaLayout;
    private final TextView shoperiaText;
    private final TextView safeShoppingText;
    private final FrameLayout soldLayout;
    public final ImageButton vrButton;
    public final ImageButton moreButton;

    private final RelativeLayout carFeaturesLayout;
    private final RelativeLayout realEstateFeaturesLayout;
    private final RelativeLayout jobFeaturesLayout;

    private final LinearLayout chatEmailLayout;
    private final LinearLayout callLayout;
    private final LinearLayout safeShoppingLayout;
    private final LinearLayout whatsappLayout;

    private final ViewPager imagePager;

    /**
     * Index of the page last selected by a swipe or requested through showImage; public so that
     * callers can read it back.
     */
    public int currentImage = 0;
    /**
     * Number of images reported since the last bind; bindAd resets it to zero and each report
     * sends the new count as the images parameter.
     */
    private int imagesSeen = 0;
    /**
     * Replaced on every bind, so the page listener and trackImageSeen always read the adapter of
     * the ad now bound.
     */
    private ImageAdListAdapter adapter;

    /**
     * Previous ViewPager scroll state, compared with the new one to detect a drag that turns into
     * a settle.
     */
    private int scrollState;
    /**
     * Set once a drag settles and cleared by showImage, so page changes made in code are not
     * reported as swipes.
     */
    private boolean userSwiped;
    /**
     * Kept so the listener from the last bind can be removed before a new one is added; without
     * that, a recycled row would pile up listeners that still hold an earlier ad.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Player handed to the image adapter when bindAd gets one; null after a plain bind.
     */
    private ExoPlayer adListener;

    /**
     * RecyclerView.ViewHolder stores view as itemView, so the lookups through view and through
     * itemView search the same tree.
     */
    public AdPlatinumPhotoViewHolder(View view) {
        super(view);
        context = view.getContext();
        favoriteAnimation = view.findViewById(R.id.ibtn_add_favorites_lottie);
        numPhotosText = view.findViewById(R.id.tv_ad_num_photos);
        priceText = view.findViewById(R.id.tv_price);
        discountText = view.findViewById(R.id.tv_discount);

        titleText = view.findViewById(R.id.tv_title);
        numLikesText = view.findViewById(R.id.tv_num_of_likes);
        locationText = view.findViewById(R.id.tv_location);
        characteristicsText = view.findViewById(R.id.tv_characteristics);
        soldText = view.findViewById(R.id.tv_sold);
        soldLayout = view.findViewById(R.id.fl_sold);

        chatEmailLayout = view.findViewById(R.id.layout_chat_email);
        callLayout = view.findViewById(R.id.layout_call);
        whatsappLayout = view.findViewById(R.id.layout_whatsapp);
        safeShoppingLayout = view.findViewById(R.id.layout_safe_shopping);
        safeShoppingText = view.findViewById(R.id.tv_safe_shopping);

        shoperiaLayout = view.findViewById(R.id.ll_shoperia);
        shoperiaText = view.findViewById(R.id.tv_shoperia);

        chatEmailIcon = view.findViewById(R.id.iv_chat_email);

        carFeaturesLayout = itemView.findViewById(R.id.main_features_car);
        realEstateFeaturesLayout = itemView.findViewById(R.id.main_features_real_estate);
        jobFeaturesLayout = itemView.findViewById(R.id.main_features_job);

        imagePager = itemView.findViewById(R.id.viewpager_ad_detail_images);

        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceText = itemView.findViewById(R.id.tv_distance);
        vrButton = itemView.findViewById(R.id.ibtn_cardboard);
        moreButton = view.findViewById(R.id.ibtn_more_horiz);
    }

    /**
     * Adapts a Runnable to a click lambda; the clicked view is not used.
     */
    private static void runOnClick(Runnable callback, View view) {
        callback.run();
    }

    /**
     * Passes the chat or email tap to the listener together with the decoded phone and the
     * WhatsApp flag.
     */
    private static void openChat(AdActionListener adActionListener, String phone, Ad ad, boolean hasWhatsapp, String visualization, View view) {
        adActionListener.onEmailAction(phone, ad, hasWhatsapp, visualization);
    }

    /**
     * Opens the ad's URL from getShoperiaUlr through LaunchUtilsBase, using the holder's context.
     */
    private void openShoperia(Ad ad, View view) {
        LaunchUtilsBase.launchURL(context, ad.getShoperiaUlr());
    }

    /**
     * Chooses which decoded number is sent: the first one when the ad reports isMobile, otherwise
     * the second. For example, if the first phone is a landline (isMobile false) but isMobile2
     * made hasWhatsApp true, phone2 is used.
     */
    private static void contactWhatsapp(AdActionListener adActionListener, Ad ad, String decodedPhone, String decodedPhone2, boolean hasWhatsApp, String visualization, View view) {
        String toNumber;
        if (ad.isMobile()) {
            toNumber = decodedPhone;
        } else {
            toNumber = decodedPhone2;
        }

        adActionListener.onWhatsAppAction(toNumber, ad, hasWhatsApp, visualization);
    }

    /**
     * An empty decoded phone shows a short toast with the invalid-number text instead of calling
     * the listener; the clicked view supplies the toast's context.
     */
    private static void callPhone(String phone, AdActionListener adActionListener, Ad ad, boolean hasWhatsapp, String visualization, View view) {
        if (!StringUtils.isEmpty(phone)) {
            adActionListener.onCallAction(phone, ad, hasWhatsapp, visualization);
        } else {
            Toast.makeText(view.getContext(), ResourceStrings.getString(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Public static entry point that WhatsAppClickListener can use; it only delegates to
     * contactWhatsapp.
     */
    public static void onWhatsappClick(AdActionListener adActionListener, Ad ad, String decodedPhone, String decodedPhone2, boolean hasWhatsApp, String visualization, View view) {
        contactWhatsapp(adActionListener, ad, decodedPhone, decodedPhone2, hasWhatsApp, visualization, view);
    }

    /**
     * Public static entry point for the chat/email click listener; it delegates to openChat.
     */
    public static void onChatClick(AdActionListener adActionListener, String phone, Ad ad, boolean hasWhatsapp, String visualization, View view) {
        openChat(adActionListener, phone, ad, hasWhatsapp, visualization, view);
    }

    // Reports a swiped image by loading the tracking URL as a 1x1 image
    private void trackImageSeen(Ad ad, int imageSeen, String visualization) {
        // Only swipes made by the user are reported; page changes from showImage or from setting
        // the adapter leave userSwiped false.
        if (userSwiped) {
            // Needs both a non-empty tracking URL from getBiurl and a non-empty source type; when
            // only the URL is missing, nothing is sent and nothing is logged.
            if(ad.getBiurl() != null && !ad.getBiurl().isEmpty() && visualization != null && !visualization.isEmpty()) {
                imagesSeen++;
                // Takes the ad's list tracking URL and swaps its first "/lists" for
                // "/images_seen".
                String trackerURL = ad.getBiurl().replaceFirst("/lists","/images_seen");
                // Keeps everything up to and including "&source_type=" (13 characters) and puts
                // the visualization after it, dropping any parameters that followed. For example,
                // ".../images_seen?id=7&source_type=x&p=2" with "grid" becomes
                // ".../images_seen?id=7&source_type=grid".
                trackerURL = trackerURL.substring(0 , trackerURL.indexOf("&source_type=") + 13) + visualization;
                // Adds the path of the image at the selected page and the running count, for
                // example "&image_url=<path>&images=3" on the third report.
                trackerURL += "&image_url=" + adapter.getPathAt(imageSeen);
                trackerURL += "&images=" + imagesSeen;

                // A 1x1 target with the memory and disk caches turned off makes Glide send a fresh
                // request on every report instead of answering from a cache, at low priority.
                RequestOptions ro = new RequestOptions()
                        .override(1, 1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.LOW);

                // The bitmap goes into a new ImageView that is never added to a layout, so only
                // the network request matters.
                Glide.with(context)
                        .asBitmap()
                        .load(trackerURL)
                        .apply(ro)
                        .into(new ImageView(context));
            }else {
                if (visualization == null || visualization.isEmpty())
                    Log.e("AdPlatinumViewHolder","biSourceType null or empty!");

            }
        }
    }

    /**
     * Binds without a video player, so the adapter is built through its constructor without a
     * player.
     */
    void bind(Ad ad, AdActionListener adActionListener, boolean isHome, String biSourceType, Runnable moreActions) {
        bindAd(ad, adActionListener, isHome, biSourceType, moreActions, null);
    }

    void bindAd(Ad ad, AdActionListener adActionListener, boolean isHome, String biSourceType, Runnable moreActions, ExoPlayer videoAdListener) {

        // Stored so the adapter built below can get the player; bind passes null.
        adListener = videoAdListener;
        // The images parameter counts from zero again for each ad bound into this row.
        imagesSeen = 0;

        // Screen metrics come from the application context's WindowManager, not from the row's
        // context.
        WindowManager wm = (WindowManager) Encuentra24Application.getAppContext().getSystemService(Context.WINDOW_SERVICE);

        // Setting screen info
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) imagePager.getLayoutParams();
        // The pager is given a 480:360 (4:3) shape from the screen width; for example, 1080 px
        // wide gives 1080 * 360 / 480 = 810 px high, using integer division.
        params.height = (int) (dm.widthPixels * 360) / 480;
        imagePager.setLayoutParams(params);
        imagePager.requestLayout();
        // Keeps one page on each side of the current one loaded.
        imagePager.setOffscreenPageLimit(1);

        adapter = (ImageAdListAdapter) imagePager.getAdapter();
        // A new adapter is built for this ad on every bind, with or without the player.
        adapter = adListener != null ? new ImageAdListAdapter(context, this, ad, false, false, adListener)
                : new ImageAdListAdapter(context, this, ad, false, false);
        imagePager.setAdapter(adapter);
        // Hidden first so that a recycled row never keeps the VR button of an earlier ad; it is
        // shown again only when this ad has VR images.
        vrButton.setVisibility(View.GONE);
        moreButton.setOnClickListener(v -> runOnClick(moreActions, v));

        if (!ad.getVrImages().isEmpty()) {
            vrButton.setVisibility(View.VISIBLE);
            vrButton.setOnClickListener(view -> AdPlatinumPhotoViewHolder.this.openImageViewer(ad, view));
        }

        // The image URLs are set after setAdapter, and notifyDataSetChanged makes the pager read
        // the new count.
        adapter.setImageUrls(ad.getImages());
        adapter.notifyDataSetChanged();

        // Removes the previous bind's listener before the image-count check, so single-image ads
        // are left with no listener.
        if (pageChangeListener != null) {
            imagePager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // The counter and the page listener are used only when the ad has two or more images.
        if (ad.getImages().size() > 1) {
            numPhotosText.setVisibility(View.VISIBLE);
            // The counter starts at page 1 of adapter.getCount(), matching the page shown after a
            // new adapter is set.
            numPhotosText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), 1, adapter.getCount()));
            imagePager.addOnPageChangeListener(pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Records the page, moves the 1-based counter (page index 2 shows as 3) and
                    // reports the view when it came from a swipe.
                    currentImage = position;
                    numPhotosText.setText(String.format(ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER), position + 1, adapter.getCount()));
                    trackImageSeen(ad, position, biSourceType);
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    // A change from dragging to settling means the user let go of a swipe;
                    // userSwiped stays set until showImage clears it.
                    if (scrollState == ViewPager.SCROLL_STATE_DRAGGING
                            && state == ViewPager.SCROLL_STATE_SETTLING) {
                        userSwiped = true;
                    }
                    scrollState = state;
                }
            });

        } else {
            numPhotosText.setVisibility(View.GONE);
        }

        // The selected state and the animation frame come from the stored favorites: progress 1
        // shows the end frame for a favorite, 0 the start frame otherwise.
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1 : 0);
        favoriteAnimation.setOnClickListener((t) -> onFavoriteClick(ad, biSourceType, t));

        // The sold banner appears only when the ad has a non-empty sold tag, whose text it shows.
        if (!ad.getSoldTag().isEmpty()) {
            soldText.setText(ad.getSoldTag());
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            soldLayout.setVisibility(View.GONE);
        }

        String locations = ad.getRegionName();
        locationText.setText(locations);

        // The distance is shown only when the "dist" field is non-null, non-empty and not the
        // literal text "null".
        if (ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") &&
                !ad.getFieldsetSanitizedString("dist").isEmpty()){
            distanceIcon.setVisibility(View.VISIBLE);
            // Locale.ROOT fixes the decimal point and two decimals are kept, so "3.456" is shown
            // as "a 3.46 km".
            distanceText.setText(String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
        }

        // Stays empty when the ad has no price; the rental branch below reads it to decide between
        // showing the rent alone or after the price.
        String priceText1 = "";
        // The currency symbol or name comes from AppPreferences, keyed by the ad's f_currency
        // field.
        String currency = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));
        if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_price"))) {
            String price;
            // The price is formatted with the currency's number format; text that Double.valueOf
            // cannot parse is shown as it came.
            try {
                price = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency"))
                        .format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
            } catch (NumberFormatException e) {
                price = ad.getFieldsetSanitizedString("f_price");
            }
            // Currency and price are joined with no space, while the rent text below puts a space
            // between them.
            priceText1 = currency + price;

            // fromHtml renders the joined text as HTML, so entities in the currency or price are
            // decoded.
            priceText.setText(GenericUtils.fromHtml(priceText1));
            priceText.setVisibility(View.VISIBLE);
        } else {
            priceText.setVisibility(View.GONE);
        }

        // The discount label needs both a discount and safe shopping; either one alone hides it.
        if (ad.hasDiscount() && ad.hasSafeShopping()) {
            discountText.setVisibility(View.VISIBLE);
            discountText.setText(String.format(ResourceStrings.getFormat(R.string.TR_DESCUENTO_PLACEHOLDER), ad.getDiscount()));
        } else {
            discountText.setVisibility(View.GONE);
        }

        // Both phone fields are decoded once here and captured by the click listeners below.
        String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        String phone2 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));

        // WhatsApp counts as available when either phone is marked mobile and GenericUtils finds
        // WhatsApp installed (a non-null result).
        final boolean hasWhatsapp = (ad.isMobile() || ad.isMobile2()) && GenericUtils.getWhatsAppInstalled(context) != null;

        // Shows the call option only for a non-empty first phone; the shoperia branch below can
        // still hide it.
        callLayout.setVisibility(phone.isEmpty() ? View.GONE : View.VISIBLE);

        // Tapping the safe shopping option runs the row's own click listener, as if the card were
        // tapped.
        safeShoppingLayout.setOnClickListener((t) -> onCardClick(t));

        chatEmailLayout.setOnClickListener(new ChatEmailClickListener(adActionListener, phone, ad, hasWhatsapp, biSourceType));
        callLayout.setOnClickListener((t) -> callPhone(phone, adActionListener, ad, hasWhatsapp, biSourceType, t));
        whatsappLayout.setOnClickListener(new WhatsAppClickListener(adActionListener, ad, phone, phone2, hasWhatsapp, biSourceType));

        // shoperia
        shoperiaText.setText(ResourceStrings.getString(R.string.TR_COMPRAR_SHOPERIA));
        shoperiaLayout.setOnClickListener((t) -> openShoperia(ad, t));

        // Ads of type "shoperia" show only the shoperia button and hide all four other contact
        // options.
        if (ad.getFieldsetType().equals("shoperia")) {
            shoperiaLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.GONE);
            whatsappLayout.setVisibility(View.GONE);
            chatEmailLayout.setVisibility(View.GONE);
            safeShoppingLayout.setVisibility(View.GONE);

        } else {
            shoperiaLayout.setVisibility(View.GONE);

            // chat-email
            chatEmailLayout.setVisibility(hasWhatsapp && ad.hasSafeShopping() || !ad.isContactable() ? View.GONE : View.VISIBLE);
            // whatsapp
            whatsappLayout.setVisibility(hasWhatsapp ? View.VISIBLE : View.GONE);
            // safe shopping
            int safeShoppingVisibility = ad.hasSafeShopping() ? View.VISIBLE : View.GONE;
            // Safe shopping appears only for ads that offer it.
            safeShoppingLayout.setVisibility(safeShoppingVisibility);
            // Counted after all four contact layouts have their visibility set, so this line must
            // stay below them. With call, WhatsApp and safe shopping visible the count is 3 and
            // the label is hidden; with two or fewer it is shown.
            safeShoppingText.setVisibility(countContactOptions() <= 2 ? View.VISIBLE : View.GONE);
            // The label text depends on whether the ad was already sold through safe shopping.
            safeShoppingText.setText(ResourceStrings.getString(ad.isSoldViaSafeShopping() ? R.string.TR_RALVEVEX_SOLD_BUTTON : R.string.TR_RALVEVEX_BUTTON_LISTING));
        }

        // All category-specific views are hidden before the switch so that a reused row never
        // shows the strip of the previous ad's category.
        characteristicsText.setVisibility(View.GONE);
        carFeaturesLayout.setVisibility(View.GONE);
        realEstateFeaturesLayout.setVisibility(View.GONE);
        jobFeaturesLayout.setVisibility(View.GONE);

        // f_title is the default title; the vehicle types below replace it with make and model,
        // and types with no case keep it.
        titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
        numLikesText.setText(ad.getNumOfLikesFormatted());

        // Each case shows at most one feature strip or the characteristics line; types with no
        // case show neither.
        switch (ad.getFieldsetType()) {
            case "auto":
            case "Truck1":
            case "Moto":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_make") + " " + ad.getFieldsetSanitizedString("f_model")));
                carFeaturesLayout.setVisibility(View.VISIBLE);

                // The vehicle feature views are looked up on every bind rather than kept in
                // fields.
                ImageView fuelIcon = itemView.findViewById(R.id.iv_feature_gas);
                TextView fuelText = itemView.findViewById(R.id.tv_feature_gas);
                ImageView kmIcon = itemView.findViewById(R.id.iv_feature_kilometers);
                TextView kmText = itemView.findViewById(R.id.tv_feature_kilometers);
                ImageView dateIcon = itemView.findViewById(R.id.iv_feature_date);
                TextView dateText = itemView.findViewById(R.id.tv_feature_date);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_fuel"))) {
                    fuelText.setText(ad.getFieldsetSanitizedString("f_fuel"));
                    fuelIcon.setVisibility(View.VISIBLE);
                    fuelText.setVisibility(View.VISIBLE);
                } else {
                    fuelIcon.setVisibility(View.GONE);
                    fuelText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_mileage"))) {
                    // Mileage is shown as given with " km" after it, for example "45000 km".
                    kmText.setText(String.format("%s km", ad.getFieldsetSanitizedString("f_mileage")));

                    kmIcon.setVisibility(View.VISIBLE);
                    kmText.setVisibility(View.VISIBLE);
                } else {
                    kmIcon.setVisibility(View.GONE);
                    kmText.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_year"))) {
                    dateText.setText(ad.getFieldsetSanitizedString("f_year"));
                    dateText.setVisibility(View.VISIBLE);
                    dateIcon.setVisibility(View.VISIBLE);
                } else {
                    dateText.setVisibility(View.GONE);
                    dateIcon.setVisibility(View.GONE);
                }
                // The whole vehicle strip is hidden when none of fuel, mileage or year has a
                // value.
                if (fuelText.getVisibility() == View.GONE && kmText.getVisibility() == View.GONE && dateText.getVisibility() == View.GONE)
                    carFeaturesLayout.setVisibility(View.GONE);

                break;
            case "lot":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeaturesLayout.setVisibility(View.VISIBLE);

                ImageView roomsIcon = itemView.findViewById(R.id.iv_feature_rooms);
                TextView roomsLabel = itemView.findViewById(R.id.tv_feature_rooms);
                ImageView bathIcon = itemView.findViewById(R.id.iv_feature_baths);
                TextView bathLabel = itemView.findViewById(R.id.tv_feature_baths);
                ImageView areaIcon = itemView.findViewById(R.id.iv_feature_area);
                TextView areaLabel = itemView.findViewById(R.id.tv_feature_area);

                // Lots show no bathroom count, and the rooms icon is set by a raw resource id.
                bathLabel.setVisibility(View.GONE);
                bathIcon.setVisibility(View.GONE);
                roomsIcon.setImageResource(2131231631);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsLabel.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsLabel.setVisibility(View.VISIBLE);
                    roomsIcon.setVisibility(View.VISIBLE);
                } else {
                    roomsLabel.setVisibility(View.GONE);
                    roomsIcon.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {
                    // " m2" is added and only its final "2" is raised and shrunk to 75%, so "250"
                    // shows as 250 m² with the span on the last character.
                    SpannableStringBuilder lotsize = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_lotsize") + " m2");
                    lotsize.setSpan(new SuperscriptSpan(),
                            lotsize.length() - 1, lotsize.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    lotsize.setSpan(new RelativeSizeSpan(0.75f),
                            lotsize.length() - 1, lotsize.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaLabel.setText(lotsize);
                    areaLabel.setVisibility(View.VISIBLE);
                    areaIcon.setVisibility(View.VISIBLE);
                } else {
                    areaLabel.setVisibility(View.GONE);
                    areaIcon.setVisibility(View.GONE);
                }

                // Hides the real-estate strip when neither rooms nor area has a value.
                if (areaLabel.getVisibility() == View.GONE && roomsLabel.getVisibility() == View.GONE)
                    realEstateFeaturesLayout.setVisibility(View.GONE);

                break;
            case "projects":
            case "property":
            case "vacationes":
            case "rent":
            case "comercial":
            case "comercial_sale":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeaturesLayout.setVisibility(View.VISIBLE);

                roomsIcon = itemView.findViewById(R.id.iv_feature_rooms);
                roomsLabel = itemView.findViewById(R.id.tv_feature_rooms);
                bathIcon = itemView.findViewById(R.id.iv_feature_baths);
                bathLabel = itemView.findViewById(R.id.tv_feature_baths);
                areaIcon = itemView.findViewById(R.id.iv_feature_area);
                areaLabel = itemView.findViewById(R.id.tv_feature_area);

                // Commercial types use other room and bath icons; the remaining real-estate types
                // set theirs by raw resource id.
                if (ad.getFieldsetType().equals("comercial") || ad.getFieldsetType().equals("comercial_sale")) {
                    roomsIcon.setImageResource(R.drawable.ic_rooms_alt);
                    bathIcon.setImageResource(R.drawable.ic_baths_alt);
                } else {
                    roomsIcon.setImageResource(2131231631);
                    bathIcon.setImageResource(2131231625);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsLabel.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsLabel.setVisibility(View.VISIBLE);
                    roomsIcon.setVisibility(View.VISIBLE);
                } else {
                    roomsLabel.setVisibility(View.GONE);
                    roomsIcon.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_bath"))) {
                    bathLabel.setText(ad.getFieldsetSanitizedString("f_bath"));
                    bathLabel.setVisibility(View.VISIBLE);
                    bathIcon.setVisibility(View.VISIBLE);
                } else {
                    bathLabel.setVisibility(View.GONE);
                    bathIcon.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_square"))) {
                    SpannableStringBuilder square = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_square") + " m2");
                    square.setSpan(new SuperscriptSpan(),
                            square.length() - 1, square.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    square.setSpan(new RelativeSizeSpan(0.75f),
                            square.length() - 1, square.length(),
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaLabel.setText(square);
                    areaLabel.setVisibility(View.VISIBLE);
                    areaIcon.setVisibility(View.VISIBLE);
                } else {
                    areaLabel.setVisibility(View.GONE);
                    areaIcon.setVisibility(View.GONE);
                }

                // The strip stays only if at least one of rooms, baths or area has a value.
                if (roomsLabel.getVisibility() == View.GONE && bathLabel.getVisibility() == View.GONE && areaLabel.getVisibility() == View.GONE)
                    realEstateFeaturesLayout.setVisibility(View.GONE);

                // A rent is shown after the sale price as "price - currency rent", or alone when
                // the ad has no price, formatted with the same fallback as the price.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {
                    String rentText;
                    String rent;
                    try {
                        rent = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency"))
                                .format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                    } catch (NumberFormatException e) {
                        rent = ad.getFieldsetSanitizedString("f_rent");
                    }
                    rentText = currency + " " + rent;
                    if(priceText1.isEmpty()){
                        priceText.setText(GenericUtils.fromHtml(rentText));
                        priceText.setVisibility(View.VISIBLE);
                    } else {
                        priceText.setText(GenericUtils.fromHtml(priceText1 + " - " + rentText));
                    }
                } else {
                    // With neither a rent nor a price, the price label stays hidden.
                    if(priceText1.isEmpty()) {
                        priceText.setVisibility(View.GONE);
                    }
                }

                break;
            case "job":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                jobFeaturesLayout.setVisibility(View.VISIBLE);

                TextView jobPosition = itemView.findViewById(R.id.tv_feature_position);
                TextView jobCategory = itemView.findViewById(R.id.tv_feature_category);

                // Job ads show the position and the company, treating "undefined" as no company,
                // and replace the region with the f_location field.
                jobPosition.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_position")));
                jobCategory.setText(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_company")) && !ad.getFieldsetSanitizedString("f_company").equals("undefined") ? ad.getFieldsetSanitizedString("f_company") : "");
                locationText.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_location")));
                break;

            case "curriculum":

                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                jobFeaturesLayout.setVisibility(View.VISIBLE);

                jobPosition = itemView.findViewById(R.id.tv_feature_position);
                jobCategory = itemView.findViewById(R.id.tv_feature_category);

                // Curricula show the position as given and the category through toDisplayText; the
                // location keeps the region name.
                jobPosition.setText(ad.getFieldsetSanitizedString("f_position"));
                jobCategory.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_category")));
                break;

            case "autoaccessories":
            case "general":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                // A non-empty "used" value other than the "#used#" placeholder is shown with its
                // first letter upper-cased, for example "used" becomes "Used".
                if (!StringUtils.isEmpty(ad.getUsed())
                        && !ad.getUsed().equals("#used#")) {
                    String used = ad.getUsed().substring(0, 1).toUpperCase() + ad.getUsed().substring(1);
                    characteristicsText.setText(used);
                    characteristicsText.setVisibility(View.VISIBLE);
                }

                break;

            case "Boat":
            case "Wholesale":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                // Boat and wholesale ads show a shortened, tag-free description in the
                // characteristics line.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_descr"))){
                    characteristicsText.setText(shortenDescription(ad.getFieldsetSanitizedString("f_descr")));
                    characteristicsText.setVisibility(View.VISIBLE);
                }
                break;

            default:
                break;
        }

        // The title's bottom margin is 5 dp above the characteristics line and 9 dp otherwise; the
        // layout params are changed in place, so requestLayout is what applies them.
        RelativeLayout.LayoutParams params1 = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        if (characteristicsText.getVisibility() == View.VISIBLE) {
            params1.bottomMargin = DimensionUtils.dpToPx(context, 5);
            titleText.requestLayout();
        } else {
            params1.bottomMargin = DimensionUtils.dpToPx(context, 9);
            titleText.requestLayout();
        }

    }

    /**
     * Returns null or empty input as it is; otherwise removes anything between angle brackets,
     * then cuts to at most 75 characters.
     */
    private String shortenDescription(final String description) {
        if (StringUtils.isEmpty(description)) {
            return description;
        }

        String modDescription = description.replaceAll("<[^>]*>", "");

        // Text of 75 characters or fewer is returned without the " ..." suffix.
        if (modDescription.length() <= 75) {
            return modDescription;
        }

        modDescription = modDescription.substring(0, 75);
        // Cuts back to the last space within the first 75 characters so that no word is split;
        // with no space it keeps all 75. For example, a space at index 68 gives the first 68
        // characters plus " ...".
        int index = modDescription.lastIndexOf(" ");
        modDescription = modDescription.substring(0, index != -1 ? index : 75);

        return modDescription + " ...";
    }

    /**
     * Maps each of the four contact layouts through VisibilityGetter and counts the results equal
     * to View.VISIBLE, giving a value from 0 to 4.
     */
    private long countContactOptions() {
        return Stream.of(new LinearLayout[]{
                safeShoppingLayout,
                callLayout,
                chatEmailLayout,
                whatsappLayout})
                .map(new VisibilityGetter())
                .filter(Predicate.isEqual(View.VISIBLE))
                .count();
    }

    @Override
    public void onPlaybackEnded() {

    }

    @Override
    public void onPlaybackPaused() {

    }

    /**
     * Clears userSwiped before moving the pager, so the page selection it causes is not reported
     * as a swipe.
     */
    public void showImage(int position) {
        currentImage = position;
        userSwiped = false;
        imagePager.setCurrentItem(position);
    }

    /**
     * An ad that is already a favorite plays the heart animation in reverse at double speed, any
     * other ad plays it forward at normal speed; the favorite is then toggled and the selected
     * state is read back from AppPreferences.
     */
    private void onFavoriteClick(Ad ad, String biSourceType, View view) {

        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId())
                ? -2f : 1f);
        favoriteAnimation.setProgress(0);
        favoriteAnimation.playAnimation();
        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(), biSourceType);
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        // The likes count is read again from the ad after the toggle.
        numLikesText.setText(ad.getNumOfLikesFormatted());
    }

    /**
     * Runs the row's own click listener, which makes the safe shopping option act like a tap on
     * the card.
     */
    private void onCardClick(View view) {
        itemView.callOnClick();
    }

    /**
     * The holder's context is cast to Activity, so the row must be inflated with an Activity
     * context; the viewer gets the large versions of all images and their count.
     */
    private void openImageViewer(Ad ad, View view) {
        LaunchUtilsBase.launchImageViewerActivity((Activity) context, GenericUtils.getLargeImages(ad.getImages()),
                ad.getImages().size(), ad, false);
    }
}
