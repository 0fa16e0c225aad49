/*
 * Binds one Ad to a text-only listing card inside a RecyclerView, filling the text, badges and
 * favourite button from the ad's fieldset values. The constructor looks up the shared child views
 * once, and bind is called for every ad shown, so it has to set each view it may touch; otherwise
 * a recycled holder keeps values from a previous ad. bind first fills the parts common to all ads:
 * sold sticker, region, distance, price, ad-option styling and discount. It then hides every
 * category feature block, and a switch on the fieldset type reveals and fills the block for that
 * category, sometimes overriding title, price or location. Favourite state is read and toggled
 * through the AppPreferences singleton.
 */
package app.listing;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.text.NumberFormat;
import java.util.Locale;

import app.bridge.AppPreferences;

import util2.DimensionUtils;
import util2.StringUtils;

import resources.ResourceStrings;

/**
 * Holds the cached views of one card and rebinds them whenever the adapter reuses the card for
 * another ad.
 */
class AdDetailsHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final ImageButton moreButton;
    private final LottieAnimationView favoriteAnimation;
    private final ImageView optionIcon;
    private final TextView price;
    private final TextView discount;
    private final TextView title;
    private final TextView likes;
    private final TextView location;
    private final TextView characteristics;
    private final TextView soldText;
    private final FrameLayout soldLayout;
    private final View dummyView;
    private final RelativeLayout carFeaturesLayout;
    private final RelativeLayout realEstateFeaturesLayout;
    private final RelativeLayout jobFeaturesLayout;
    private final ImageView distanceIcon;
    private final TextView distanceText;

    /**
     * The views are looked up once here so that bind does not search the tree on every scroll;
     * itemView is the view passed to super, so lookups through view and through itemView search
     * the same tree. Feature text views that only some categories use are looked up inside bind
     * instead.
     */
    AdDetailsHolder(final View view) {
        super(view);

        context = view.getContext();
        favoriteAnimation = view.findViewById(R.id.ibtn_add_favorites_lottie);
        moreButton = view.findViewById(R.id.ibtn_more_horiz);
        optionIcon = view.findViewById(R.id.iv_ad_option);
        price = view.findViewById(R.id.tv_price);
        discount = view.findViewById(R.id.tv_discount);
        title = view.findViewById(R.id.tv_title);
        likes = view.findViewById(R.id.tv_num_of_likes);
        location = view.findViewById(R.id.tv_location);
        characteristics = view.findViewById(R.id.tv_characteristics);
        soldText = view.findViewById(R.id.tv_sold);
        soldLayout = view.findViewById(R.id.fl_sold);
        dummyView = view.findViewById(R.id.dummy_view);
        carFeaturesLayout = itemView.findViewById(R.id.main_features_car_small);
        realEstateFeaturesLayout = itemView.findViewById(R.id.main_features_real_estate_small);
        jobFeaturesLayout = itemView.findViewById(R.id.main_features_job_small);

        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceText = itemView.findViewById(R.id.tv_distance);

    }

    /**
     * Runs the callback handed to bind when the more button is clicked.
     */
    private static void runClick(final Runnable onclick, final View view) {

        onclick.run();

    }

    /**
     * Fills every view for the given ad; getSoldTag() is dereferenced directly, so it must not
     * return null. The listeners set here capture this ad and fromSpec, replacing those from any
     * earlier bind of the same holder.
     */
    void bind(final Ad ad, final String fromSpec, final Runnable onMoreClick) {

        // On more click
        moreButton.setOnClickListener(onClick -> runClick(onMoreClick, onClick));


        // Set on click favorite
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        // Jumps the Lottie animation to its last frame for a favourite and to its first frame
        // otherwise, without playing it, so a reused card never shows the previous ad's heart
        // state.
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1f : 0f);
        favoriteAnimation.setOnClickListener(view -> onFavoriteClick(ad, fromSpec, view));


        // Display the 'Sold' sticker
        if (!ad.getSoldTag().isEmpty()) {
            soldText.setText(ad.getSoldTag());
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            soldLayout.setVisibility(View.GONE);
        }

        //Generic section listing

        //location
        String locationTxt = ad.getRegionName();
        // The region name is the default location text; the job case below replaces it with
        // f_location.
        location.setText(locationTxt);

        // Distance is shown only when the value is non-null, not the literal text "null" and not
        // empty. Locale.ROOT keeps a dot as the decimal separator whatever the device locale, e.g.
        // "3.456" becomes "a 3.46 km".
        if (null != ad.getFieldsetSanitizedString("dist") && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()){
            distanceIcon.setVisibility(View.VISIBLE);
            distanceText.setText(String.format(Locale.ROOT,"a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
        }

        //Price and currency
        final String currencyName = AppPreferences.getInstance().getCurrencyName(ad.getFieldsetSanitizedString("f_currency"));

        // The price is formatted with the NumberFormat chosen for the ad's currency; when f_price
        // is not a number, Double.valueOf throws NumberFormatException and the raw text is shown
        // instead. The currency name is joined to the price with no separator here, while the rent
        // branch below inserts a space.
        if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_price"))) {

            String priceString;

            try{

                final NumberFormat priceFormat = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency"));

                priceString = priceFormat.format(Double.valueOf(ad.getFieldsetSanitizedString("f_price")));

            } catch (NumberFormatException e){

                priceString = ad.getFieldsetSanitizedString("f_price");

            }

            price.setText(GenericUtils.fromHtml(currencyName + priceString));
            price.setVisibility(View.VISIBLE);

        } else {
            price.setVisibility(View.GONE);
        }

        // Ad option
        final RelativeLayout.LayoutParams favoritesBtnParams = (RelativeLayout.LayoutParams) favoriteAnimation.getLayoutParams();
        // Both parameter objects are changed in place, and requestLayout makes the new values take
        // effect.
        final RelativeLayout.LayoutParams dummyViewParams = (RelativeLayout.LayoutParams) dummyView.getLayoutParams();

        // getAdOption(false) yields a drawable resource id, with 0 meaning the ad has no option.
        // Ads with an option get the icon, a darker medium-weight price and a 46dp spacer; others
        // get the base text colour, regular weight and a 42dp spacer. Both branches set every
        // property so that a reused card does not keep the other style.
        if (ad.getAdOption(false) != 0) {
            optionIcon.setImageResource(ad.getAdOption(false));
            price.setTextColor(ContextCompat.getColor(context, R.color.primary_dark));
            price.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
            optionIcon.setVisibility(View.VISIBLE);
            favoritesBtnParams.rightMargin = DimensionUtils.dpToPxInContext(context, -20);
            favoriteAnimation.requestLayout();
            dummyViewParams.height = DimensionUtils.dpToPxInContext(context, 46);
            dummyView.requestLayout();
        } else {
            price.setTextColor(ContextCompat.getColor(context, R.color.text_base));
            price.setTypeface(Typeface.create("sans-serif", Typeface.NORMAL));
            optionIcon.setVisibility(View.GONE);
            favoritesBtnParams.rightMargin = DimensionUtils.dpToPxInContext(context, -20);
            favoriteAnimation.requestLayout();
            dummyViewParams.height = DimensionUtils.dpToPxInContext(context, 42);
            dummyView.requestLayout();
        }

        // The discount label appears only when the ad has both a discount and safe shopping.
        if (ad.hasDiscount() && ad.hasSafeShopping()) {

            discount.setVisibility(View.VISIBLE);
            discount.setText(String.format(ResourceStrings.getFormatString(R.string.TR_DESCUENTO_PLACEHOLDER), ad.getDiscount()));

        } else {

            discount.setVisibility(View.GONE);

        }

        // All category blocks and the characteristics line are hidden before the switch, which
        // shows at most one of them, so nothing from the previous ad's category stays visible.
        characteristics.setVisibility(View.GONE);
        carFeaturesLayout.setVisibility(View.GONE);
        realEstateFeaturesLayout.setVisibility(View.GONE);
        jobFeaturesLayout.setVisibility(View.GONE);

        // Listing title
        title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

        // Num of likes
        likes.setText(ad.getNumOfLikesFormatted());

        // Unlisted fieldset types keep only the common section and the f_title title set just
        // above. Case labels are matched exactly, including their capitalisation.
        switch (ad.getFieldsetType()) {

            case "auto":
                //deliberate fall through
            case "Moto":
                //deliberate fall through
            case "Truck1":
                // Vehicle titles are make and model joined by a space, e.g. "Toyota" and "Corolla"
                // give "Toyota Corolla".
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_make") +  " " + ad.getFieldsetSanitizedString("f_model")));

                carFeaturesLayout.setVisibility(View.VISIBLE);

                final TextView textViewGas = itemView.findViewById(R.id.tv_feature_gas);
                final TextView textViewKilometers = itemView.findViewById(R.id.tv_feature_kilometers);
                final TextView textViewDate = itemView.findViewById(R.id.tv_feature_date);

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_fuel"))) {

                    textViewGas.setText(ad.getFieldsetSanitizedString("f_fuel"));
                    textViewGas.setVisibility(View.VISIBLE);

                } else {

                    textViewGas.setVisibility(View.GONE);

                }

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_mileage"))) {

                    // The mileage text is used as given, e.g. "45000" becomes "45000 km" with no
                    // number formatting.
                    textViewKilometers.setText(String.format("%s km", ad.getFieldsetSanitizedString("f_mileage")));
                    textViewKilometers.setVisibility(View.VISIBLE);

                } else {

                    textViewKilometers.setVisibility(View.GONE);

                }

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_year"))) {

                    textViewDate.setText(ad.getFieldsetSanitizedString("f_year"));
                    textViewDate.setVisibility(View.VISIBLE);

                } else {

                    textViewDate.setVisibility(View.GONE);

                }

                // The block is hidden again when fuel, mileage and year are all empty, so no empty
                // row is left on the card.
                if (textViewGas.getVisibility() == View.GONE && textViewKilometers.getVisibility() == View.GONE && textViewDate.getVisibility() == View.GONE) {

                    carFeaturesLayout.setVisibility(View.GONE);

                }

                break;

            case "property":
                //deliberate fall through
            case "rent":
                //deliberate fall through
            case "comercial_sale":
                //deliberate fall through
            case "comercial":
                //deliberate fall through
            case "vacationes":
                //deliberate fall through
            case "projects":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                realEstateFeaturesLayout.setVisibility(View.VISIBLE);

                final TextView textViewRooms = itemView.findViewById(R.id.tv_feature_rooms);
                final TextView textViewArea = itemView.findViewById(R.id.tv_feature_area);

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {

                    textViewRooms.setText(String.format("%s %s", ad.getFieldsetSanitizedString("f_rooms"), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    textViewRooms.setVisibility(View.VISIBLE);

                } else {

                    textViewRooms.setVisibility(View.GONE);

                }

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_square"))) {

                    // E.g. "120" becomes "120 m2". The two spans below cover only the final
                    // character, from length - 1 to length, so the "2" is raised and drawn at 75%
                    // size and reads as a squared unit.
                    final SpannableStringBuilder areaString = new SpannableStringBuilder(String.format("%s %s", ad.getFieldsetSanitizedString("f_square"), "m2"));
                    areaString.setSpan(
                            new SuperscriptSpan(),
                            areaString.length() - 1,
                            areaString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    areaString.setSpan(
                            new RelativeSizeSpan(0.75f),
                            areaString.length() - 1,
                            areaString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    textViewArea.setText(areaString);
                    textViewArea.setVisibility(View.VISIBLE);

                } else {

                    textViewArea.setVisibility(View.GONE);

                }

                // The real-estate block is hidden when neither rooms nor area has a value.
                if (textViewRooms.getVisibility() == View.GONE && textViewArea.getVisibility() == View.GONE) {

                    realEstateFeaturesLayout.setVisibility(View.GONE);

                }

                // Listing price
                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_rent"))) {

                    // A non-empty f_rent replaces the price set earlier, using the same currency
                    // format and raw-text fallback; when f_rent is empty, the f_price value stays.
                    String rentPriceString;
                    try{

                        final NumberFormat priceFormat = StaticResources.getInstance().getPriceFormat(ad.getFieldsetSanitizedString("f_currency"));

                        rentPriceString = priceFormat.format(Double.valueOf(ad.getFieldsetSanitizedString("f_rent")));

                    } catch (NumberFormatException e){
                        rentPriceString = ad.getFieldsetSanitizedString("f_rent");
                    }

                    final String priceWithCurrency = currencyName + " " + rentPriceString;

                    price.setText(GenericUtils.fromHtml(priceWithCurrency));
                    price.setVisibility(View.VISIBLE);
                }
                break;

            case "job":

                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                jobFeaturesLayout.setVisibility(View.VISIBLE);

                final TextView positionTextView = itemView.findViewById(R.id.tv_feature_position);
                final TextView companyTextView = itemView.findViewById(R.id.tv_feature_category);


                // The company value "undefined" is treated like an empty value and shown as blank
                // text.
                positionTextView.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_position")));
                companyTextView.setText(!StringUtils.isNullOrEmpty((ad.getFieldsetSanitizedString("f_company"))) && !ad.getFieldsetSanitizedString("f_company").equals("undefined")
                        ? ad.getFieldsetSanitizedString("f_company") : "");

                String loco = StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_location"));
                // Job cards replace the region name set earlier with the ad's f_location value.
                location.setText(loco);

                break;

            case "curriculum":

                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
                jobFeaturesLayout.setVisibility(View.VISIBLE);

                final TextView curriculumPositionTextView = itemView.findViewById(R.id.tv_feature_position);
                final TextView curriculumCompanyTextView = itemView.findViewById(R.id.tv_feature_category);

                // Curriculum cards reuse the job feature views: the position is shown raw, and the
                // category is shown where the job card shows the company.
                curriculumPositionTextView.setText(ad.getFieldsetSanitizedString("f_position"));
                curriculumCompanyTextView.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_category")));

                break;

            // There is no break here, so "general" ads run the same code as "autoaccessories".
            case "general":


            case "autoaccessories":
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                // Used-condition text is shown with its first letter upper-cased, e.g. "used"
                // becomes "Used"; the value "#used#" is skipped, and the line then stays hidden
                // from the reset above.
                if (!StringUtils.isNullOrEmpty(ad.getUsed()) && !ad.getUsed().equals("#used#")) {
                    final String adUsed = ad.getUsed().substring(0, 1).toUpperCase() + ad.getUsed().substring(1);
                    characteristics.setText(adUsed);
                    characteristics.setVisibility(View.VISIBLE);
                }

                break;
            // Lots reuse the real-estate views, but the area comes from f_lotsize, and there is no
            // rent override of the price.
            case "lot":

                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                realEstateFeaturesLayout.setVisibility(View.VISIBLE);

                final TextView lotTextViewRooms = itemView.findViewById(R.id.tv_feature_rooms);
                final TextView lotTextViewArea = itemView.findViewById(R.id.tv_feature_area);

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_rooms"))) {

                    lotTextViewRooms.setText(String.format("%s %s", ad.getFieldsetSanitizedString("f_rooms"), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    lotTextViewRooms.setVisibility(View.VISIBLE);

                } else {

                    lotTextViewRooms.setVisibility(View.GONE);

                }

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_lotsize"))) {

                    final SpannableStringBuilder areaString = new SpannableStringBuilder(String.format("%s %s", ad.getFieldsetSanitizedString("f_lotsize"), "m2"));
                    areaString.setSpan(
                            new SuperscriptSpan(),
                            areaString.length() - 1,
                            areaString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    areaString.setSpan(
                            new RelativeSizeSpan(0.75f),
                            areaString.length() - 1,
                            areaString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    );

                    lotTextViewArea.setText(areaString);
                    lotTextViewArea.setVisibility(View.VISIBLE);

                } else {

                    lotTextViewArea.setVisibility(View.GONE);

                }

                if (lotTextViewArea.getVisibility() == View.GONE && lotTextViewRooms.getVisibility() == View.GONE) {

                    realEstateFeaturesLayout.setVisibility(View.GONE);

                }

                break;

            case "Boat":

                //deliberate fall through
            case "Wholesale":
                // Boat and wholesale cards show a shortened plain-text description under the
                // title.
                title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

                if (!StringUtils.isNullOrEmpty(ad.getFieldsetSanitizedString("f_descr"))) {

                    characteristics.setText(this.shortenText(ad.getFieldsetSanitizedString("f_descr")));
                    characteristics.setVisibility(View.VISIBLE);

                }

                break;
        }
    }

    /**
     * The animation direction is chosen from the state before the toggle: a current favourite
     * plays at speed -2, which is backwards and twice as fast, and a non-favourite plays forward
     * at speed 1. After the toggle, the selected state is read back from AppPreferences rather
     * than inverted locally, and the likes text is reread from the ad.
     */
    private void onFavoriteClick(final Ad ad, String fromSpec, View view) {
        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2f : 1f);
        favoriteAnimation.setProgress(0f);
        favoriteAnimation.playAnimation();

        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(), fromSpec);
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        likes.setText(ad.getNumOfLikesFormatted());
    }

    /**
     * Turns an HTML description into a preview of at most 79 characters; null or empty input is
     * returned unchanged.
     */
    private String shortenText(final String description) {

        if (StringUtils.isNullOrEmpty(description)) {

            return description;

        }

        // Tags are removed first so that markup does not count toward the 75-character limit.
        String resultDescription = description.replaceAll("<[^>]*>", "");

        // E.g. for a 100-character text whose last space within the first 75 characters is at
        // index 70, the result is the first 70 characters plus " ...", 74 characters in all; with
        // no space, the cut stays at 75.
        if (resultDescription.length() > 75) {

            resultDescription = resultDescription.substring(0, 75);
            final int closestSpaceIndex = resultDescription.lastIndexOf(" ");

            if (closestSpaceIndex != -1) {
                resultDescription = resultDescription.substring(0, closestSpaceIndex);
            }

            resultDescription += " ...";
        }

        return resultDescription;
    }
}
