/*
 * Binds one ad of a job-style listing onto a recycled card: photo, name, category, description,
 * likes, distance, location, sold tag and a row of contact buttons. The constructor resolves each
 * child view once, and bind then rewrites all of them for the given ad, so state left from an
 * earlier ad is overwritten. Contact taps go to the AdActionListener passed in. Favourite taps
 * toggle the stored favourite through AppPreferences, and the more button runs the supplied
 * Runnable. The safe-shopping label depends on how many contact layouts end up visible, so it is
 * decided only after all their visibilities are set.
 */
package app.listing;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.functions.VisibilityGetter;
import app.bridge.AppPreferences;
import app.glide.GlideApp;

import cl.evveria.R;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java9.util.function.Predicate;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import java.util.Locale;

import java9.util.stream.Stream;

import resources.ResourceStrings;

import util2.DimensionUtils;
import util2.StringUtils;

class AdCardViewHolder extends RecyclerView.ViewHolder {
    private final TextView titleText;
    private final TextView likesText;
    private final TextView locationText;
    private final LottieAnimationView favoriteAnimation;
    private final TextView soldText;
    private final FrameLayout soldContainer;
    private final Context context;
    private final LinearLayout chatEmailLayout;
    private final LinearLayout callLayout;
    private final LinearLayout whatsAppLayout;
    private final TextView safeShoppingText;
    private final LinearLayout safeShoppingLayout;
    private final ImageView distanceIcon;
    private final TextView distanceText;
    private final CircleImageView photoView;
    private final TextView cvText;
    private final TextView jobCategoryText;
    private final TextView descriptionText;
    private final TextView positionText;
    private final TextView featureCategoryText;
    private final ImageView featureIcon;
    private final ImageButton moreButton;

    /**
     * Looks up each child view once per holder, so later bind calls on recycled cards need no
     * further findViewById.
     */
    public AdCardViewHolder(View itemView) {
        super(itemView);
        this.context = itemView.getContext();
        this.favoriteAnimation = itemView.findViewById(R.id.ibtn_add_favorites_lottie);
        this.moreButton = itemView.findViewById(R.id.ibtn_more_horiz);
        this.titleText = itemView.findViewById(R.id.tv_title);
        this.likesText = itemView.findViewById(R.id.tv_num_of_likes);
        this.locationText = itemView.findViewById(R.id.tv_location);
        this.soldText = itemView.findViewById(R.id.tv_sold);
        this.soldContainer = itemView.findViewById(R.id.fl_sold);
        this.chatEmailLayout = itemView.findViewById(R.id.layout_chat_email);
        this.callLayout = itemView.findViewById(R.id.layout_call);
        this.whatsAppLayout = itemView.findViewById(R.id.layout_whatsapp);
        this.safeShoppingLayout = itemView.findViewById(R.id.layout_safe_shopping);
        this.safeShoppingText = itemView.findViewById(R.id.tv_safe_shopping);
        this.distanceIcon = itemView.findViewById(R.id.iv_distance);
        this.distanceText = itemView.findViewById(R.id.tv_distance);
        this.photoView = itemView.findViewById(R.id.iv_ad_photo);
        this.cvText = itemView.findViewById(R.id.tv_cv);
        this.jobCategoryText = itemView.findViewById(R.id.tv_ad_job_category);
        this.descriptionText = itemView.findViewById(R.id.tv_descrip);
        this.positionText = itemView.findViewById(R.id.tv_feature_position);
        this.featureCategoryText = itemView.findViewById(R.id.tv_feature_category);
        this.featureIcon = itemView.findViewById(R.id.iv_feature_category);
    }

    void bind(Ad ad, AdActionListener actionListener, boolean enableCrossSelling, String source, Runnable onMoreClick) {
        RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams) this.photoView.getLayoutParams();
        // The photo slot opens only when the ad has a userimage or companyphoto fieldset or any
        // images. The picture is then chosen in the order company logo, contact photo, default
        // normal-size image. Example: an ad with only a userimage fieldset, an empty logo, an
        // empty contact photo and no images falls through to the last else and is collapsed.
        if (ad.hasFieldset("userimage") || ad.hasFieldset("companyphoto") || ad.hasImages()) {
            photoParams.width = (int) this.context.getResources().getDimension(R.dimen.ad_job_card_photo);
            photoParams.rightMargin = DimensionUtils.dpToPx(24);
            this.photoView.setVisibility(View.VISIBLE);
            // The generic avatar image is skipped in favour of the next available picture
            if (!ad.getCompanyLogo().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getCompanyLogo())) {
                // Every branch loads with the same fixed User-Agent header and a circle crop, and
                // shows the placeholder while loading and on error.
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build();
                GlideUrl request = new GlideUrl(ad.getCompanyLogo(), headers);
                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(this.photoView);
            } else if (!ad.getContactPhoto().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getContactPhoto())) {
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build();
                GlideUrl request = new GlideUrl(ad.getContactPhoto(), headers);
                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(this.photoView);
            } else if (ad.hasImages()) {
                LazyHeaders headers = new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build();
                GlideUrl request = new GlideUrl(ad.getDefaultImage("normal"), headers);
                GlideApp.with(Encuentra24Application.getAppContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(this.photoView);
            } else {
                // Width and right margin drop to zero so the hidden photo takes no room; INVISIBLE
                // alone would still reserve its space.
                this.photoView.setVisibility(View.INVISIBLE);
                photoParams.width = 0;
                photoParams.rightMargin = 0;
            }
        } else {
            this.photoView.setVisibility(View.INVISIBLE);
            photoParams.width = 0;
            photoParams.rightMargin = 0;
        }
        // Parameters are written back on every bind because a recycled holder may still carry the
        // width and margin from its previous ad.
        this.photoView.setLayoutParams(photoParams);
        this.photoView.requestLayout();
        this.cvText.setText(ResourceStrings.getString(R.string.TR_HOJA_DE_VIDA));
        // nullToEmpty stops a missing category from reaching setText as null.
        this.jobCategoryText.setText(StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_category")));
        this.descriptionText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
        this.moreButton.setOnClickListener(v -> onMoreClick.run());
        // Selection mirrors the stored favourite state, and progress jumps straight to the last or
        // first frame, so a rebound card shows the right state without replaying the animation.
        this.favoriteAnimation.setSelected(AppPreferences.getInstance3().isFavorite(ad.getId()));
        this.favoriteAnimation.setProgress(this.favoriteAnimation.isSelected() ? 1f : 0f);
        this.favoriteAnimation.setOnClickListener(view -> {
            // Speed is taken from the state before toggleFavorite runs: a stored favourite plays
            // at -2 (backwards, twice as fast), otherwise it plays forwards at 1.
            this.favoriteAnimation.setSpeed(AppPreferences.getInstance3().isFavorite(ad.getId()) ? -2f : 1f);
            this.favoriteAnimation.setProgress(0f);
            this.favoriteAnimation.playAnimation();
            AppPreferences.getInstance3().toggleFavorite(ad.getId(), this.context, ad.getBiurl(), source);
            // The like count is read from the ad again after the toggle, not captured at bind
            // time.
            this.likesText.setText(ad.getNumOfLikesFormatted());
        });
        if (!ad.getSoldTag().isEmpty()) {
            this.soldText.setText(ad.getSoldTag());
            this.soldContainer.setVisibility(View.VISIBLE);
        } else {
            this.soldContainer.setVisibility(View.GONE);
        }
        // Both name parts are trimmed before being joined with one space, then recased by
        // changeStringCase.
        this.titleText.setText(GenericUtils.changeStringCase(ad.getFieldsetSanitizedString("FirstName").trim() + " " + ad.getFieldsetSanitizedString("LastName").trim()));
        this.likesText.setText(ad.getNumOfLikesFormatted());
        // The distance row hides for null, empty or the literal text null; any other value must
        // parse as a double.
        if (ad.getFieldsetSanitizedString("dist") == null || ad.getFieldsetSanitizedString("dist").equals("null") || ad.getFieldsetSanitizedString("dist").isEmpty()) {
            this.distanceIcon.setVisibility(View.GONE);
            this.distanceText.setVisibility(View.GONE);
        } else {
            this.distanceIcon.setVisibility(View.VISIBLE);
            // Locale.ROOT keeps a dot as the decimal separator with two places. Example: a dist of
            // 3.14159 shows as a 3.14 km.
            this.distanceText.setText(String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
            this.distanceText.setVisibility(View.VISIBLE);
        }
        String primaryNumber = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
        String secondaryNumber = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));
        // WhatsApp is offered only if either number is flagged mobile and getWhatsAppInstalled
        // returns non-null for this context.
        boolean shouldShowWhatsApp = (ad.isMobile() || ad.isMobile2()) && GenericUtils.getWhatsAppInstalled(this.context) != null;
        // Visibility uses isEmpty, while the click handler below uses isBlank. A whitespace-only
        // number therefore shows the button, but tapping it produces the invalid-number toast.
        this.callLayout.setVisibility(primaryNumber.isEmpty() ? View.GONE : View.VISIBLE);
        // Safe-shopping taps are forwarded to the card's own click listener, so they act like a
        // tap on the card.
        this.safeShoppingLayout.setOnClickListener(view -> itemView.callOnClick());
        this.chatEmailLayout.setOnClickListener(view -> actionListener.onEmailAction(primaryNumber, ad, enableCrossSelling, source));
        this.callLayout.setOnClickListener(view -> {
            if (!StringUtils.isBlank(primaryNumber)) {
                actionListener.onCallAction(primaryNumber, ad, enableCrossSelling, source);
            } else {
                Toast.makeText(view.getContext(), ResourceStrings.getString(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT).show();
            }
        });
        this.whatsAppLayout.setOnClickListener(view -> {
            // The primary number is used when it is flagged mobile; otherwise the secondary is
            // used. If neither number is mobile, the layout is hidden below.
            String destination = ad.isMobile() ? primaryNumber : secondaryNumber;
            actionListener.onWhatsAppAction(destination, ad, enableCrossSelling, source);
        });
        // Chat/email hides when the ad is not contactable, or when WhatsApp and safe shopping are
        // both shown.
        this.chatEmailLayout.setVisibility((shouldShowWhatsApp && ad.hasSafeShopping()) || !ad.isContactable() ? View.GONE : View.VISIBLE);
        this.whatsAppLayout.setVisibility(shouldShowWhatsApp ? View.VISIBLE : View.GONE);
        this.safeShoppingLayout.setVisibility(ad.hasSafeShopping() ? View.VISIBLE : View.GONE);
        // Must run after all four layout visibilities above are set. Example: call, WhatsApp and
        // safe shopping visible with chat hidden counts 3, so the label hides; call and safe
        // shopping alone count 2, so it shows.
        this.safeShoppingText.setVisibility((countActionLayouts() <= 2) ? View.VISIBLE : View.GONE);
        this.safeShoppingText.setText(ResourceStrings.getString(ad.isSoldViaSafeShopping() ? R.string.TR_RALVEVEX_SOLD_BUTTON : R.string.TR_RALVEVEX_BUTTON_LISTING));
        this.positionText.setText(StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_position")));
        this.featureCategoryText.setText(StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_req")));
        // The icon follows the requirement text and hides when f_req is null or empty.
        this.featureIcon.setVisibility(StringUtils.nullToEmpty(ad.getFieldsetSanitizedString("f_req")).isEmpty() ? View.GONE : View.VISIBLE);
        this.locationText.setText(ad.getRegionName());
    }

    /**
     * Counts how many of the four contact layouts yield View.VISIBLE through VisibilityGetter.
     * GONE and INVISIBLE both fail the equality filter, so the result runs from 0 to 4.
     */
    private long countActionLayouts() {
        return Stream.of(this.safeShoppingLayout, this.callLayout, this.chatEmailLayout, this.whatsAppLayout)
                .map(new VisibilityGetter())
                .filter(Predicate.isEqual(View.VISIBLE))
                .count();
    }
}
