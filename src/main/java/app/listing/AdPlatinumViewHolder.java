/*
 * Binds one ad into a listing card: an image pager with a photo counter, price, title, location,
 * distance, sold tag, avatar, contact buttons and a feature row that depends on the ad's fieldset
 * type. The constructor looks up views once. After that, bindAd (or bind, which passes no player)
 * rewrites content and visibility for each ad, and resets whatever a previous ad may have left
 * visible. Page swipes update the counter and, after the first user drag, send image-seen tracking
 * requests built from the ad's BI URL. Contact clicks go to the AdActionListener given at bind
 * time, while favorite, options and VR clicks go to preferences, a Runnable and the image viewer.
 */
package app.listing;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.addetail.ImageAdListAdapter;
import app.glide.GlideApp;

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

import app.bridge.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java9.util.function.Predicate;

import java9.util.stream.Stream;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import com.google.android.exoplayer2.ExoPlayer;

import resources.ResourceStrings;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import util2.DimensionUtils;
import util2.StringUtils;

import app.functions.VisibilityGetter;

import java.util.Locale;

/**
 * Passed as the PlaybackListener to each new ImageAdListAdapter; both playback callbacks are
 * empty, so playback events change nothing on the card.
 */
public class AdPlatinumViewHolder extends RecyclerView.ViewHolder implements ImageAdListAdapter.PlaybackListener {

    /**
     * Zero-based index of the page last selected in the pager or set through setCurrentPage; the
     * counter shows it plus one. bindAd does not reset it.
     */
    int currentPage = 0;
    public final ImageButton vrButton;
    public final ImageButton moreButton;
    private final Context context;
    private final ImageView adOptionIcon;
    private final LottieAnimationView favoriteAnimation;
    private final TextView photoCountText;
    private final TextView priceText;
    private final TextView discountText;
    private final TextView titleText;
    private final TextView likesText;
    private final ImageView distanceIcon;
    private final TextView distanceText;
    private final TextView locationText;
    private final TextView characteristicsText;
    private final TextView soldText;
    private final FrameLayout soldLayout;
    private final LinearLayout chatEmailLayout;
    private final LinearLayout callLayout;
    private final LinearLayout whatsappLayout;
    private final LinearLayout safeShoppingLayout;
    private final LinearLayout shoperiaLayout;
    private final TextView shoperiaText;
    private final ViewPager imagePager;
    private final CircleImageView companyLogo;
    private final RelativeLayout carFeaturesLayout;
    private final RelativeLayout realEstateFeaturesLayout;
    private final RelativeLayout jobFeaturesLayout;
    private final TextView safeShoppingText;
    /**
     * Replaced with a new adapter on every bind; the page listener and sendImageSeen read it for
     * the page count and the image path at a position.
     */
    private ImageAdListAdapter imageAdapter;
    /**
     * Player handed to bindAd; null when bound through bind, which makes bindAd use the adapter
     * constructor without a player.
     */
    private ExoPlayer photoListener;
    /**
     * Last scroll state reported by the pager, kept so a drag turning into a settle can be
     * detected.
     */
    private int scrollState;
    /**
     * Gate for image-seen tracking, set once a user drag settles; bindAd does not reset it, so
     * once true it stays true for this holder.
     */
    private boolean  trackImageViews;
    /**
     * Number of tracked page selections for the ad currently bound; bindAd sets it to 0 and
     * sendImageSeen sends it as the images parameter.
     */
    private int imagesSeenCount = 0;
    /**
     * Listener added for the current ad, kept so the next bind can remove it before adding its
     * own; otherwise listeners from earlier ads would keep updating the counter and tracking with
     * their stale ad.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    /**
     * Looks up once every view that the binder later changes, so each bind only sets content,
     * listeners and visibility.
     */
    public AdPlatinumViewHolder(View view) {
        super(view);

        context = view.getContext();

        adOptionIcon = view.findViewById(R.id.iv_ad_option);
        favoriteAnimation = view.findViewById(R.id.ibtn_add_favorites_lottie);
        photoCountText = view.findViewById(R.id.tv_ad_num_photos);
        priceText = view.findViewById(R.id.tv_price);
        discountText = view.findViewById(R.id.tv_discount);
        titleText = view.findViewById(R.id.tv_title);
        likesText = view.findViewById(R.id.tv_num_of_likes);
        locationText = view.findViewById(R.id.tv_location);

        characteristicsText = view.findViewById(R.id.tv_characteristics);


        soldText = view.findViewById(R.id.tv_sold);
        soldLayout = view.findViewById(R.id.fl_sold);

        LinearLayout chatCallLayout = view.findViewById(R.id.layout_chat_call);
        chatEmailLayout = view.findViewById(R.id.layout_chat_email);
        callLayout = view.findViewById(R.id.layout_call);
        whatsappLayout = view.findViewById(R.id.layout_whatsapp);
        safeShoppingLayout = view.findViewById(R.id.layout_safe_shopping);
        shoperiaLayout = view.findViewById(R.id.ll_shoperia);
        shoperiaText = view.findViewById(R.id.tv_shoperia);
        safeShoppingText = view.findViewById(R.id.tv_safe_shopping);


        // itemView is the view passed to super, so these lookups search the same tree as the ones
        // above.
        carFeaturesLayout = itemView.findViewById(R.id.main_features_car);
        realEstateFeaturesLayout = itemView.findViewById(R.id.main_features_real_estate);
        jobFeaturesLayout = itemView.findViewById(R.id.main_features_job);

        imagePager = itemView.findViewById(R.id.viewpager_ad_detail_images);
        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceText = itemView.findViewById(R.id.tv_distance);
        vrButton = itemView.findViewById(R.id.ibtn_cardboard);
        moreButton = itemView.findViewById(R.id.ibtn_more_horiz);
        companyLogo = itemView.findViewById(R.id.iv_company_logo);

    }

    /**
     * Forwards a chat or email contact to the listener with the caller's phone, login state and
     * source type.
     */
    private static void startChat(AdActionListener contactHandler, String phone, Ad ad, boolean isUserLogged, String biSourceType, @SuppressWarnings("unused") View view) {
        contactHandler.onEmailAction(phone, ad, isUserLogged, biSourceType);

    }

    /**
     * Only a phone that StringUtils.isEmpty rejects as empty is blocked: such a number shows a
     * short invalid-number toast and the listener is not called.
     */
    private static void callPhone(String phone, AdActionListener contactHandler, Ad ad, boolean isUserLogged, String biSourceType, View view) {

        if (!StringUtils.isEmpty(phone)) {
            contactHandler.onCallAction(phone, ad, isUserLogged, biSourceType);
        } else {
            Toast.makeText(view.getContext(), ResourceStrings.getString(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Picks the number sent to WhatsApp: phone when ad.isMobile() is true, otherwise phone2.
     */
    private static void openWhatsApp(AdActionListener  contactHandler, Ad ad, String phone, String phone2, boolean isUserLogged, String biSourceType, @SuppressWarnings("unused") View view) {
        contactHandler.onWhatsAppAction(ad.isMobile() ? phone : phone2, ad, isUserLogged, biSourceType);
    }

    /**
     * Opens the ad's shop URL through LaunchUtilsBase using the holder's context.
     */
    private void openShoperia(Ad ad, @SuppressWarnings("unused") View view) {
        LaunchUtilsBase.launchURL(context, ad.getShoperiaUlr());
    }

    /**
     * Public entry that forwards a chat click to the private startChat with the same arguments.
     */
    public static void chatClick(AdActionListener  contactHandler, String phone, Ad ad, boolean isUserLogged, String biSourceType, View view) {
        AdPlatinumViewHolder.startChat(contactHandler, phone, ad, isUserLogged, biSourceType, view);
    }

    /**
     * Public entry that forwards a WhatsApp click to the private openWhatsApp with the same
     * arguments.
     */
    public static void whatsAppClick(AdActionListener  contactHandler, Ad ad, String phone, String phone2, boolean isUserLogged, String biSourceType, View view) {
        AdPlatinumViewHolder.openWhatsApp(contactHandler, ad, phone, phone2, isUserLogged, biSourceType, view);
    }

    /**
     * Sends one image-seen hit for page pos, but only once trackImageViews is set and only when
     * both the BI URL and the source type are non-empty. A missing source type is logged. A
     * missing BI URL skips tracking without a log.
     */
    private void sendImageSeen(Ad ad, int pos, String biSourceType){
        if (trackImageViews) {

            if (ad.getBiurl() != null && !ad.getBiurl().isEmpty() && biSourceType != null && !biSourceType.isEmpty()) {
                // Counts the tracked page selections of the bound ad; the total is sent as "images".
                imagesSeenCount += 1;
                // Example: "/lists?a=1&source_type=x&b=2" with source "feed" first becomes
                // "/images_seen?a=1&source_type=x&b=2". It is then cut just after "source_type="
                // (indexOf plus the 13 characters of the marker), which drops the old value and
                // every later parameter, giving "/images_seen?a=1&source_type=feed". Without the
                // marker, indexOf gives -1, so the URL is cut to its first 12 characters.
                String imageSeenURL = ad.getBiurl().replaceFirst("/lists", "/images_seen");
                int index = imageSeenURL.indexOf("&source_type=") + 13;
                imageSeenURL = imageSeenURL.substring(0, index) + biSourceType;
                // Path of the image at the selected position, taken from the adapter created by
                // the latest bind.
                imageSeenURL += "&image_url=" + imageAdapter.getPathAt(pos);
                imageSeenURL += "&images=" + imagesSeenCount ;

                // A 1x1 size with both caches off and low priority keeps the request cheap, and
                // Glide cannot answer it from a cached result, so every hit reaches the server.
                RequestOptions requestOptions = new RequestOptions()
                        .override(1, 1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority ( Priority.LOW );

                // The tracking URL is requested as a 1x1 image into a throwaway view
                Glide.with(context)
                        .asBitmap()
                        .load(imageSeenURL)
                        .apply(requestOptions)
                        .into( new ImageView(context));

            } else {
                // Only the source type is checked here, so an empty BI URL with a valid source
                // type produces no log.
                if (biSourceType == null || biSourceType.isEmpty()){
                    Log.e("AdPlatinumViewHolder", "biSourceType null or empty!");
                }
            }

        }

    }

    /**
     * Counts how many of the four contact buttons map to View.VISIBLE through VisibilityGetter. It
     * must run after all four visibilities are set for the current ad, as bindAd does before using
     * the count.
     */
    private long countContactOptions() {
        return Stream.of(safeShoppingLayout, callLayout, chatEmailLayout, whatsappLayout)
                .map(new VisibilityGetter())
                .filter(Predicate.isEqual(View.VISIBLE))
                .count();
    }

    /**
     * Binds without a player, so bindAd builds the adapter with the constructor that takes no
     * ExoPlayer.
     */
    void bind(Ad ad, AdActionListener contactHandler, boolean isUserLogged, String biSourceType, Runnable actionOpenOptions) {
        bindAd(ad, contactHandler, isUserLogged, biSourceType, actionOpenOptions, null);
    }

    /**
     * Rebinds every view for the given ad. Order matters: the four contact visibilities are set
     * before countContactOptions reads them, and priceString is built before the real-estate case,
     * which may append the rent to it. Views that a previous ad could have shown are reset
     * explicitly on each path.
     */
    void bindAd(Ad ad, AdActionListener contactHandler, boolean isUserLogged, String biSourceType, Runnable actionOpenOptions, ExoPlayer listener) {

        photoListener = listener;
        // Restarts the count so the images parameter counts only selections of this ad.
        imagesSeenCount = 0;
        WindowManager wm = (WindowManager) Encuentra24Application.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);

        ViewGroup.LayoutParams pagerParams = imagePager.getLayoutParams();
        // Pager height is 360/480 = 0.75 of screen width; for example 1080 px wide gives
        // 1080*360/480 = 810 px. The multiplication comes first so integer division does not drop
        // the fraction.
        pagerParams.height = (displayMetrics.widthPixels * 360) / 480;

        imagePager.setLayoutParams(pagerParams);
        imagePager.requestLayout();
        // Keeps one page on each side of the current one alive.
        imagePager.setOffscreenPageLimit(1);

        // The adapter read here is overwritten right away; every bind creates a new adapter for
        // the new ad.
        imageAdapter = (ImageAdListAdapter) imagePager.getAdapter();
        if (photoListener != null) {
            // The holder passes itself as the playback listener, along with the player given to
            // bindAd.
            imageAdapter = new ImageAdListAdapter(context, this, ad,false, false, photoListener);
        } else {
            imageAdapter = new ImageAdListAdapter(context, this, ad,false, false);
        }
        imagePager.setAdapter(imageAdapter);


        // Hidden by default and shown below only when the ad has VR images, so a reused card does
        // not keep the button or its listener from a previous ad.
        vrButton.setVisibility(View.GONE);

        moreButton.setOnClickListener(view -> AdPlatinumViewHolder.runClick(actionOpenOptions, view));

        if (!ad.getVrImages().isEmpty()) {
            vrButton.setVisibility(View.VISIBLE);
            vrButton.setOnClickListener(view-> this.openImageViewer(ad, view));
        }

        // URLs are set after the adapter is attached, and notifyDataSetChanged makes the pager
        // read the new page count.
        imageAdapter.setImageUrls(ad.getImages());
        imageAdapter.notifyDataSetChanged();

        // Removes the previous ad's listener so a selection never tracks or counts against a
        // different ad.
        if (pageChangeListener != null) {
            imagePager.removeOnPageChangeListener(pageChangeListener);
            pageChangeListener = null;
        }
        // The counter and the page listener exist only for ads with two or more images. With one
        // image or none, the counter is hidden and no tracking listener is attached. The counter
        // starts at page 1 of the adapter's count.
        if (ad.getImages().size() > 1) {
            String photoCount = String.format(
                    ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER),
                    1,imageAdapter.getCount());
            photoCountText.setText(photoCount);
            photoCountText.setVisibility(View.VISIBLE);

            pageChangeListener = new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
                @Override
                public void onPageSelected(int position) {

                    // Kept so setCurrentPage and the counter agree on the page shown.
                    currentPage = position;

                    String photoCount = String.format(  ResourceStrings.getString(R.string.TR_NUMERO_FOTOS_PLACEHOLDER),
                                    currentPage+1,imageAdapter.getCount());
                    photoCountText.setText(photoCount);

                    // Every selection goes through here, including ones caused by setCurrentPage
                    // when the page changes; sendImageSeen sends only once a user drag has set
                    // trackImageViews.
                    AdPlatinumViewHolder.this.sendImageSeen(ad, position, biSourceType);

                }
                @Override
                public void onPageScrollStateChanged(int state) {
                    // Image views are only tracked once the user has swiped through the pager
                    if (scrollState == ViewPager.SCROLL_STATE_DRAGGING && state == ViewPager.SCROLL_STATE_SETTLING) {
                        trackImageViews = true;
                    }
                    // Stored so the next call can see a DRAGGING to SETTLING change, which happens
                    // when the user releases a drag. A programmatic smooth scroll goes from idle
                    // to settling and does not set the flag.
                    scrollState = state;
                }
            };
            imagePager.addOnPageChangeListener(pageChangeListener);
        } else {
            photoCountText.setVisibility(View.GONE);
        }

        // Icon resource is chosen by the ad.
        adOptionIcon.setImageResource(ad.getAdOption(true));

        // Selection comes from the stored favorites. The animation jumps to its end (1) or start
        // (0) without playing, so a reused card shows the right state at once.
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1f : 0f);

        // Listener captures this ad and source type and is replaced on each bind.
        favoriteAnimation.setOnClickListener(view->this.onFavoriteClick(ad,biSourceType,view));

        // An empty sold tag hides the overlay; getSoldTag must not return null, since isEmpty is
        // called on it.
        if (!ad.getSoldTag().isEmpty()) {

            soldText.setText(ad.getSoldTag());
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            soldLayout.setVisibility(View.GONE);
        }

        // Logo starts hidden and is shown only when one of the loads below is started. Ads whose
        // only photo is the shared default-avatar URL keep it hidden.
        companyLogo.setVisibility(View.GONE);

        if (ad.hasFieldset("userimage") || ad.hasFieldset("companyphoto")) {

            // Only real-estate and car ads set the border colour; other ads keep whatever colour
            // the reused view last had.
            if (ad.isRealEstate()) {
                companyLogo.setBorderColor(ContextCompat.getColor(context, R.color.real_estate_new));
            } else if (ad.isCars()) {
                companyLogo.setBorderColor(ContextCompat.getColor(context, R.color.autos_new));
            }

            // Company logo wins over contact photo. Each is skipped when empty or equal to the
            // shared default-avatar URL.
            if (!ad.getCompanyLogo().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getCompanyLogo())) {

                String url2Load = ad.getCompanyLogo();
                // The request carries a fixed desktop-browser User-Agent header through
                // LazyHeaders.
                GlideUrl   imageRequest = new GlideUrl(url2Load, new LazyHeaders.Builder().addHeader("User-Agent" , "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

                // Loaded with the application context, so the request follows the application's
                // lifecycle rather than this card's. The image is circle-cropped, and the default
                // avatar is shown while loading and on error.
                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(imageRequest)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(companyLogo);

                companyLogo.setVisibility(View.VISIBLE);

            } else  if (!ad.getContactPhoto().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getContactPhoto())) {

                String url2Load = ad.getContactPhoto();
                GlideUrl   imageRequest = new GlideUrl(url2Load, new LazyHeaders.Builder().addHeader("User-Agent" , "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(imageRequest)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ic_default_avatar)
                        .error(R.drawable.ic_default_avatar)
                        .into(companyLogo);
                companyLogo.setVisibility(View.VISIBLE);
            }
        }

        // Default location line; the job case below replaces it.
        final String regionName = ad.getRegionName();
        locationText.setText( regionName );


        // Distance is shown only when the value is non-null, not the literal text "null" and
        // non-empty. Any other non-numeric text makes Double.valueOf throw NumberFormatException,
        // which is not caught here. Example: "3.456" shows "a 3.46 km"; Locale.ROOT keeps the dot
        // as the decimal separator.
        if (ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()) {
            distanceIcon.setVisibility(View.VISIBLE);
            String distance = String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist")));
            distanceText.setText(distance);
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
        }


        // Currency name looked up from the ad's f_currency code; it is reused for the rent below.
        String currencyCode = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));
        String priceString = "";

        // A numeric f_price is formatted with the price format for the ad's currency; non-numeric
        // text is shown as it is. An empty f_price shows the TR_A_CONVENIR text and leaves
        // priceString empty, which the real-estate case checks.
        if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_price"))) {

            String formattedPrice = null;
            try {
                formattedPrice = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
            }catch (NumberFormatException nfe) {
                formattedPrice = ad.getFieldsetSanitizedString("f_price");
            }

            // No separator is put between currency and price, unlike the rent string below, which
            // inserts a space.
            priceString = currencyCode + formattedPrice;

            // Rendered through fromHtml, so markup in the currency name or price text is
            // interpreted.
            priceText.setText(GenericUtils.fromHtml(priceString));

            priceText.setVisibility(View.VISIBLE);

        } else {
            priceText.setText(ResourceStrings.getString(R.string.TR_A_CONVENIR));
            priceText.setVisibility(View.VISIBLE);
        }


        // Discount is shown only when the ad has both a discount and safe shopping.
        if ( ad.hasDiscount() && ad.hasSafeShopping()) {
            discountText.setVisibility(View.VISIBLE);
            String discount = String.format(ResourceStrings.getFormatString(R.string.TR_DESCUENTO_PLACEHOLDER), ad.getDiscount());
            discountText.setText(discount);
        } else {
            discountText.setVisibility(View.GONE);
        }

        // Both numbers are decoded from their fields; the isEmpty call below needs decodePhone to
        // return non-null.
        String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        String phone2 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));

         // WhatsApp is offered only when one of the ad's numbers is mobile and the WhatsApp lookup
         // on this device returns non-null.
         boolean   isWhatsAppInstalled = (ad.isMobile() || ad.isMobile2()) && GenericUtils.getWhatsAppInstalled(context)!=null;

        // Call visibility depends only on the first number here; the shoperia branch below may
        // hide it again.
        callLayout.setVisibility((phone.isEmpty()) ? View.GONE : View.VISIBLE);
        // Tapping safe shopping performs the card's own click, as if the whole item had been
        // tapped.
        safeShoppingLayout.setOnClickListener(view->this.onItemClick(view));
        // Listeners are replaced on every bind and capture this ad's numbers and flags, so no
        // listener from an earlier ad survives reuse.
        chatEmailLayout.setOnClickListener(new ChatEmailClickListener(contactHandler,phone,ad,isUserLogged, biSourceType));
        callLayout.setOnClickListener(view-> callPhone(phone, contactHandler,ad,isUserLogged, biSourceType,view));
        whatsappLayout.setOnClickListener(new WhatsAppClickListener(contactHandler,ad,phone,phone2,isUserLogged,biSourceType));
        shoperiaText.setText((ResourceStrings.getString(R.string.TR_COMPRAR_SHOPERIA)));
        shoperiaLayout.setOnClickListener(view-> this.openShoperia(ad, view));


        // Shoperia ads show only the shop button and hide all four contact buttons, including a
        // call button made visible above.
        if (ad.getFieldsetType().equals("shoperia")) {
            shoperiaLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.GONE);
            whatsappLayout.setVisibility(View.GONE);
            chatEmailLayout.setVisibility(View.GONE);
            safeShoppingLayout.setVisibility(View.GONE);
        } else {

            shoperiaLayout.setVisibility(View.GONE);
            // Chat/email is hidden when WhatsApp and safe shopping are both available; otherwise
            // it follows isContactable. Example: WhatsApp present with safe shopping gives hidden;
            // no WhatsApp and contactable gives visible.
            chatEmailLayout.setVisibility(isWhatsAppInstalled && ad.hasSafeShopping() ? View.GONE : ad.isContactable() ? View.VISIBLE : View.GONE);
            whatsappLayout.setVisibility(isWhatsAppInstalled ? View.VISIBLE : View.GONE);
            safeShoppingLayout.setVisibility(ad.hasSafeShopping() ? View.VISIBLE : View.GONE);
            // The safe-shopping label shows only when at most two contact buttons are visible. For
            // example, safe shopping plus WhatsApp is 2, so it is shown; adding a call button
            // makes 3, so it is hidden.
            safeShoppingText.setVisibility(countContactOptions() <= 2 ? View.VISIBLE : View.GONE);
            safeShoppingText.setText(ResourceStrings.getString(ad.isSoldViaSafeShopping() ? R.string.TR_RALVEVEX_SOLD_BUTTON : R.string.TR_RALVEVEX_BUTTON_LISTING));
        }

        // The characteristics line and all three feature rows start hidden; only the matching case
        // below turns one back on.
        characteristicsText.setVisibility(View.GONE);

        carFeaturesLayout.setVisibility(View.GONE);
        realEstateFeaturesLayout.setVisibility(View.GONE);
        jobFeaturesLayout.setVisibility(View.GONE);

        // Default title and likes. The car case replaces the title with make and model; other
        // cases set the same title again.
        titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
        likesText.setText(ad.getNumOfLikesFormatted());

        // Fieldset types not listed keep the defaults above. A null type throws
        // NullPointerException here, as it already would in the equals call of the shoperia check.
        switch (ad.getFieldsetType()) {
            case "auto":
            case "Truck1":
            case "Moto":

                // Car title is make and model joined by one space, rendered as HTML.
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_make")+ " "
                        + ad.getFieldsetSanitizedString("f_model")));

                carFeaturesLayout.setVisibility(View.VISIBLE);

                // Feature views are looked up on each bind rather than kept in fields.
                ImageView fuelIcon = itemView.findViewById(R.id.iv_feature_gas);
                TextView fuelText = itemView.findViewById(R.id.tv_feature_gas);

                ImageView kmIcon = itemView.findViewById(R.id.iv_feature_kilometers);
                TextView kmText = itemView.findViewById(R.id.tv_feature_kilometers);

                ImageView yearMonthIcon = itemView.findViewById(R.id.iv_feature_date);
                TextView yearMonthText = itemView.findViewById(R.id.tv_feature_date);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_fuel"))) {
                    fuelText.setText(ad.getFieldsetSanitizedString("f_fuel"));
                    fuelIcon.setVisibility(View.VISIBLE);
                    fuelText.setVisibility(View.VISIBLE);
                } else {
                    fuelIcon.setVisibility(View.GONE);
                    fuelText.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_mileage"))) {
                    // Mileage is shown as stored plus " km" with no number formatting, for example
                    // "45000" becomes "45000 km".
                    String kMeters = String.format("%s km", ad.getFieldsetSanitizedString("f_mileage"));
                    kmText.setText(kMeters);
                    kmIcon.setVisibility(View.VISIBLE);
                    kmText.setVisibility(View.VISIBLE);
                } else {
                    kmIcon.setVisibility(View.GONE);
                    kmText.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_year"))) {
                    yearMonthIcon.setVisibility(View.VISIBLE);
                    yearMonthText.setText(ad.getFieldsetSanitizedString("f_year"));
                    yearMonthText.setVisibility(View.VISIBLE);
                } else {
                    yearMonthIcon.setVisibility(View.GONE);
                    yearMonthText.setVisibility(View.GONE);
                }
                // The whole car row is hidden when fuel, mileage and year are all empty.
                if (fuelText.getVisibility() == View.GONE && kmText.getVisibility() == View.GONE && yearMonthText.getVisibility() == View.GONE) {
                    carFeaturesLayout.setVisibility(View.GONE);
                }
                break;

            case "job":

                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                jobFeaturesLayout.setVisibility(View.VISIBLE);


                TextView jobPositionText = itemView.findViewById(R.id.tv_feature_position);
                TextView jobCategoryText = itemView.findViewById(R.id.tv_feature_category);

                jobPositionText.setText(StringUtils.normalize(ad.getFieldsetSanitizedString("f_position")));

                // A company that is empty or the literal "undefined" shows as blank.
                String company = (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_company")) && !ad.getFieldsetSanitizedString("f_company").equals("undefined")) ?
                        ad.getFieldsetSanitizedString("f_company") : "";

                jobCategoryText.setText(company);

                String jobLocation = StringUtils.normalize(ad.getFieldsetSanitizedString("f_location"));
                // Job ads replace the region name in the location line with the normalized
                // f_location.
                locationText.setText( jobLocation);

                break;

            case "general":
            case "autoaccessories":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                // The value "#used#" counts as having no condition. Otherwise the first letter is
                // upper-cased with the default locale, for example "new" becomes "New".
                if (!StringUtils.isEmpty(ad.getUsed()) && !ad.getUsed().equals("#used#")) {
                    String condition = ad.getUsed().substring(0, 1).toUpperCase() + ad.getUsed().substring(1);
                    this.characteristicsText.setText(condition);
                    this.characteristicsText.setVisibility(View.VISIBLE);
                }
                break;

            case "property":
            case "comercial":
            case "comercial_sale":
            case "rent":
            case "projects":
            case "vacationes":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeaturesLayout.setVisibility(View.VISIBLE);


                ImageView roomsIcon = itemView.findViewById(R.id.iv_feature_rooms);
                TextView roomsText = itemView.findViewById(R.id.tv_feature_rooms);

                ImageView bathsIcon = itemView.findViewById(R.id.iv_feature_baths);
                TextView bathsText = itemView.findViewById(R.id.tv_feature_baths);

                ImageView areaIcon = itemView.findViewById(R.id.iv_feature_area);
                TextView areaText = itemView.findViewById(R.id.tv_feature_area);

                // Commercial types use the alternate room and bath icons and every other type uses
                // the v2 set. The icon is assigned on each bind, so a reused card never keeps the
                // wrong set.
                if (ad.getFieldsetType().equals("comercial") || ad.getFieldsetType().equals("comercial_sale")) {
                    roomsIcon.setImageResource(R.drawable.ic_rooms_alt);
                    bathsIcon.setImageResource(R.drawable.ic_baths_alt);
                } else {
                    roomsIcon.setImageResource(R.drawable.ic_rooms_v2);
                    bathsIcon.setImageResource(R.drawable.ic_bath_v2);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsText.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsText.setVisibility(View.VISIBLE);
                    roomsIcon.setVisibility(View.VISIBLE);
                } else {
                    roomsText.setVisibility(View.GONE);
                    roomsIcon.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_bath"))) {
                    bathsText.setText(ad.getFieldsetSanitizedString("f_bath"));
                    bathsText.setVisibility(View.VISIBLE);
                    bathsIcon.setVisibility(View.VISIBLE);
                } else {
                    bathsText.setVisibility(View.GONE);
                    bathsIcon.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_square"))) {
                    // Appends " m2" and styles its last character as a smaller superscript, so
                    // "120" shows as 120 m with a raised, three-quarter-size 2.
                    SpannableStringBuilder areaUnitStringBuilder = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_square") + " m2");
                    areaUnitStringBuilder.setSpan(new SuperscriptSpan(), areaUnitStringBuilder.length() - 1, areaUnitStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaUnitStringBuilder.setSpan(new RelativeSizeSpan(0.75f), areaUnitStringBuilder.length() - 1, areaUnitStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaText.setText(areaUnitStringBuilder);
                    areaText.setVisibility(View.VISIBLE);
                    areaIcon.setVisibility(View.VISIBLE);
                } else {
                    areaText.setVisibility(View.GONE);
                    areaIcon.setVisibility(View.GONE);
                }
                // The real-estate row is hidden when rooms, baths and area are all empty.
                if (roomsText.getVisibility() == View.GONE && bathsText.getVisibility() == View.GONE && areaText.getVisibility() == View.GONE) {
                    realEstateFeaturesLayout.setVisibility(View.GONE);
                }

                // Rent is formatted like the price, but with a space after the currency. With no
                // sale price it replaces the TR_A_CONVENIR text. With one, both are joined:
                // priceString "C100" and rent "C 5" give "C100 - C 5".
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {
                    String formattedRentPrice = null;

                    try {
                        formattedRentPrice = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                    }catch (NumberFormatException nfe) {
                        formattedRentPrice = ad.getFieldsetSanitizedString("f_rent");
                    }

                    String rentPriceString = currencyCode + " " + formattedRentPrice;
                    if (priceString.isEmpty()){
                        priceText.setText(GenericUtils.fromHtml(rentPriceString));
                        priceText.setVisibility(View.VISIBLE);
                    }else {
                        priceText.setText(GenericUtils.fromHtml(priceString + " - " + rentPriceString));
                    }

                } else if (priceString.isEmpty()) {
                    priceText.setText(ResourceStrings.getString(R.string.TR_A_CONVENIR));
                    priceText.setVisibility(View.VISIBLE);
                }
                break;
            // Lots reuse the real-estate row with baths always hidden and take the area from
            // f_lotsize instead of f_square.
            case "lot":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeaturesLayout.setVisibility(View.VISIBLE);


                // Reuses variables declared in the property case, since switch cases share one
                // scope; each is assigned here before use.
                roomsIcon = itemView.findViewById(R.id.iv_feature_rooms);
                roomsText =  itemView.findViewById(R.id.tv_feature_rooms);

                bathsIcon =  itemView.findViewById(R.id.iv_feature_baths);
                bathsText =   itemView.findViewById(R.id.tv_feature_baths);

                areaIcon =  itemView.findViewById(R.id.iv_feature_area);
                areaText = itemView.findViewById(R.id.tv_feature_area);

                bathsText.setVisibility(View.GONE);
                bathsIcon.setVisibility(View.GONE);
                roomsIcon.setImageResource(R.drawable.ic_rooms_v2);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsText.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsText.setVisibility(View.VISIBLE);
                    roomsIcon.setVisibility(View.VISIBLE);
                } else {
                    roomsText.setVisibility(View.GONE);
                    roomsIcon.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {
                    SpannableStringBuilder areaUnitStringBuilder = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_lotsize") + " m2");
                    areaUnitStringBuilder.setSpan(new SuperscriptSpan(), areaUnitStringBuilder.length() - 1, areaUnitStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaUnitStringBuilder.setSpan(new RelativeSizeSpan(0.75f), areaUnitStringBuilder.length() - 1, areaUnitStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaText.setText(areaUnitStringBuilder);
                    areaText.setVisibility(View.VISIBLE);
                    areaIcon.setVisibility(View.VISIBLE);
                } else {
                    areaText.setVisibility(View.GONE);
                    areaIcon.setVisibility(View.GONE);
                }
                // Baths are already hidden, so the row is hidden when rooms and area are both
                // empty.
                if (areaText.getVisibility() == View.GONE && roomsText.getVisibility() == View.GONE) {
                    realEstateFeaturesLayout.setVisibility(View.GONE);
                }

                break;
            // Unlike the job case, the position is shown as it is and the category is normalized;
            // the location line keeps the region name.
            case "curriculum":

                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                jobFeaturesLayout.setVisibility(View.VISIBLE);

                jobPositionText = itemView.findViewById(R.id.tv_feature_position);
                jobCategoryText = itemView.findViewById(R.id.tv_feature_category);
                jobPositionText.setText(ad.getFieldsetSanitizedString("f_position"));
                jobCategoryText.setText(StringUtils.normalize(ad.getFieldsetSanitizedString("f_category")));

                break;
            case "Wholesale":
            case "Boat":
                titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_descr"))) {
                    // The description is shortened to at most 75 characters of plain text followed
                    // by " ...".
                    characteristicsText.setText(toShortDescription(ad.getFieldsetSanitizedString("f_descr")));
                    characteristicsText.setVisibility(View.VISIBLE);
                }
                break;
        }

        // The cast needs the title's parent to be a RelativeLayout. The bottom margin is 5 dp when
        // the characteristics line shows and 9 dp otherwise; requestLayout applies the changed
        // params.
        RelativeLayout.LayoutParams titleParams = (RelativeLayout.LayoutParams) titleText.getLayoutParams();
        if (characteristicsText.getVisibility() == View.VISIBLE) {
            titleParams.bottomMargin = DimensionUtils.dpToPx(context, 5);
            titleText.requestLayout();
        } else {
            titleParams.bottomMargin = DimensionUtils.dpToPx(context, 9);
            titleText.requestLayout();
        }
    }

    /**
     * Strips every angle-bracket tag. Text longer than 75 characters is cut at 75, backed up to
     * its last space so no word is split, and given " ...". Example: an 80-character text whose
     * last space before index 75 is at 70 becomes its first 70 characters plus " ...". With no
     * space, all 75 characters are kept. Shorter text is returned stripped but not cut, and null
     * or empty input is returned as given.
     */
    private String toShortDescription(String description) {
        if (StringUtils.isEmpty(description)) {
            return description;
        }
        String shortStr = description.replaceAll("<[^>]*>", "");
        if (shortStr.length() > 75) {
            shortStr = shortStr.substring(0, 75);
            int pos = shortStr.lastIndexOf(" ");
            if (pos != -1) {
                shortStr = shortStr.substring(0, pos);
            }
            shortStr = shortStr + " ...";
        }
        return shortStr;
    }

    /**
     * Runs the options action given at bind time; a null Runnable would throw when the button is
     * tapped.
     */
    private static void runClick(Runnable actionOpenOptions,@SuppressWarnings("unused") View view) {
        actionOpenOptions.run();
    }

    /**
     * Casts the holder's context to Activity, so the card must be inflated with an Activity
     * context. Passes the large versions of all images and their count.
     */
    private void openImageViewer(Ad ad, @SuppressWarnings("unused") View view) {
        LaunchUtilsBase.launchImageViewerActivity((Activity)context, GenericUtils.getLargeImages(ad.getImages()), ad.getImages().size(), ad, false);
    }

    /**
     * Lets the safe-shopping button reuse whatever click handler the whole card has.
     */
    private void onItemClick(@SuppressWarnings("unused") View view) {
        itemView.callOnClick();
    }

    /**
     * The speed sign is chosen from the stored state before the toggle: a current favorite plays
     * backwards at double speed, anything else forwards at normal speed. Preferences are then
     * toggled, and the likes text is read from the ad again.
     */
    private void onFavoriteClick(Ad ad, String biSourceType, @SuppressWarnings("unused") View view) {
        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2f : 1f);
        favoriteAnimation.setProgress(0);
        favoriteAnimation.playAnimation();
        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(), biSourceType);
        likesText.setText(ad.getNumOfLikesFormatted());
    }

    /**
     * Playback end and pause are ignored; the card does not move the pager or change views.
     */
    @Override
    public void onPlaybackEnded() {

    }

    @Override
    public void onPlaybackPaused() {

    }

    /**
     * Stores the page and moves the pager there. When the page changes on an ad with several
     * images, the page listener updates the counter and may send tracking.
     */
    public void setCurrentPage(int page) {

        currentPage = page;
        imagePager.setCurrentItem(currentPage);
    }
}
