/*
 * Fills one ad card in a RecyclerView list from an Ad: photo, favorite toggle, sold banner,
 * distance, price, discount, title and a block of type-specific features. The constructor looks up
 * the views once, and bind then writes all of them for the given ad. Holders are reused for other
 * ads, so bind sets each optional view to shown or hidden on every call. Favorite state lives in
 * the AppPreferences singleton, which both bind and the favorite click read and toggle. A switch
 * on the ad's fieldset type chooses the feature block and title source, and for some types it
 * overrides the location or price set earlier.
 */
package app.listing;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import android.widget.FrameLayout;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.Locale;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import app.glide.GlideApp;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import resources.ResourceStrings;

import util2.StringUtils;

import app.bridge.AppPreferences;

class AdViewHolder extends RecyclerView.ViewHolder {
    final private ImageView photo;
    final private ImageButton moreButton;
    final private LottieAnimationView favoriteAnimation;
    final private ImageView optionIcon;
    final private TextView price;
    final private TextView discount;
    final private TextView title;
    final private TextView likes;
    final private TextView location;
    final private TextView characteristics;
    final private TextView soldLabel;
    final private FrameLayout soldLayout;
    final private RelativeLayout carFeatures;
    final private RelativeLayout realEstateFeatures;
    final private RelativeLayout jobFeatures;
    final private ImageView distanceIcon;
    final private TextView distanceText;
    /**
     * Taken from the item view and reused for Glide requests, color lookups and the favorite
     * toggle.
     */
    private final Context context;

    AdViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        photo = itemView.findViewById(R.id.iv_ad_photo);
        moreButton = itemView.findViewById(R.id.ibtn_more_horiz);
        favoriteAnimation = itemView.findViewById(R.id.ibtn_add_favorites_lottie);
        optionIcon = itemView.findViewById(R.id.iv_ad_option);
        price = itemView.findViewById(R.id.tv_price);
        discount = itemView.findViewById(R.id.tv_discount);
        title = itemView.findViewById(R.id.tv_title);
        likes = itemView.findViewById(R.id.tv_num_of_likes);
        location = itemView.findViewById(R.id.tv_location);
        characteristics = itemView.findViewById(R.id.tv_characteristics);
        soldLabel = itemView.findViewById(R.id.tv_sold);
        soldLayout = itemView.findViewById(R.id.fl_sold);
        carFeatures = itemView.findViewById(R.id.main_features_car_small);
        realEstateFeatures = itemView.findViewById(R.id.main_features_real_estate_small);
        jobFeatures = itemView.findViewById(R.id.main_features_job_small);
        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceText = itemView.findViewById(R.id.tv_distance);
    }

    /**
     * Strips anything shaped like an HTML tag before measuring. If more than 75 characters remain,
     * it cuts at 75, backs up to the last space so no word is split, and appends " ...". For
     * example, 90 characters whose last space within the first 75 is at index 68 become the first
     * 68 characters plus " ...", 72 in all. A 75-character run with no space is cut hard at 75.
     * Input that StringUtils.isEmpty reports as empty comes back unchanged.
     */
    private String trimDescription(String description) {
        if (StringUtils.isEmpty(description)) {
            return description;
        }
        description = description.replaceAll("<[^>]*>", "");
        if (description.length() > 75) {
            String truncated = description.substring(0, 75);
            int lastSpace = truncated.lastIndexOf(" ");
            if (lastSpace != -1) {
                truncated = truncated.substring(0, lastSpace);
            }
            description = truncated + " ...";
        }
        return description;
    }

    /**
     * Runs the caller's callback; the clicked view only matches the listener shape and is not
     * used.
     */
    private static void runOnClick(Runnable onMoreClick, View view) {
        onMoreClick.run();
    }

    /**
     * Picks the animation direction from the favorite state before the toggle: an ad that is
     * already a favorite plays backward at twice the speed, and any other ad plays forward at
     * normal speed. The toggle is recorded after playback starts. The selected state is then read
     * again, so it matches the stored result rather than the old one.
     */
    private void onFavoriteClick(Ad ad, String pageSource, View v) {
        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2 : 1);
        favoriteAnimation.setProgress(0f);
        favoriteAnimation.playAnimation();
        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(), pageSource);
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        // Refreshes the like count text from the ad once the toggle is done.
        likes.setText(ad.getNumOfLikesFormatted());
    }

    /**
     * Must run on every reuse of the holder: it replaces the click listeners and resets each
     * optional view, so nothing from the previously bound ad remains. pageSource is passed through
     * to the favorite toggle, and onMoreClick runs when the more button is tapped.
     */
    void bind(Ad ad, String pageSource, Runnable onMoreClick) {
        // Ties the photo's transition name to the ad id, so a shared-element transition can match
        // this photo with a view that has the same name.
        ViewCompat.setTransitionName(photo, String.valueOf(ad.getId()));

        // Requests the ad's "normal" default image with a fixed desktop-browser User-Agent header
        // attached to the HTTP request.
        GlideUrl options = new GlideUrl(ad.getDefaultImage("normal"), new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());

        // The same placeholder drawable shows while loading and when the load fails; the result is
        // center-cropped and cross-faded in.
        GlideApp.with(context)
                .load(options)
                .centerCrop()
                .placeholder(R.drawable.ad_placeholder)
                .error(R.drawable.ad_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(photo);

        moreButton.setOnClickListener((v) -> runOnClick(onMoreClick, v));
        // Shows the heart in its stored state without animating: progress 1 jumps to the last
        // frame for a favorite, and 0 shows the first frame.
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1f : 0f);

        favoriteAnimation.setOnClickListener((v) -> onFavoriteClick(ad, pageSource, v));
        // A non-empty sold tag appears as a banner on the card; otherwise the banner is removed
        // from the layout.
        if (!ad.getSoldTag().isEmpty()) {
            soldLabel.setText(ad.getSoldTag());
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            soldLayout.setVisibility(View.GONE);
        }

        String regionName = ad.getRegionName();
        location.setText(regionName);

        // Distance shows only when the dist field is non-null, non-empty and not the literal text
        // "null". It is parsed as a double and printed with two decimals under Locale.ROOT, so the
        // decimal mark is a dot; for example, "3.456" gives "a 3.46 km".
        if (ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()) {
            distanceIcon.setVisibility(View.VISIBLE);
            distanceText.setText(String.format(Locale.ROOT,"a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceText.setVisibility(View.VISIBLE);

        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
        }

        // The currency display name is looked up from the f_currency code. It prefixes both the
        // sale price and, for real-estate types, the rent.
        String currencyName = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));

        // A numeric price is formatted with that currency's price format, and a value
        // Double.valueOf rejects is shown as it is. With no price, an ad with an option icon keeps
        // the price slot INVISIBLE so its space stays reserved, while other ads drop it with GONE.
        if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_price"))) {
            String formattedPrice;

            try {
                formattedPrice = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
            } catch (NumberFormatException exp) {
                formattedPrice = ad.getFieldsetSanitizedString("f_price");
            }

            price.setText(GenericUtils.fromHtml(currencyName + formattedPrice));
            price.setVisibility(View.VISIBLE);
        } else if (ad.getAdOption(false) != 0) {
            price.setVisibility(View.INVISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }

        // An option icon restyles the price in the dark primary color with a medium sans-serif
        // face. Both branches set the color and typeface, so a recycled holder never keeps the
        // other ad's style.
        if (ad.getAdOption(false) != 0) {
            optionIcon.setImageResource(ad.getAdOption(false));
            price.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
            price.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            optionIcon.setVisibility(View.VISIBLE);
        } else {
            price.setTextColor(ContextCompat.getColor(context, R.color.text_base));
            price.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            optionIcon.setVisibility(View.GONE);
        }

        // The discount label needs both a discount and safe shopping on the ad; the placeholder
        // string receives the discount value.
        if (ad.hasDiscount() && ad.hasSafeShopping()) {
            discount.setVisibility(View.VISIBLE);
            discount.setText(String.format(ResourceStrings.getFormat(R.string.TR_DESCUENTO_PLACEHOLDER), ad.getDiscount()));
        } else {
            discount.setVisibility(View.GONE);
        }

        // hide all optional elements by default
        characteristics.setVisibility(View.GONE);
        carFeatures.setVisibility(View.GONE);
        realEstateFeatures.setVisibility(View.GONE);
        jobFeatures.setVisibility(View.GONE);

        // Default title and like count. Most switch branches below set the title again, and
        // vehicle types replace it with make and model.
        title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
        likes.setText(ad.getNumOfLikesFormatted());
        TextView featureGas, featureKilometers, featureDate;

        // Types not listed fall to default and keep only the values set above, with every feature
        // block hidden.
        switch (ad.getFieldsetType()) {
            case "Truck1":
            case "Moto":
            case "auto":
                // Vehicle titles replace the listing title with the make and model joined by one
                // space.
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_make") + " " + ad.getFieldsetSanitizedString("f_model")));

                carFeatures.setVisibility(View.VISIBLE);
                featureGas = itemView.findViewById(R.id.tv_feature_gas);
                featureKilometers = itemView.findViewById(R.id.tv_feature_kilometers);
                featureDate = itemView.findViewById(R.id.tv_feature_date);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_fuel"))) {
                    featureGas.setText(ad.getFieldsetSanitizedString("f_fuel"));
                    featureGas.setVisibility(View.VISIBLE);
                } else {
                    featureGas.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_mileage"))) {
                    featureKilometers.setText(String.format("%s km", ad.getFieldsetSanitizedString("f_mileage")));
                    featureKilometers.setVisibility(View.VISIBLE);
                } else {
                    featureKilometers.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_year"))) {
                    featureDate.setText(ad.getFieldsetSanitizedString("f_year"));
                    featureDate.setVisibility(View.VISIBLE);
                } else {
                    featureDate.setVisibility(View.GONE);
                }

                // The car block was made visible above. It is hidden again when fuel, mileage and
                // year all had no value, so an empty block never shows.
                if (featureGas.getVisibility() == View.GONE &&
                        featureKilometers.getVisibility() == View.GONE &&
                        featureDate.getVisibility() == View.GONE) {
                    carFeatures.setVisibility(View.GONE);
                }
                break;
            case "property":
            case "rent":
            case "comercial_sale":
            case "comercial":
            case "projects":
            case "vacationes":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                TextView featureRooms, featureArea;
                realEstateFeatures.setVisibility(View.VISIBLE);
                featureRooms = itemView.findViewById(R.id.tv_feature_rooms);
                featureArea = itemView.findViewById(R.id.tv_feature_area);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    // The room count is followed by the short translated rooms label, joined by a
                    // space.
                    featureRooms.setText(String.format("%s %s", ad.getFieldsetSanitizedString("f_rooms"), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    featureRooms.setVisibility(View.VISIBLE);
                } else {
                    featureRooms.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_square"))) {
                    // Builds "<area> m2", then raises the final character, the 2, as a superscript
                    // and shrinks it to 75% size. For "120" the text is "120 m2", length 6, and
                    // both spans cover index 5 to 6.
                    SpannableStringBuilder area = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_square") + " m2");
                    area.setSpan(new SuperscriptSpan(), area.length() - 1, area.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    area.setSpan(new RelativeSizeSpan(0.75f), area.length() - 1, area.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    featureArea.setText(area);
                    featureArea.setVisibility(View.VISIBLE);
                } else {
                    featureArea.setVisibility(View.GONE);
                }

                if (featureRooms.getVisibility() == View.GONE && featureArea.getVisibility() == View.GONE) {
                    realEstateFeatures.setVisibility(View.GONE);
                }

                // For real-estate types, a rent value overwrites the sale price shown earlier and
                // makes the price visible, with the same format-or-raw fallback; without a rent
                // value the earlier price stays.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {
                    String baseRent;

                    try {
                        baseRent = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                    } catch (NumberFormatException exp) {
                        baseRent = ad.getFieldsetSanitizedString("f_rent");
                    }

                    String formattedRent = currencyName + baseRent;
                    price.setText(GenericUtils.fromHtml(formattedRent));
                    price.setVisibility(View.VISIBLE);
                }

                break;
            case "job":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                TextView featurePosition, featureCategory;

                // The job block is shown for every job and curriculum ad, even when its fields are
                // empty.
                jobFeatures.setVisibility(View.VISIBLE);
                featurePosition = itemView.findViewById(R.id.tv_feature_position);
                featureCategory = itemView.findViewById(R.id.tv_feature_category);

                featurePosition.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_position")));
                // The company is left blank when it is empty or the literal text "undefined".
                featureCategory.setText(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_company")) && !ad.getFieldsetSanitizedString("f_company").equals("undefined") ? ad.getFieldsetSanitizedString("f_company") : "");
                // Job ads replace the region name set earlier with the job's own location field.
                location.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_location")));

                break;
            case "curriculum":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                jobFeatures.setVisibility(View.VISIBLE);
                featurePosition = itemView.findViewById(R.id.tv_feature_position);
                featureCategory = itemView.findViewById(R.id.tv_feature_category);

                // Unlike job ads, curriculum ads show the position as stored and pass the category
                // through toDisplayText.
                featurePosition.setText(ad.getFieldsetSanitizedString("f_position"));
                featureCategory.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_category")));
                break;
            case "general":
            case "autoaccessories":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                // The used condition is shown with its first letter upper-cased, e.g. "usado"
                // becomes "Usado". An empty value or the literal "#used#" leaves the
                // characteristics line hidden.
                if (!StringUtils.isEmpty(ad.getUsed()) && !ad.getUsed().equals("#used#")) {
                    String usedDesc = ad.getUsed().substring(0, 1).toUpperCase() + ad.getUsed().substring(1);
                    characteristics.setText(usedDesc);
                    characteristics.setVisibility(View.VISIBLE);
                }

                break;
            case "lot":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                realEstateFeatures.setVisibility(View.VISIBLE);
                featureRooms = itemView.findViewById(R.id.tv_feature_rooms);
                featureArea = itemView.findViewById(R.id.tv_feature_area);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    featureRooms.setText(String.format("%s %s", ad.getFieldsetSanitizedString("f_rooms"), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    featureRooms.setVisibility(View.VISIBLE);
                } else {
                    featureRooms.setVisibility(View.GONE);
                }

                // Lot ads reuse the real-estate block but take the area from the lot-size field
                // instead of f_square.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {
                    SpannableStringBuilder area = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_lotsize") + " m2");
                    area.setSpan(new SuperscriptSpan(), area.length() - 1, area.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    area.setSpan(new RelativeSizeSpan(0.75f), area.length() - 1, area.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                    featureArea.setText(area);
                    featureArea.setVisibility(View.VISIBLE);
                } else {
                    featureArea.setVisibility(View.GONE);
                }

                if (featureArea.getVisibility() == View.GONE && featureRooms.getVisibility() == View.GONE)
                    realEstateFeatures.setVisibility(View.GONE);
                break;
            case "Wholesale":
            case "Boat":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                // Wholesale and boat ads show their description, stripped of tags and shortened by
                // trimDescription.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_descr"))) {
                    characteristics.setText(trimDescription(ad.getFieldsetSanitizedString("f_descr")));
                    characteristics.setVisibility(View.VISIBLE);
                }

                break;
            default:
                break;
        }
    }
}
