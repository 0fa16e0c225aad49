/*
 * Binds an Ad to a card with a round photo plus position, company, location and distance lines.
 * The constructor caches all views. bind picks the photo source in a fixed order: company logo,
 * then contact photo, then the ad's default image. When none applies, it collapses the photo and
 * centres the favourite button. It then fills the favourite state, sold sticker, title, likes,
 * feature texts and distance, and shows the option icon and the three feature icons together only
 * for ads with an option. Favourite toggling goes through the AppPreferences singleton.
 */
package app.listing;

import com.bumptech.glide.load.model.GlideUrl;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import com.bumptech.glide.load.model.LazyHeaders;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.glide.GlideApp;

import util2.DimensionUtils;
import util2.StringUtils;

import app.bridge.AppPreferences;

class AdPhotoHolder extends RecyclerView.ViewHolder {

    private final Context context;
    private final CircleImageView photo;
    private final ImageButton moreButton;
    private final LottieAnimationView favoriteAnimation;
    private final ImageView optionIcon;
    private final TextView title;
    private final TextView likes;
    private final TextView location;
    private final TextView soldText;
    private final FrameLayout soldLayout;
    private final ImageView distanceIcon;
    private final TextView distanceText;
    private final TextView company;
    private final TextView featurePosition;
    private final ImageView featurePositionIcon;
    private final ImageView companyIcon;
    private final ImageView locationIcon;

    /**
     * Looks up every view once; view and itemView are the same root, so both search the same tree.
     */
    AdPhotoHolder(final View view) {
        super(view);

        context = view.getContext();
        photo = view.findViewById(R.id.iv_ad_photo);
        favoriteAnimation = view.findViewById(R.id.ibtn_add_favorites_lottie);
        moreButton = view.findViewById(R.id.ibtn_more_horiz);
        optionIcon = view.findViewById(R.id.iv_ad_option);
        title = view.findViewById(R.id.tv_title);
        likes = view.findViewById(R.id.tv_num_of_likes);
        location = view.findViewById(R.id.tv_location);
        soldText = view.findViewById(R.id.tv_sold);
        soldLayout = view.findViewById(R.id.fl_sold);

        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceText = itemView.findViewById(R.id.tv_distance);

        company = itemView.findViewById(R.id.tv_company);
        featurePosition = itemView.findViewById(R.id.tv_feature_position);
        featurePositionIcon = itemView.findViewById(R.id.iv_feature_position);
        companyIcon = itemView.findViewById(R.id.iv_company);
        locationIcon = itemView.findViewById(R.id.iv_location);

    }

    private static void runClick(final Runnable onclick, final View view) {

        onclick.run();

    }

    /**
     * Hides the photo, shrinks its height to 40dp and centres the favourite button; the changes
     * are stored only in the passed parameters until bind applies them.
     */
    private void collapsePhoto(RelativeLayout.LayoutParams params, RelativeLayout.LayoutParams favoritesBtnParams) {
        favoritesBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        photo.setVisibility(View.GONE);
        params.height = DimensionUtils.dpToPx(40);
    }

    void bind(final Ad ad, final String fromSpec, final Runnable onMoreClick) {
        final RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) photo.getLayoutParams();
        final RelativeLayout.LayoutParams favoritesBtnParams = (RelativeLayout.LayoutParams) favoriteAnimation.getLayoutParams();

        // Ad has a photo source: show the photo
        if (ad.hasFieldset("userimage") || ad.hasFieldset("companyphoto") || ad.hasImages()) {

            // Passing 0 removes the centring rule that collapsePhoto may have added during an
            // earlier bind of this reused holder.
            favoritesBtnParams.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            // The height is restored from the dimension resource because a previous collapse may
            // have left it at 40dp.
            params.height = (int) context.getResources().getDimension(R.dimen.ad_job_card_photo);
            photo.setVisibility(View.VISIBLE);

            // A logo is used only when it is non-empty and differs from the fixed default-avatar
            // path; otherwise the next source is tried.
            if (!ad.getCompanyLogo().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getCompanyLogo())) {

                // Each request carries a fixed User-Agent header, and the image is centre-cropped
                // into the circle view. The application context ties the load to the app's
                // lifetime rather than to a screen, and the placeholder is shown while loading and
                // on failure.
                final GlideUrl imageRequest = new GlideUrl(
                        ad.getCompanyLogo(),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );

                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(imageRequest)
                        .transform(new CenterCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photo);

            } else if (!ad.getContactPhoto().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getContactPhoto())) {

                final GlideUrl imageRequest = new GlideUrl(
                        ad.getContactPhoto(),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );

                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(imageRequest)
                        .transform(new CenterCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photo);

            } else if (ad.hasImages()) {

                final GlideUrl imageRequest = new GlideUrl(
                        ad.getDefaultImage("normal"),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );

                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(imageRequest)
                        .transform(new CenterCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photo);

            } else {

                collapsePhoto(params, favoritesBtnParams);

            }

        } else {

            collapsePhoto(params, favoritesBtnParams);

        }

        // Apply the changes
        photo.setLayoutParams(params);
        // The parameters were changed in place, so they are set back on the photo to apply the new
        // height.
        photo.requestLayout();


        // On more click
        moreButton.setOnClickListener(onClick -> runClick(onMoreClick, onClick));

        // Set on click favorite
        favoriteAnimation.setLayoutParams(favoritesBtnParams);
        // Applies the rule change made above, either the centring from collapsePhoto or its
        // removal.
        favoriteAnimation.requestLayout();
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        // Jumps straight to the end frame for favourites and to the start frame otherwise, without
        // playing the animation.
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1f : 0f);
        favoriteAnimation.setOnClickListener(view -> onFavoriteClick(ad, fromSpec, view));

        if (!ad.getSoldTag().isEmpty()) {
            soldText.setText(ad.getSoldTag());
            soldLayout.setVisibility(View.VISIBLE);
        } else {
            soldLayout.setVisibility(View.GONE);
        }

        // Listing title
        title.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

        // Num of likes
        likes.setText(ad.getNumOfLikesFormatted());

        // Features
        featurePosition.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_position")));
        // The company value "undefined" is shown as blank, the same as a missing value.
        company.setText(!StringUtils.isNullOrEmpty((ad.getFieldsetSanitizedString("f_company"))) && !ad.getFieldsetSanitizedString("f_company").equals("undefined")
                ? ad.getFieldsetSanitizedString("f_company") : "");

        // Location
        location.setText(StringUtils.toDisplayText(ad.getFieldsetSanitizedString("f_location")));

        // Distance
        if (null != ad.getFieldsetSanitizedString("dist") && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()){
            distanceIcon.setVisibility(View.VISIBLE);
            // Shown only for a non-null, non-empty value other than the literal text "null";
            // Locale.ROOT keeps a dot as the decimal separator, e.g. "3.456" becomes "a 3.46 km".
            distanceText.setText(String.format(Locale.ROOT,"a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceText.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceText.setVisibility(View.GONE);
        }

        // Ad option
        if (ad.getAdOption(false) !=0) {
            // A non-zero option is a drawable resource id; the option icon and the position,
            // company and location icons are shown or hidden together.
            optionIcon.setImageResource(ad.getAdOption(false));
            optionIcon.setVisibility(View.VISIBLE);
            featurePositionIcon.setVisibility(View.VISIBLE);
            companyIcon.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        } else {
            optionIcon.setVisibility(View.GONE);
            featurePositionIcon.setVisibility(View.GONE);
            companyIcon.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses reverse playback at double speed when the ad is currently a favourite and forward
     * playback otherwise, then toggles the favourite and rereads the selected state and likes
     * text.
     */
    private void onFavoriteClick(final Ad ad, String fromSpec, View view) {
        favoriteAnimation.setSpeed(AppPreferences.getInstance().isFavorite(ad.getId()) ? -2f : 1f);
        favoriteAnimation.setProgress(0f);
        favoriteAnimation.playAnimation();

        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(),fromSpec);
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        likes.setText(ad.getNumOfLikesFormatted());
    }
}
