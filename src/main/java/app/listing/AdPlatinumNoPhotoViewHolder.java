/*
 * Fills one list row for an ad shown without a photo: the constructor looks up the fixed child
 * views once, and bind copies an Ad into them each time the RecyclerView reuses the row. bind
 * works from top to bottom: favourite state, sold tag, location, distance, price and discount,
 * then the contact buttons, then a switch on the ad's fieldset type that picks a feature block and
 * may rewrite the title, price or location. Because a recycled row still shows the previous ad,
 * bind either sets each visibility on both paths or resets it before the type switch. Taps go to
 * the AdActionListener given to bind, to AppPreferences for favourites, or to a URL launch for
 * shoperia ads.
 */
package app.listing;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;
import app.functions.VisibilityGetter;
import app.bridge.AppPreferences;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.PhoneUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.util.Locale;

import java9.util.stream.Stream;

import resources.ResourceStrings;

import util2.StringUtils;

import util2.DimensionUtils;

import java9.util.function.Predicate;

/**
 * ViewHolder for displaying a single ad in the list.
 */
class AdPlatinumNoPhotoViewHolder extends RecyclerView.ViewHolder {

    private final ImageButton moreButton;
    private final TextView priceView;
    private final TextView discountView;
    private final TextView titleView;
    private final TextView likesView;
    private final TextView locationView;
    private final TextView characteristicsView;
    private final TextView soldView;
    private final FrameLayout soldLayout;
    private final LinearLayout chatCallLayout;
    private final LinearLayout chatEmailLayout;
    private final LinearLayout callLayout;
    private final LinearLayout whatsappLayout;
    private final LinearLayout safeShoppingLayout;
    private final TextView safeShoppingView;
    private final LinearLayout shoperiaLayout;
    private final TextView shoperiaView;
    private final RelativeLayout carFeatures;
    private final RelativeLayout realEstateFeatures;
    private final RelativeLayout jobFeatures;
    private final ImageView distanceIcon;
    private final TextView distanceView;

    private final Context context;
    private final LottieAnimationView favoriteAnim;
    /**
     * Spacer whose height bind sets in dp: 32 or 16 after the sold check, then set again by the
     * price step. The price step's value is the one that gets laid out.
     */
    private final View dummyView;

    /**
     * Only views that bind uses for every ad are cached here. The feature views inside the car,
     * real estate and job blocks are looked up with findViewById inside the matching switch case
     * on each bind.
     */
    AdPlatinumNoPhotoViewHolder(View itemView) {
        super(itemView);

        context = itemView.getContext();
        favoriteAnim = itemView.findViewById(R.id.ibtn_add_favorites_lottie);
        moreButton = itemView.findViewById(R.id.ibtn_more_horiz);
        priceView = itemView.findViewById(R.id.tv_price);
        discountView =  itemView.findViewById(R.id.tv_discount);
        titleView = itemView.findViewById(R.id.tv_title);
        likesView = itemView.findViewById(R.id.tv_num_of_likes);
        locationView =  itemView.findViewById(R.id.tv_location);
        characteristicsView =  itemView.findViewById(R.id.tv_characteristics);
        soldView = itemView.findViewById(R.id.tv_sold);
        soldLayout = itemView.findViewById(R.id.fl_sold);
        chatCallLayout = itemView.findViewById(R.id.layout_chat_call);
        chatEmailLayout = itemView.findViewById(R.id.layout_chat_email);
        callLayout = itemView.findViewById(R.id.layout_call);
        whatsappLayout = itemView.findViewById(R.id.layout_whatsapp);
        safeShoppingLayout = itemView.findViewById(R.id.layout_safe_shopping);
        safeShoppingView = itemView.findViewById(R.id.tv_safe_shopping);
        shoperiaLayout = itemView.findViewById(R.id.ll_shoperia);
        shoperiaView = itemView.findViewById(R.id.tv_shoperia);
        dummyView =  itemView.findViewById(R.id.dummy_view);
        carFeatures = itemView.findViewById(R.id.main_features_car);
        realEstateFeatures = itemView.findViewById(R.id.main_features_real_estate);
        jobFeatures = itemView.findViewById(R.id.main_features_job);
        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceView = itemView.findViewById(R.id.tv_distance);
    }

    private static void runOnClick(Runnable onMoreListener, View item) {
        onMoreListener.run();
    }

    /**
     * Binds the ad's data and click listeners to the views.
     */
    void bind(Ad ad, AdActionListener adActionListener, boolean isFavourite, String from, Runnable onMoreListener) {
        // Each listener is set again on every bind and replaces the one from the previous ad, so
        // each lambda captures the current ad, from value and callbacks.
        moreButton.setOnClickListener(v -> runOnClick(onMoreListener, v));

        //Add to favourites
        this.favoriteAnim.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        // Jumps straight to the last frame (1) or the first frame (0) without playing, so a
        // rebound row shows the stored favourite state at once.
        this.favoriteAnim.setProgress(this.favoriteAnim.isSelected() ? 1f : 0f);
        // toggleFavorite reads the stored state when the tap happens, not the isSelected value set
        // above.
        this.favoriteAnim.setOnClickListener(v -> toggleFavorite(ad, from, v));

        //Ad is sold
        String soldTag = ad.getSoldTag();
        // getSoldTag must not return null here. A non-empty tag shows the sold overlay and asks
        // for a 32dp spacer; an empty tag hides the overlay and asks for 16dp.
        if(!soldTag.isEmpty()){
            ((RelativeLayout.LayoutParams)dummyView.getLayoutParams()).height = DimensionUtils.dpToPx(context, 32);
            dummyView.requestLayout();
            soldView.setText(soldTag);
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            ((RelativeLayout.LayoutParams)dummyView.getLayoutParams()).height = DimensionUtils.dpToPx(context, 16);
            dummyView.requestLayout();
            soldLayout.setVisibility(View.GONE);
        }

        //Ad location
        String location = ad.getRegionName();
        locationView.setText(location);

        //Ad distance
        if (ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()) {
            // The distance block is shown only if the "dist" field is non-null, non-empty and not
            // the text "null". Both the icon and the text are hidden otherwise.
            distanceIcon.setVisibility(View.VISIBLE);
            // Locale.ROOT keeps a dot as the decimal separator. For example, a dist of "3.14159"
            // becomes "a 3.14 km". A value that is not a number throws NumberFormatException here,
            // because this parse has no catch.
            distanceView.setText(String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceView.setVisibility(View.VISIBLE);
        }
        else {
            distanceIcon.setVisibility(View.GONE);
            distanceView.setVisibility(View.GONE);
        }

        //Ad price
        String price = "";
        // Computed outside the price check because the rent text in the property cases also uses
        // it.
        String currency = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));
        // The price row is built only when f_price has content. The price string stays ""
        // otherwise, and the property cases use that empty value to decide how to show rent.
        if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_price"))) {
            String priceText;
            try {
                // Formats with the number format chosen for the ad's currency. The raw field goes
                // through Double.valueOf first, so "1500" is formatted as the number 1500.0.
                priceText = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));
            } catch (NumberFormatException e) {
                // A price that is not a number, such as a text label, is shown exactly as stored.
                priceText = ad.getFieldsetSanitizedString("f_price");
            }
            // The currency name and the price are joined with no space, and the result goes
            // through fromHtml, so HTML entities or tags in either part are rendered.
            price = currency + priceText;
            priceView.setText(GenericUtils.fromHtml(price));
            priceView.setVisibility(View.VISIBLE);
            ((RelativeLayout.LayoutParams)dummyView.getLayoutParams()).height = DimensionUtils.dpToPx(context, 16);
            dummyView.requestLayout();
        } else {
            // With no price the spacer grows to 32dp, which overrides the height the sold check
            // set above.
            priceView.setVisibility(View.GONE);
            ((RelativeLayout.LayoutParams)dummyView.getLayoutParams()).height = DimensionUtils.dpToPx(context, 32);
            dummyView.requestLayout();
        }

        //Ad discount
        if(ad.hasDiscount() && ad.hasSafeShopping()){
            // The discount label needs both a discount and safe shopping. A discounted ad without
            // safe shopping shows no discount.
            discountView.setVisibility(View.VISIBLE);
            // The localized placeholder string is filled with getDiscount through String.format,
            // so it must hold exactly one format specifier that matches the discount's type.
            discountView.setText(String.format(ResourceStrings.getFormatString(R.string.TR_DESCUENTO_PLACEHOLDER), ad.getDiscount()));
        } else {
            discountView.setVisibility(View.GONE);
        }

        // Both numbers are decoded once and shared by the call and WhatsApp listeners below. The
        // isEmpty check on the next line requires decodePhone to return non-null.
        String customPhone1 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        String customPhone2 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));
        // WhatsApp counts as available only if one of the ad's two numbers is flagged as mobile
        // and the helper returns a non-null result for this context.
        boolean whatsAppInstalled = (ad.isMobile() || ad.isMobile2()) && GenericUtils.getWhatsAppInstalled(context) != null;

        // This visibility holds for normal ads; the shoperia branch below hides the call button
        // whatever the phone value is.
        callLayout.setVisibility(customPhone1.isEmpty() ? View.GONE : View.VISIBLE);
        //The Safe Shopping layout forwards its click to the item view
        safeShoppingLayout.setOnClickListener(AdPlatinumNoPhotoViewHolder.this::performItemClick);

        // The first phone number is handed to the chat/email listener together with the same
        // listener, favourite flag and from value that the other contact buttons get.
        chatEmailLayout.setOnClickListener(new ChatEmailClickListener(adActionListener, customPhone1, ad, isFavourite, from));
        callLayout.setOnClickListener(v -> callPhone(customPhone1, adActionListener, ad, isFavourite, from, v));
        // Both numbers are passed so the WhatsApp action can pick one by the ad's mobile flags
        // when tapped.
        whatsappLayout.setOnClickListener(new WhatsAppClickListener(adActionListener, ad, customPhone1, customPhone2, isFavourite, from));
        //Shoperia
        shoperiaView.setText(ResourceStrings.getString(R.string.TR_COMPRAR_SHOPERIA));
        shoperiaLayout.setOnClickListener(v -> openShoperia(ad, v));


        // Shoperia ads swap every contact option for the single shoperia button. getFieldsetType
        // must be non-null, or equals and the switch below throw.
        if(ad.getFieldsetType().equals("shoperia")) {
            shoperiaLayout.setVisibility(View.VISIBLE);
            callLayout.setVisibility(View.GONE);
            whatsappLayout.setVisibility(View.GONE);
            chatEmailLayout.setVisibility(View.GONE);
            safeShoppingLayout.setVisibility(View.GONE);
        } else {
            shoperiaLayout.setVisibility(View.GONE);
            // && binds tighter than ||, so chat/email is hidden when the ad is not contactable, or
            // when WhatsApp is available and the ad has safe shopping. Example: contactable,
            // WhatsApp available, no safe shopping gives VISIBLE.
            chatEmailLayout.setVisibility(whatsAppInstalled && ad.hasSafeShopping() || !ad.isContactable() ? View.GONE : View.VISIBLE);
            whatsappLayout.setVisibility(whatsAppInstalled ? View.VISIBLE : View.GONE);
            safeShoppingLayout.setVisibility(ad.hasSafeShopping() ? View.VISIBLE : View.GONE);
            // Must run after the four layouts above get their visibility, because it counts them.
            // With call and safe shopping visible, the count is 2 and the label shows; with all
            // four visible, the count is 4 and it hides.
            safeShoppingView.setVisibility((countVisibleContactOptions() <= 2 ? View.VISIBLE : View.GONE));
            // Picks the sold wording when the ad was sold through safe shopping, and the normal
            // listing wording otherwise.
            safeShoppingView.setText(ResourceStrings.getString(ad.isSoldViaSafeShopping()
                                             ? R.string.TR_RALVEVEX_SOLD_BUTTON
                                             : R.string.TR_RALVEVEX_BUTTON_LISTING));
        }

        //Features
        this.characteristicsView.setVisibility(View.GONE);
        // All feature blocks and the characteristics line are hidden first, so an ad type that
        // shows none of them does not inherit the previous ad's block. Each case below turns on
        // only its own block.
        this.carFeatures.setVisibility(View.GONE);
        this.realEstateFeatures.setVisibility(View.GONE);
        this.jobFeatures.setVisibility(View.GONE);

        //Primary texts
        this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
        // The likes text is refreshed on every bind and again after a favourite toggle.
        this.likesView.setText(ad.getNumOfLikesFormatted());

        // The title set just above stays for the default case. Most cases set it again from
        // f_title; vehicles replace it with make and model.
        switch (ad.getFieldsetType()) {
            case "auto":
            case "Moto":
            case "Truck1": {
                // Vehicle titles are built from make and model joined by a space. If one part is
                // empty, the title keeps the other part plus the space.
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_make") + " " + ad.getFieldsetSanitizedString("f_model")));
                this.carFeatures.setVisibility(View.VISIBLE);

                // These views sit inside carFeatures and are looked up on each bind, not cached in
                // fields.
                ImageView gasImageView = itemView.findViewById(R.id.iv_feature_gas);
                TextView gasTextView = itemView.findViewById(R.id.tv_feature_gas);
                ImageView kmImageView = itemView.findViewById(R.id.iv_feature_kilometers);
                TextView kmTextView = itemView.findViewById(R.id.tv_feature_kilometers);
                ImageView dateImageView = itemView.findViewById(R.id.iv_feature_date);
                TextView dateTextView = itemView.findViewById(R.id.tv_feature_date);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_fuel"))) {
                    gasTextView.setText(ad.getFieldsetSanitizedString("f_fuel"));
                    gasImageView.setVisibility(View.VISIBLE);
                    gasTextView.setVisibility(View.VISIBLE);
                } else {
                    gasImageView.setVisibility(View.GONE);
                    gasTextView.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_mileage"))) {
                    kmTextView.setText(String.format("%s km", ad.getFieldsetSanitizedString("f_mileage")));
                    kmImageView.setVisibility(View.VISIBLE);
                    kmTextView.setVisibility(View.VISIBLE);
                } else {
                    kmImageView.setVisibility(View.GONE);
                    kmTextView.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_year"))) {
                    dateTextView.setText(ad.getFieldsetSanitizedString("f_year"));
                    dateImageView.setVisibility(View.VISIBLE);
                    dateTextView.setVisibility(View.VISIBLE);
                } else {
                    dateImageView.setVisibility(View.GONE);
                    dateTextView.setVisibility(View.GONE);
                }

                // The whole car block is hidden again if fuel, mileage and year are all empty, so
                // no empty row remains.
                if(gasTextView.getVisibility() == View.GONE && kmTextView.getVisibility() == View.GONE && dateTextView.getVisibility() == View.GONE)
                    carFeatures.setVisibility(View.GONE);
                break;
            }
            case "vacationes":
            case "comercial_sale":
            case "comercial":
            case "projects":
            case "rent":
            case "property": {
                // All six property types share this layout; only the two commercial types change
                // the icons.
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeatures.setVisibility(View.VISIBLE);

                ImageView roomsImageView = itemView.findViewById(R.id.iv_feature_rooms);
                TextView roomsTextView = itemView.findViewById(R.id.tv_feature_rooms);
                ImageView bathsImageView = itemView.findViewById(R.id.iv_feature_baths);
                TextView bathsTextView = itemView.findViewById(R.id.tv_feature_baths);
                ImageView areaImageView = itemView.findViewById(R.id.iv_feature_area);
                TextView areaTextView = itemView.findViewById(R.id.tv_feature_area);

                // Commercial listings get the alternate rooms and baths icons, and the other
                // property types get bed and bath icons. The icon is set on every bind because the
                // same ImageView is reused for both kinds.
                if(ad.getFieldsetType().equals("comercial") || ad.getFieldsetType().equals("comercial_sale")) {
                    roomsImageView.setImageResource(R.drawable.ic_rooms_alt);
                    bathsImageView.setImageResource(R.drawable.ic_baths_alt);
                } else {
                    roomsImageView.setImageResource(R.drawable.ic_bed_primary);
                    bathsImageView.setImageResource(R.drawable.ic_bath_primary);

                }

                if(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsTextView.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsTextView.setVisibility(View.VISIBLE);
                    roomsImageView.setVisibility(View.VISIBLE);
                } else {
                    roomsTextView.setVisibility(View.GONE);
                    roomsImageView.setVisibility(View.GONE);
                }

                if(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_bath"))) {
                    bathsTextView.setText(ad.getFieldsetSanitizedString("f_bath"));
                    bathsTextView.setVisibility(View.VISIBLE);
                    bathsImageView.setVisibility(View.VISIBLE);
                } else {
                    bathsTextView.setVisibility(View.GONE);
                    bathsImageView.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_square"))) {
                    SpannableStringBuilder areaWithSuperscript = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_square") + " m2");
                    // Only the last character gets the superscript and the 0.75 size. For "120 m2"
                    // (length 6) the spans cover index 5 to 6, which is the "2".
                    areaWithSuperscript.setSpan(new SuperscriptSpan(), areaWithSuperscript.length() - 1, areaWithSuperscript.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaWithSuperscript.setSpan(new RelativeSizeSpan(0.75f), areaWithSuperscript.length() - 1, areaWithSuperscript.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    areaTextView.setText(areaWithSuperscript);
                    areaTextView.setVisibility(View.VISIBLE);
                    areaImageView.setVisibility(View.VISIBLE);
                } else {
                    areaTextView.setVisibility(View.GONE);
                    areaImageView.setVisibility(View.GONE);
                }

                // The block hides when rooms, baths and area are all missing, the same way the car
                // block does.
                if (roomsTextView.getVisibility() == View.GONE && bathsTextView.getVisibility() == View.GONE && areaTextView.getVisibility() == View.GONE) {
                    realEstateFeatures.setVisibility(View.GONE);
                }

                // Rent is formatted like the price, with the same fallback to the raw text when it
                // does not parse as a number.
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rent"))) {
                    String rent;
                    try {
                        rent = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency")).format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));
                    } catch (NumberFormatException e) {
                        rent = ad.getFieldsetSanitizedString("f_rent");
                    }
                    // Unlike the price, rent has a space after the currency name.
                    rent = currency + " " + rent;

                    // With no sale price the rent alone fills the price view and makes it visible.
                    // With both, the text reads "price - rent" and stays visible from the price
                    // step.
                    if(price.isEmpty()) {
                        priceView.setText(GenericUtils.fromHtml(rent));
                        priceView.setVisibility(View.VISIBLE);
                    }else {
                        priceView.setText(GenericUtils.fromHtml(price + " - " + rent));
                    }
                } else if(price.isEmpty()){
                    // Neither price nor rent: the price view stays hidden.
                    priceView.setVisibility(View.GONE);
                }
                break;
            }
            case "lot": {
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                realEstateFeatures.setVisibility(View.VISIBLE);

                ImageView roomsImageView = itemView.findViewById(R.id.iv_feature_rooms);
                TextView roomsTextView = itemView.findViewById(R.id.tv_feature_rooms);
                ImageView bathsImageView = itemView.findViewById(R.id.iv_feature_baths);
                TextView bathsTextView = itemView.findViewById(R.id.tv_feature_baths);
                ImageView areaImageView = itemView.findViewById(R.id.iv_feature_area);
                TextView areaTextView = itemView.findViewById(R.id.tv_feature_area);

                // Lots never show baths, so that pair is hidden up front. The rooms icon is always
                // reset to the bed icon because a commercial ad may have left the alternate one.
                bathsTextView.setVisibility(View.GONE);
                bathsImageView.setVisibility(View.GONE);
                roomsImageView.setImageResource(R.drawable.ic_bed_primary);

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {
                    roomsTextView.setText(ad.getFieldsetSanitizedString("f_rooms"));
                    roomsTextView.setVisibility(View.VISIBLE);
                    roomsImageView.setVisibility(View.VISIBLE);
                } else {
                    roomsTextView.setVisibility(View.GONE);
                    roomsImageView.setVisibility(View.GONE);
                }

                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {
                    SpannableStringBuilder areaWithSuperscript = new SpannableStringBuilder(ad.getFieldsetSanitizedString("f_lotsize") + " m2");
                    areaWithSuperscript.setSpan(new SuperscriptSpan(), areaWithSuperscript.length() - 1, areaWithSuperscript.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    areaWithSuperscript.setSpan(new RelativeSizeSpan(0.75f), areaWithSuperscript.length() - 1, areaWithSuperscript.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    areaTextView.setText(areaWithSuperscript);
                    areaTextView.setVisibility(View.VISIBLE);
                    areaImageView.setVisibility(View.VISIBLE);
                } else {
                    areaTextView.setVisibility(View.GONE);
                    areaImageView.setVisibility(View.GONE);
                }

                // Baths are not checked here because this case always hides them.
                if (areaTextView.getVisibility() == View.GONE && roomsTextView.getVisibility() == View.GONE) {
                    realEstateFeatures.setVisibility(View.GONE);
                }
                break;
            }
            case "general":
            case "autoaccessories": {
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                // Condition text is shown only if it has content and is not the literal "#used#".
                // An ad with neither keeps the characteristics line hidden from the reset above.
                if(!StringUtils.isEmpty(ad.getUsed()) && !ad.getUsed().equals("#used#")) {
                    // Upper-cases the first character only. For example, "nuevo" becomes "Nuevo".
                    // The check above makes sure the string has at least one character.
                    String used = ad.getUsed().substring(0, 1).toUpperCase() + ad.getUsed().substring(1);
                    this.characteristicsView.setText(used);
                    this.characteristicsView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case "job": {
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                this.jobFeatures.setVisibility(View.VISIBLE);

                TextView positionTextView = itemView.findViewById(R.id.tv_feature_position);
                TextView companyTextView = itemView.findViewById(R.id.tv_feature_category);

                // The job position goes through toDisplayText, while the curriculum case below
                // sets its position raw.
                positionTextView.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_position")));

                String company;
                // An empty company or the literal "undefined" clears the company text, so the
                // previous ad's company does not stay in the recycled view.
                if(!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_company")) && !ad.getFieldsetSanitizedString("f_company").equals("undefined")) {
                    company = ad.getFieldsetSanitizedString("f_company");
                } else {
                    company = "";
                }

                companyTextView.setText(company);
                // Job ads replace the region name set near the top with their own f_location
                // value.
                locationView.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_location")));
                break;
            }
            case "curriculum": {
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                this.jobFeatures.setVisibility(View.VISIBLE);

                TextView positionTextView = itemView.findViewById(R.id.tv_feature_position);
                TextView categoryTextView = itemView.findViewById(R.id.tv_feature_category);

                // The curriculum case reuses the job block: the position view gets the raw
                // position, and the category view gets the display form of f_category.
                positionTextView.setText(ad.getFieldsetSanitizedString("f_position"));
                String category = ad.getFieldsetSanitizedString("f_category");
                categoryTextView.setText(StringUtils.toDisplayText(category));
                break;
            }
            case "Wholesale":
            case "Boat": {
                this.titleView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                if (!StringUtils.isEmpty(ad.getFieldsetSanitizedString("f_descr"))) {
                    // The description becomes a short plain-text line under the title, made by
                    // toPlainSnippet below.
                    this.characteristicsView.setText(toPlainSnippet(ad.getFieldsetSanitizedString("f_descr")));
                    this.characteristicsView.setVisibility(View.VISIBLE);
                }
                break;
            }
            default:
                break;
        }
        // Runs after the switch, because only the cases decide whether the characteristics line is
        // visible. The title gets a 5dp bottom margin with that line and 9dp without it.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) this.titleView.getLayoutParams();
        if(characteristicsView.getVisibility() == View.VISIBLE) {
            params.bottomMargin = DimensionUtils.dpToPx(context, 5);
            titleView.requestLayout();
        } else {
            params.bottomMargin = DimensionUtils.dpToPx(context, 9);
            titleView.requestLayout();
        }
    }

    private void toggleFavorite(Ad ad, String from, View v) {
        // The stored state is read before the toggle: a current favourite gets speed -2
        // (backwards, twice as fast), and a non-favourite gets speed 1.
        this.favoriteAnim.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2 : 1);
        this.favoriteAnim.setProgress(0f);
        this.favoriteAnim.playAnimation();
        // Stores the new state in AppPreferences, passing the context, the ad's biurl and from.
        AppPreferences.getInstance().toggleFavorite(ad.getId(), this.context, ad.getBiurl(), from);
        // Re-reads the formatted likes from the ad after the toggle.
        this.likesView.setText(ad.getNumOfLikesFormatted());
    }

    private void performItemClick(View callingView) {
        // Forwards the tap to whatever click listener is set on the whole row; callOnClick does
        // nothing if none is set.
        this.itemView.callOnClick();
    }

    private static void sendChatMessage(AdActionListener adActionListener, String customPhone1, Ad ad, boolean isFavourite, String from, View view) {
        // Passes the first decoded number to the email/chat action together with the ad and its
        // context values.
        adActionListener.onEmailAction(customPhone1, ad, isFavourite, from);
    }

    private static void callPhone(String customPhone1, AdActionListener adActionListener, Ad ad, boolean isFavourite, String from, View view) {
        // An empty number shows a short invalid-number toast instead of calling the listener.
        if(!StringUtils.isEmpty(customPhone1)) {
            adActionListener.onCallAction(customPhone1, ad, isFavourite, from);
        } else {
            Toast.makeText(view.getContext(), ResourceStrings.getString(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT).show();
        }
    }

    private static void sendWhatsAppMessage(AdActionListener adActionListener, Ad ad, String customPhone1, String customPhone2, boolean isFavourite, String from, View view) {
        // Sends the second number when the ad is not flagged as mobile, and the first number
        // otherwise.
        adActionListener.onWhatsAppAction(!ad.isMobile() ? customPhone2 : customPhone1, ad, isFavourite, from);
    }

    private void openShoperia(Ad ad, View view) {
        // Opens the ad's shoperia URL using the holder's context.
        LaunchUtilsBase.launchURL(this.context, ad.getShoperiaUlr());
    }

    public static void startChat(AdActionListener adActionListener, String customPhone1, Ad ad, boolean isFavourite, String from, View view){
        // Public entry that gives other classes the same chat routing this holder uses.
        sendChatMessage(adActionListener, customPhone1, ad, isFavourite, from, view);
    }

    public static void startWhatsAppChat(AdActionListener adActionListener, Ad ad, String customPhone1, String customPhone2, boolean isFavourite, String from, View view){
        // Public entry for the same WhatsApp number choice as sendWhatsAppMessage.
        sendWhatsAppMessage(adActionListener, ad, customPhone1, customPhone2, isFavourite, from, view);
    }


    private long countVisibleContactOptions()
    {
        // Maps each of the four contact layouts through VisibilityGetter and counts the results
        // equal to View.VISIBLE. The result is between 0 and 4.
        return Stream.of(this.safeShoppingLayout, this.callLayout, this.chatEmailLayout,
                        this.whatsappLayout)
                     .map(new VisibilityGetter())
                     .filter(Predicate.isEqual(View.VISIBLE))
                     .count();
    }

    // Strips HTML tags and shortens the text to at most 75 characters, cut at a word boundary
    private String toPlainSnippet(String rawDescription) {
        // Empty input is returned as is.
        if (StringUtils.isEmpty(rawDescription)) return rawDescription;
        // Removes anything from '<' to the next '>'. For example, "<b>Bote</b> nuevo" becomes
        // "Bote nuevo".
        String noTags = rawDescription.replaceAll("<[^>]*>", "");
        // Example: for 90 characters with the last space of the first 75 at index 68, 68
        // characters are kept and then " ..." is added. If the first 75 have no space, all 75 are
        // kept before " ...".
        if (noTags.length() > 75) {
            String cut = noTags.substring(0, 75);
            int lastSpace = cut.lastIndexOf(" ");
            if (lastSpace != -1) cut = cut.substring(0, lastSpace);
            noTags = cut + " ...";
        }
        return noTags;
    }

}
