/*
 * Binds one related ad into a card: the photo by URL, the title and price when present, a favorite
 * toggle with a Lottie animation, and a feature block chosen by listType. Favorite state lives in
 * AppPreferences. bind reads it to set both favorite views, a tap on either view reaches
 * toggleFavorite, and the animation listener fades the button out and back in around playback,
 * then re-reads the state once playback ends. Every bind first hides all feature blocks, so a
 * recycled holder shows only what the current ad supplies.
 */
package app.listing;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SuperscriptSpan;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;
import app.bridge.AppPreferences;
import app.glide.GlideApp;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.model.RelatedAd;
import com.renvarix.encuentra24.utils.AnimationUtilsE24;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import util2.StringUtils;
import resources.ResourceStrings;

class RelatedAdViewHolder extends RecyclerView.ViewHolder {

    /**
     * Taken from the item view and used for image loading, favorite toggling and the fade
     * animations.
     */
    private final Context context;

    private final ImageView photo;
    private final ImageButton favoriteButton;
    /**
     * Overlay made visible for a toggle and set GONE again once the button has faded back in.
     */
    private final LottieAnimationView favoriteAnimation;
    private final TextView price;
    private final TextView title;
    private final TextView characteristics;

    /**
     * At most one of these blocks, or characteristics, is shown per bind, depending on listType.
     */
    private final LinearLayout carFeatures;
    private final LinearLayout realEstateFeatures;
    private final RelativeLayout jobFeatures;

    RelatedAdViewHolder(View itemView) {
        super(itemView);
        context = itemView.getContext();
        photo = itemView.findViewById(R.id.iv_ad_photo);
        favoriteButton = itemView.findViewById(R.id.ibtn_add_favorites);
        favoriteAnimation = itemView.findViewById(R.id.ibtn_add_favorites_lottie);
        price = itemView.findViewById(R.id.tv_price);
        title = itemView.findViewById(R.id.tv_title);
        characteristics = itemView.findViewById(R.id.tv_characteristics);

        carFeatures = itemView.findViewById(R.id.main_features_car_small);

        realEstateFeatures = itemView.findViewById(R.id.main_features_real_estate_small);

        jobFeatures = itemView.findViewById(R.id.main_features_job_small);
    }

    private void forwardClickToFavorite(View view) {
        // Routes taps on the animation view through the button's own click listener, so both views
        // run toggleFavorite the same way.
        favoriteButton.callOnClick();

    }

    private void toggleFavorite(RelatedAd ad, View v) {
        favoriteAnimation.setVisibility(View.VISIBLE);
        // isFavorite is read before the toggle, so the speed reflects the old state. An ad already
        // in favorites plays the animation in reverse at double speed, and a new one plays forward
        // at normal speed. Swapping this line with the toggle call would invert the direction.
        favoriteAnimation.setSpeed(AppPreferences.getInstance3().isFavorite(ad.getId()) ? -2f : 1f);
        favoriteAnimation.setProgress(0);
        favoriteAnimation.playAnimation();
        AppPreferences.getInstance3().toggleFavorite(ad.getId(), context, null, "detail");
    }

    /**
     * listType must be non-null, because switching on a null String throws NullPointerException.
     * Types not listed in the switch show no feature block.
     */
    void bind(RelatedAd ad, String listType) {
        // Names the photo after the ad id so a shared-element transition can pair it with the same
        // ad's image elsewhere.
        ViewCompat.setTransitionName(photo, String.valueOf(ad.getId()));

        // The request sends a fixed browser User-Agent header. The image is center-cropped,
        // cross-faded, cached by Glide's automatic disk strategy, and shows the placeholder while
        // loading and on error.
        GlideUrl request = new GlideUrl(
                ad.getImg(),
                new LazyHeaders.Builder()
                        .addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build()

        );
        GlideApp.with(context)
                .load(request)
                .centerCrop()
                .placeholder(R.drawable.ad_placeholder)
                .error(R.drawable.ad_placeholder)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(photo);

        // Both views start in the stored state. The animation jumps to its last frame for a
        // favorite and to its first frame otherwise, without playing.
        favoriteButton.setSelected(AppPreferences.getInstance3().isFavorite(ad.getId()));
        favoriteAnimation.setSelected(AppPreferences.getInstance3().isFavorite(ad.getId()));
        favoriteAnimation.setProgress(favoriteAnimation.isSelected() ? 1f : 0f);
        favoriteAnimation.setOnClickListener((view) ->{
            forwardClickToFavorite(view);
        });
        favoriteButton.setOnClickListener((view) -> {
            toggleFavorite(ad, view);
        });
        // Clearing first is needed because the holder is reused. Without it, listeners from
        // earlier binds would pile up, and each would run with the ad it captured.
        favoriteAnimation.removeAllAnimatorListeners();
        // When playback starts, the button fades out. When it ends, the button fades back in, the
        // overlay is hidden once that fade finishes, and both views re-read the selected state
        // that toggleFavorite has just changed.
        favoriteAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                AnimationUtilsE24.fadeIn(context, favoriteButton, new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        favoriteAnimation.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                }, R.anim.fade_in_ultra);
                favoriteAnimation.setSelected(AppPreferences.getInstance3().isFavorite(ad.getId()));
                favoriteButton.setSelected(AppPreferences.getInstance3().isFavorite(ad.getId()));
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                AnimationUtilsE24.fadeOut(context, favoriteButton, null, R.anim.fade_out_ultra);
            }
        });
        // An empty title or price hides its view instead of leaving text from an earlier bind.
        if (!StringUtils.isEmpty(ad.getTitle())) {
            title.setText(ad.getTitle());
            title.setVisibility(View.VISIBLE);
        } else {
            title.setVisibility(View.GONE);
        }
        if (!StringUtils.isEmpty(ad.getPrice())) {
            price.setText(ad.getPrice());
            price.setVisibility(View.VISIBLE);
        } else {
            price.setVisibility(View.GONE);
        }

        // Reset every optional block before the switch; each case then shows only its own.
        characteristics.setVisibility(View.GONE);
        carFeatures.setVisibility(View.GONE);
        realEstateFeatures.setVisibility(View.GONE);
        jobFeatures.setVisibility(View.GONE);
        switch (listType) {
            // Vehicle types: fuel, mileage and year each show only when present. separatorS is set
            // by both the mileage and the year checks, and the year check runs last, so it
            // decides. Mileage "120000" with no year prints "120000 km" but hides separatorS.
            case "auto":
            case "Truck1":
            case "Moto":
                carFeatures.setVisibility(View.VISIBLE);
                // These feature views are looked up on each bind rather than kept in fields.
                TextView fuel = itemView.findViewById(R.id.tv_feature_gas);
                TextView mileage = itemView.findViewById(R.id.tv_feature_kilometers);
                TextView year = itemView.findViewById(R.id.tv_feature_date);
                View separatorF = itemView.findViewById(R.id.separator_first);
                View separatorS = itemView.findViewById(R.id.separator_second);
                if (!StringUtils.isEmpty(ad.getFuel())) {
                    fuel.setText(ad.getFuel());
                    fuel.setVisibility(View.VISIBLE);
                    separatorF.setVisibility(View.VISIBLE);
                } else {
                    separatorF.setVisibility(View.GONE);
                    fuel.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getMileage())) {
                    mileage.setText(String.format("%s km", ad.getMileage()));
                    mileage.setVisibility(View.VISIBLE);
                    separatorS.setVisibility(View.VISIBLE);
                } else {
                    mileage.setVisibility(View.GONE);
                    separatorS.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getYear())) {
                    year.setText(ad.getYear());
                    year.setVisibility(View.VISIBLE);
                    separatorS.setVisibility(View.VISIBLE);

                } else {
                    year.setVisibility(View.GONE);
                    separatorS.setVisibility(View.GONE);
                }
                // If none of the three fields is shown, the whole car block is hidden again.
                if (fuel.getVisibility() == View.GONE && mileage.getVisibility() == View.GONE && year.getVisibility() == View.GONE) {
                    carFeatures.setVisibility(View.GONE);
                }
                break;
            // Curriculum: the position is shown as given and the category capitalized, both
            // without an emptiness check.
            case "curriculum": {
                jobFeatures.setVisibility(View.VISIBLE);
                TextView tvPosition = itemView.findViewById(R.id.tv_feature_position);
                TextView tvCategory = itemView.findViewById(R.id.tv_feature_category);

                tvPosition.setText(ad.getPosition());
                tvCategory.setText(StringUtils.capitalize(ad.getCategory()));
                break;
            }
            // Job: the position is capitalized, and the company is blanked when it is empty or
            // equals the literal "undefined".
            case "job": {
                jobFeatures.setVisibility(View.VISIBLE);
                TextView tvPosition = itemView.findViewById(R.id.tv_feature_position);
                TextView tvCategory = itemView.findViewById(R.id.tv_feature_category);

                tvPosition.setText(StringUtils.capitalize(ad.getPosition()));
                tvCategory.setText((StringUtils.isEmpty(ad.getCompany()) || ad.getCompany().equals("undefined")) ? "" : ad.getCompany());
                break;
            }
            // Property types: rooms "3" becomes "3", a space, and the short rooms string. Area
            // "85" becomes "85 m2", with the last character, the "2", raised as superscript at
            // 0.75 size. separatorThird follows the area check, which runs last.
            case "comercial":
            case "comercial_sale":
            case "property":
            case "rent":
            case "projects":
            case "vacationes":
                realEstateFeatures.setVisibility(View.VISIBLE);
                TextView tvRooms = itemView.findViewById(R.id.tv_feature_rooms);
                TextView tvArea = itemView.findViewById(R.id.tv_feature_area);
                View separatorThird = itemView.findViewById(R.id.separator_third);
                if (!StringUtils.isEmpty(ad.getRooms())) {
                    tvRooms.setText(String.format("%s %s", ad.getRooms(), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    tvRooms.setVisibility(View.VISIBLE);
                    separatorThird.setVisibility(View.VISIBLE);
                } else {
                    tvRooms.setVisibility(View.GONE);
                    separatorThird.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getSquare())) {
                    SpannableStringBuilder str = new SpannableStringBuilder(ad.getSquare() + " m2");
                    str.setSpan(new SuperscriptSpan(), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new RelativeSizeSpan(0.75f), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvArea.setText(str);
                    tvArea.setVisibility(View.VISIBLE);
                    separatorThird.setVisibility(View.VISIBLE);
                } else {
                    tvArea.setVisibility(View.GONE);
                    separatorThird.setVisibility(View.GONE);
                }
                // Hide the block when neither rooms nor area is shown.
                if (tvRooms.getVisibility() == View.GONE && tvArea.getVisibility() == View.GONE) {
                    realEstateFeatures.setVisibility(View.GONE);
                }
                break;
            // Lots use the same layout and rules, but the area comes from getLotsize instead of
            // getSquare.
            case "lot": {
                realEstateFeatures.setVisibility(View.VISIBLE);
                TextView tvRoomsL = itemView.findViewById(R.id.tv_feature_rooms);
                TextView tvAreaL = itemView.findViewById(R.id.tv_feature_area);
                View separatorThirdL = itemView.findViewById(R.id.separator_third);
                if (!StringUtils.isEmpty(ad.getRooms())) {
                    tvRoomsL.setText(String.format("%s %s", ad.getRooms(), ResourceStrings.getString(R.string.TR_HABITACIONES_SHORT)));
                    tvRoomsL.setVisibility(View.VISIBLE);
                    separatorThirdL.setVisibility(View.VISIBLE);
                } else {
                    tvRoomsL.setVisibility(View.GONE);
                    separatorThirdL.setVisibility(View.GONE);
                }
                if (!StringUtils.isEmpty(ad.getLotsize())) {
                    SpannableStringBuilder str = new SpannableStringBuilder(ad.getLotsize() + " m2");
                    str.setSpan(new SuperscriptSpan(), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    str.setSpan(new RelativeSizeSpan(0.75f), str.length() - 1, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    tvAreaL.setText(str);
                    tvAreaL.setVisibility(View.VISIBLE);
                    separatorThirdL.setVisibility(View.VISIBLE);
                } else {
                    tvAreaL.setVisibility(View.GONE);
                    separatorThirdL.setVisibility(View.GONE);
                }
                if (tvAreaL.getVisibility() == View.GONE && tvRoomsL.getVisibility() == View.GONE) {
                    realEstateFeatures.setVisibility(View.GONE);
                }
                break;
            }

            // Boat and Wholesale show the description in characteristics only when it is
            // non-empty; otherwise the view stays hidden from the reset above.
            case "Boat":
            case "Wholesale":
                if (!StringUtils.isEmpty(ad.getDescr())) {
                    characteristics.setText(ad.getDescr());
                    characteristics.setVisibility(View.VISIBLE);
                }
                break;
            // General and auto accessory ads show TR_NUEVO only when getUsed() is exactly "1"; any
            // other value leaves characteristics hidden.
            case "general":
            case "autoaccessories":
                if (!StringUtils.isEmpty(ad.getUsed()) && ad.getUsed().equals("1")) {
                    characteristics.setText(ResourceStrings.getString(R.string.TR_NUEVO));
                    characteristics.setVisibility(View.VISIBLE);
                }
                break;

        }
    }
}
