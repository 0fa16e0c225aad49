/*
 * Binds a job-seeker CV ad to a list row. The row shows a circular photo taken from the company
 * logo, the contact photo or the first ad image, the person's name, the like count, a sold tag,
 * the distance and option icons. The constructor looks up every child view once, and bind rewrites
 * all of them each time the holder is reused, so each branch sets visibility both ways. The
 * favorite heart reads and toggles shared AppPreferences state, and the more button hands control
 * back to a Runnable supplied by the caller.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.bumptech.glide.Glide;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;

import app.bridge.AppPreferences;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import util2.DimensionUtils;
import util2.StringUtils;

import resources.ResourceStrings;

class AdSmallJobCvViewHolder extends RecyclerView.ViewHolder {
    /**
     * Taken from the item view and used for the photo dimension resource and for the favorite
     * toggle.
     */
    private final Context context;

    private final CircleImageView photoView;
    private final LottieAnimationView favoriteAnimation;
    private final ImageButton moreButton;
    private final ImageView optionIcon;
    private final TextView titleView;
    private final TextView likesView;
    private final TextView locationView;
    private final TextView soldView;
    private final FrameLayout soldContainer;

    private final ImageView distanceIcon;
    private final TextView distanceView;
    private final TextView featurePositionView;
    private final ImageView featurePositionIcon;
    private final TextView descriptionView;

    private final TextView cvView;

    private final ImageView locationIcon;

    AdSmallJobCvViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();

        photoView = itemView.findViewById(R.id.iv_ad_photo);
        favoriteAnimation = itemView.findViewById(R.id.ibtn_add_favorites_lottie);
        moreButton = itemView.findViewById(R.id.ibtn_more_horiz);
        optionIcon = itemView.findViewById(R.id.iv_ad_option);
        titleView = itemView.findViewById(R.id.tv_title);
        likesView = itemView.findViewById(R.id.tv_num_of_likes);
        locationView = itemView.findViewById(R.id.tv_location);
        soldView = itemView.findViewById(R.id.tv_sold);
        soldContainer = itemView.findViewById(R.id.fl_sold);

        distanceIcon = itemView.findViewById(R.id.iv_distance);
        distanceView = itemView.findViewById(R.id.tv_distance);
        featurePositionView = itemView.findViewById(R.id.tv_feature_position);
        featurePositionIcon = itemView.findViewById(R.id.iv_feature_position);
        descriptionView = itemView.findViewById(R.id.tv_descrip);

        cvView = itemView.findViewById(R.id.tv_cv);

        locationIcon = itemView.findViewById(R.id.iv_location);
    }

    /**
     * Hides the photo but keeps a 40dp-tall slot in its layout params, and centers the favorite
     * heart horizontally. The caller must still apply both params, as bind does after its
     * branches.
     */
    private void collapsePhoto(RelativeLayout.LayoutParams photoViewLps, RelativeLayout.LayoutParams favoriteLps) {
        photoView.setVisibility(View.GONE);
        photoViewLps.height = DimensionUtils.dpToPx(40);
        favoriteLps.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
    }

    void bind(Ad ad, String source, Runnable onMoreClickListener) {
        RelativeLayout.LayoutParams photoViewLps = (RelativeLayout.LayoutParams) photoView.getLayoutParams();
        RelativeLayout.LayoutParams favoriteLps = (RelativeLayout.LayoutParams) favoriteAnimation.getLayoutParams();
        // Any of the three flags turns the photo on. Inside, the sources are tried in order (logo,
        // contact photo, default image) and the first usable one wins. If a flag is set but no URL
        // is usable, the row still collapses.
        if (ad.hasFieldset("userimage") || ad.hasFieldset("companyphoto") || ad.hasImages()) {
            // Clears any centering left by an earlier collapsed binding, since this holder is
            // recycled for other ads.
            favoriteLps.addRule(RelativeLayout.CENTER_HORIZONTAL, 0);
            // getDimension returns pixels as a float, and the cast truncates it.
            photoViewLps.height = (int) context.getResources().getDimension(R.dimen.ad_job_card_photo);
            photoView.setVisibility(View.VISIBLE);
            // The default avatar URL counts as no photo
            if (!ad.getCompanyLogo().isEmpty() && !"//static.shop.example/desktop/images/user-avatar.jpg".equals(ad.getCompanyLogo())) {
                // Every photo request carries a fixed User-Agent header and is cropped to a
                // circle. The placeholder shows both while loading and on failure.
                GlideUrl request = new GlideUrl(
                        ad.getCompanyLogo(),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );
                // Loading through the application context ties the request to the app's lifecycle
                // rather than to the screen holding this row.
                Glide.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photoView);
            } else if (!ad.getContactPhoto().isEmpty() && !"//static.shop.example/desktop/images/user-avatar.jpg".equals(ad.getContactPhoto())) {
                GlideUrl request = new GlideUrl(
                        ad.getContactPhoto(),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );
                Glide.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photoView);
            } else if (ad.hasImages()) {
                // The image is requested at the "normal" size.
                GlideUrl request = new GlideUrl(
                        ad.getDefaultImage("normal"),
                        new LazyHeaders.Builder()
                                .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2")
                                .build()
                );
                Glide.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(photoView);
            } else {
                collapsePhoto(photoViewLps, favoriteLps);
            }
        } else {
            collapsePhoto(photoViewLps, favoriteLps);
        }

        // The layout params were changed in place, so setting them back and requesting layout
        // makes the new height and rules take effect.
        photoView.setLayoutParams(photoViewLps);
        photoView.requestLayout();

        // The listener is replaced on every bind, so a recycled row never runs the previous ad's
        // callback.
        moreButton.setOnClickListener(view -> runClick(onMoreClickListener, view));

        favoriteAnimation.setLayoutParams(favoriteLps);
        favoriteAnimation.requestLayout();

        // Joins the trimmed first and last names with one space before passing them to
        // changeStringCase. If both are empty, a single space is passed.
        titleView.setText(GenericUtils.changeStringCase(ad.getFieldsetSanitizedString("FirstName").trim() +
                " " +
                ad.getFieldsetSanitizedString("LastName").trim()));
        likesView.setText(ad.getNumOfLikesFormatted());
        cvView.setText(ResourceStrings.getString(R.string.TR_HOJA_DE_VIDA));
        descriptionView.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));

        // Jumps the animation straight to its last frame (1) or first frame (0) without playing,
        // so a recycled row doesn't keep the previous ad's heart state.
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1F : 0F);
        favoriteAnimation.setOnClickListener(view -> onFavoriteClick(ad, source, view));

        if (!ad.getSoldTag().isEmpty()) {
            soldView.setText(ad.getSoldTag());
            soldContainer.setVisibility(View.VISIBLE);
        } else {
            soldContainer.setVisibility(View.GONE);
        }

        featurePositionView.setText(StringUtils.format(ad.getFieldsetSanitizedString("f_position")));

        String loc = ad.getRegionName();

        locationView.setText(loc);

        // Shows the distance only if the field is non-null, not the literal text "null", and
        // non-empty. For example, "3.456" becomes "a 3.46 km". Locale.ROOT keeps the decimal
        // separator a dot whatever the device language.
        if (ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") &&
                !ad.getFieldsetSanitizedString("dist").isEmpty()) {
            distanceIcon.setVisibility(View.VISIBLE);
            distanceView.setText(String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            distanceView.setVisibility(View.VISIBLE);
        } else {
            distanceIcon.setVisibility(View.GONE);
            distanceView.setVisibility(View.GONE);
        }

        // A non-zero value is used as a drawable resource id, and 0 means no option. A non-zero id
        // also reveals the feature-position and location icons.
        if (ad.getAdOption(false) != 0) {
            optionIcon.setImageResource(ad.getAdOption(false));
            optionIcon.setVisibility(View.VISIBLE);
            featurePositionIcon.setVisibility(View.VISIBLE);
            locationIcon.setVisibility(View.VISIBLE);
        } else {
            optionIcon.setVisibility(View.GONE);
            featurePositionIcon.setVisibility(View.GONE);
            locationIcon.setVisibility(View.GONE);
        }
    }

    /**
     * Bridges the click listener to the Runnable; the clicked view is not passed on.
     */
    private static void runClick(Runnable onMoreClickListener, View view) {
        onMoreClickListener.run();
    }

    private void onFavoriteClick(Ad ad, String source, View view) {
        // The direction is chosen before toggling. An ad that is already a favorite plays the
        // heart backwards at double speed (-2); otherwise it plays forward at normal speed (1).
        float speed = AppPreferences.getInstance().isFavorite(Long.valueOf(ad.getId())) ? -2F : 1F;
        favoriteAnimation.setSpeed(speed);
        favoriteAnimation.setProgress(0);
        favoriteAnimation.playAnimation();
        // Passes the source label given to bind, along with the ad's getBiurl value.
        AppPreferences.getInstance().toggleFavorite(ad.getId(), context, ad.getBiurl(), source);
        // The selected flag and the like count are read again after the toggle, so they reflect
        // the new state.
        favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
        likesView.setText(ad.getNumOfLikesFormatted());
    }

}
