/*
 * Binds one listing ad to a card row in a RecyclerView: the photo, title, company, category,
 * location, distance, like count, sold banner, favorite toggle and up to four contact actions. The
 * constructor looks up every child view once, and bind() fills them and replaces every click
 * listener, so a recycled holder keeps nothing from the ad it showed before. The contact listeners
 * pass the ad, the decoded phone numbers, the contact flag and the source string through to the
 * AdActionListener supplied by the caller. The favorite state is read from and written to
 * AppPreferences, so the heart and the like count stay in step with the stored favorites.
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
import cl.evveria.R;
import app.bridge.AppPreferences;
import app.glide.GlideApp;

import com.airbnb.lottie.LottieAnimationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.PhoneUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;

import java9.util.stream.Stream;

import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;

import util2.DimensionUtils;
import util2.StringUtils;

import resources.ResourceStrings;

import java9.util.function.Predicate;

class AdCardHolder
extends RecyclerView.ViewHolder {

   /**
    * Taken from the item view and used for resource dimensions, the WhatsApp check and the
    * favorite toggle.
    */
   private final Context context;
   private final ImageButton moreButton;
   private final LottieAnimationView favoriteAnimation;
   private final TextView titleText;
   private final TextView likesText;
   private final TextView soldText;
   private final FrameLayout soldFrame;
   private final LinearLayout callLayout;
   private final LinearLayout whatsappLayout;
   private final LinearLayout chatEmailLayout;
   private final LinearLayout safeShoppingLayout;
   private final TextView safeShoppingText;
   private final TextView jobCategoryText;
   private final TextView companyText;
   private final TextView featureCategoryText;
   private final TextView featurePositionText;
   private final ImageView featureIcon;
   private final TextView locationText;
   private final TextView distanceText;
   private final ImageView distanceIcon;

   /**
    * Circular avatar whose width bind() rewrites on every call: the card dimension when a photo is
    * shown, 8 dp when it is hidden.
    */
   private final CircleImageView photoView;

   /**
    * Some lookups go through view and others through itemView; both name the same view, because
    * super(view) stores it as itemView.
    */
   public AdCardHolder(View view) {
      super(view);
      this.context = view.getContext();
      this.favoriteAnimation = view.<LottieAnimationView>findViewById(R.id.ibtn_add_favorites_lottie);
      this.moreButton = view.<ImageButton>findViewById(R.id.ibtn_more_horiz);
      this.titleText = view.<TextView>findViewById(R.id.tv_title);
      this.likesText = view.<TextView>findViewById(R.id.tv_num_of_likes);
      this.locationText = view.<TextView>findViewById(R.id.tv_location);
      this.soldText = view.<TextView>findViewById(R.id.tv_sold);
      this.soldFrame = view.<FrameLayout>findViewById(R.id.fl_sold);
      this.chatEmailLayout = view.<LinearLayout>findViewById(R.id.layout_chat_email);
      this.callLayout = view.<LinearLayout>findViewById(R.id.layout_call);
      this.whatsappLayout = view.<LinearLayout>findViewById(R.id.layout_whatsapp);
      this.safeShoppingLayout = view.<LinearLayout>findViewById(R.id.layout_safe_shopping);
      this.safeShoppingText = view.<TextView>findViewById(R.id.tv_safe_shopping);
      this.distanceIcon = this.itemView.findViewById(R.id.iv_distance);
      this.distanceText = this.itemView.findViewById(R.id.tv_distance);
      this.photoView = this.itemView.findViewById(R.id.iv_ad_photo);
      this.jobCategoryText = this.itemView.findViewById(R.id.tv_ad_job_category);
      this.companyText = this.itemView.findViewById(R.id.tv_company);
      this.featurePositionText = this.itemView.findViewById(R.id.tv_feature_position);
      this.featureCategoryText = this.itemView.findViewById(R.id.tv_feature_category);
      this.featureIcon = this.itemView.findViewById(R.id.iv_feature_category);
   }

   // Number of action layouts that are currently visible
   private long countSafeShoppingLayouts() {
      // The filter keeps mapped values equal to 0, which is the value of View.VISIBLE, so the
      // result can range from 0 to 4.
      return Stream.of(
            new LinearLayout[]{
               this.safeShoppingLayout, this.callLayout, this.chatEmailLayout, this.whatsappLayout
            }
         )
         .map(new VisibilityGetter())
         .filter(Predicate.isEqual(0))
         .count();
   }

   /**
    * Must run on the main thread, since it changes views, and the order of steps matters: all four
    * action layouts get their visibility before countSafeShoppingLayouts() is called near the end.
    * contactFlag and source are not read here; they are only handed on to the listener and to the
    * favorite toggle.
    */
   void bind(Ad ad, AdActionListener contactHandler, boolean contactFlag, String source, Runnable runnable) {
      RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.photoView.getLayoutParams();
      // With no user image, no company photo and no images, the photo is hidden without trying any
      // load.
      if (!ad.hasFieldset("userimage") && !ad.hasFieldset("companyphoto") && !ad.hasImages()) {
         this.hidePhoto(layoutParams);
      } else {
         // Restores the full width on every bind, because a recycled holder may still carry the 8
         // dp width set by hidePhoto().
         layoutParams.width = (int)this.context.getResources().getDimension(R.dimen.ad_job_card_photo);
         this.photoView.setVisibility(View.VISIBLE);
         // Sources are tried in a fixed order: company logo, then contact photo, then the ad's
         // "normal" default image. A source is skipped when it is empty or equals the generic
         // avatar path. Every load sends the same User-Agent header, crops the image to a circle
         // and shows the placeholder while loading and on error.
         if (!ad.getCompanyLogo().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getCompanyLogo())) {
            GlideApp.with(Encuentra24Application.getAppContext())
               .load(
                  new GlideUrl(
                     ad.getCompanyLogo(),
                     new LazyHeaders.Builder()
                        .addHeader(
                           "User-Agent",
                           "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2"
                        )
                        .build()
                  )
               )
               .transform(new CircleCrop())
               .placeholder(R.drawable.ad_placeholder)
               .error(R.drawable.ad_placeholder)
               .into(this.photoView);
         } else if (!ad.getContactPhoto().isEmpty() && !"//static.classifieds.example/desktop/images/user-avatar.jpg".equals(ad.getContactPhoto())
            )
          {
            GlideApp.with(Encuentra24Application.getAppContext())
               .load(
                  new GlideUrl(
                     ad.getContactPhoto(),
                     new LazyHeaders.Builder()
                        .addHeader(
                           "User-Agent",
                           "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2"
                        )
                        .build()
                  )
               )
               .transform(new CircleCrop())
               .placeholder(R.drawable.ad_placeholder)
               .error(R.drawable.ad_placeholder)
               .into(this.photoView);
         } else if (ad.hasImages()) {
            GlideApp.with(Encuentra24Application.getAppContext())
               .load(
                  new GlideUrl(
                     ad.getDefaultImage("normal"),
                     new LazyHeaders.Builder()
                        .addHeader(
                           "User-Agent",
                           "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2"
                        )
                        .build()
                  )
               )
               .transform(new CircleCrop())
               .placeholder(R.drawable.ad_placeholder)
               .error(R.drawable.ad_placeholder)
               .into(this.photoView);
         } else {
            // Reached when the fieldsets exist but no source passes the checks, for example a
            // contact photo that is only the generic avatar and an ad with no images.
            this.hidePhoto(layoutParams);
         }
      }

      // Applies the width chosen by either branch; without requestLayout the row could keep
      // measuring the old width.
      this.photoView.setLayoutParams(layoutParams);
      this.photoView.requestLayout();
      this.jobCategoryText.setText(StringUtils.sanitize(ad.getFieldsetSanitizedString("f_category1")));
      this.moreButton.setOnClickListener(view -> onMoreButtonClick(runnable, view));
      // The stored favorite state is applied at once, with progress 1 for favorites and 0
      // otherwise, so a recycled row shows the end state with no animation.
      this.favoriteAnimation.setSelected(AppPreferences.getInstance().isFavorite(ad.getId()));
      this.favoriteAnimation.setProgress(this.favoriteAnimation.isSelected() ? 1.0F : 0.0F);
      this.favoriteAnimation.setOnClickListener(view -> this.onFavoriteClick(ad, source, view));
      if (!ad.getSoldTag().isEmpty()) {
         this.soldText.setText(ad.getSoldTag());
         this.soldFrame.setVisibility(View.VISIBLE);
      } else {
         this.soldFrame.setVisibility(View.GONE);
      }

      this.titleText.setText(GenericUtils.fromHtml(ad.getFieldsetSanitizedString("f_title")));
      // A blank company or the literal text "undefined" gives an empty label rather than leaving
      // the text from a previous ad.
      this.companyText
         .setText(
            !StringUtils.isBlank(ad.getFieldsetSanitizedString("f_company"))
                  && !ad.getFieldsetSanitizedString("f_company").equals("undefined")
               ? ad.getFieldsetSanitizedString("f_company")
               : ""
         );
      this.likesText.setText(ad.getNumOfLikesFormatted());
      // The distance is shown only when the field is not null, not the text "null" and not empty.
      // Locale.ROOT keeps a dot as the decimal separator, so "3.456" becomes "a 3.46 km".
      if (ad.getFieldsetSanitizedString("dist") != null
         && !ad.getFieldsetSanitizedString("dist").equals("null")
         && !ad.getFieldsetSanitizedString("dist").isEmpty()) {
         this.distanceIcon.setVisibility(View.VISIBLE);
         this.distanceText.setText(String.format(Locale.ROOT, "a %.2f km", Double.valueOf(ad.getFieldsetSanitizedString("dist"))));
         this.distanceText.setVisibility(View.VISIBLE);
      } else {
         this.distanceIcon.setVisibility(View.GONE);
         this.distanceText.setVisibility(View.GONE);
      }

      String phone = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone"));
      String phone2 = PhoneUtils.decodePhone(ad.getFieldsetSanitizedString("f_phone2"));
      boolean whatsAppAvailable;
      // WhatsApp counts as available only when at least one of the two numbers is flagged mobile
      // and the WhatsApp lookup returns non-null. For example, isMobile false and isMobile2 true
      // with WhatsApp installed gives true.
      if (!ad.isMobile() && !ad.isMobile2() || GenericUtils.getWhatsAppInstalled(this.context) == null) {
         whatsAppAvailable = false;
      } else {
         whatsAppAvailable = true;
      }

      // An empty decoded phone hides the call action. A phone made only of spaces still shows it,
      // and onCallClick then shows the invalid-number toast.
      this.callLayout.setVisibility(phone.isEmpty() ? View.GONE : View.VISIBLE);
      // Tapping the safe-shopping action behaves like tapping the whole card.
      this.safeShoppingLayout.setOnClickListener(view -> this.onMoreClick(view));
      this.chatEmailLayout.setOnClickListener(view -> onChatEmailClick(contactHandler, phone, ad, contactFlag, source, view));
      this.callLayout.setOnClickListener(view -> onCallClick(phone, contactHandler, ad, contactFlag, source, view));
      this.whatsappLayout.setOnClickListener(view -> onWhatsappClick(contactHandler, ad, phone, phone2, contactFlag, source, view));
      // By Java precedence this reads (WhatsApp available and safe shopping) or not contactable.
      // Chat/email is hidden in either case, for example when WhatsApp and safe shopping both
      // show.
      this.chatEmailLayout
         .setVisibility(whatsAppAvailable && ad.hasSafeShopping() || !ad.isContactable() ? View.GONE : View.VISIBLE);
      this.whatsappLayout.setVisibility(whatsAppAvailable ? View.VISIBLE : View.GONE);
      this.safeShoppingLayout.setVisibility(ad.hasSafeShopping() ? View.VISIBLE : View.GONE);
      // The label appears only when two or fewer actions are visible. For example, call, WhatsApp
      // and safe shopping visible gives 3, so the label is hidden to leave room.
      this.safeShoppingText.setVisibility(this.countSafeShoppingLayouts() <= 2L ? View.VISIBLE : View.GONE);
      // Shows the "sold" label when the ad was sold through safe shopping, and the listing label
      // otherwise.
      this.safeShoppingText
         .setText(
            ResourceStrings.getString(
               ad.isSoldViaSafeShopping() ? R.string.TR_RALVEVEX_SOLD_BUTTON : R.string.TR_RALVEVEX_BUTTON_LISTING
            )
         );
      this.featurePositionText.setText(StringUtils.sanitize(ad.getFieldsetSanitizedString("f_position")));
      this.featureCategoryText.setText(StringUtils.sanitize(ad.getFieldsetSanitizedString("f_req")));
      // The feature icon follows the sanitized requirement text, so an empty requirement hides
      // both the text content and its icon.
      this.featureIcon
         .setVisibility(StringUtils.sanitize(ad.getFieldsetSanitizedString("f_req")).isEmpty() ? View.GONE : View.VISIBLE);
      this.locationText.setText(StringUtils.sanitize(ad.getFieldsetSanitizedString("f_location")));
   }

   private static void onChatEmailClick(AdActionListener contactHandler, String phone, Ad ad, boolean contactFlag, String source, View view) {
      contactHandler.onEmailAction(phone, ad, contactFlag, source);
   }

   private static void onCallClick(String phone, AdActionListener contactHandler, Ad ad, boolean contactFlag, String source, View view) {
      // A second check at click time, because the layout's visibility only tests for an empty
      // string.
      if (!StringUtils.isBlank(phone)) {
         contactHandler.onCallAction(phone, ad, contactFlag, source);
      } else {
         Toast.makeText(view.getContext(), ResourceStrings.getString(R.string.TR_NUMERO_DE_TELEFONO_NO_VALIDO), Toast.LENGTH_SHORT)
            .show();
      }
   }

   private static void onWhatsappClick(AdActionListener contactHandler, Ad ad, String phone, String phone2, boolean contactFlag, String source, View view) {
      // The mobile flag picks the number: phone when the first number is mobile, otherwise phone2.
      // bind() only shows this action when at least one of the two is mobile.
      contactHandler.onWhatsAppAction(ad.isMobile() ? phone : phone2, ad, contactFlag, source);
   }

   private void onFavoriteClick(Ad ad, String source, View view) {
      float speed;
      // The state is read before toggleFavorite runs. An existing favorite plays the animation
      // backwards at double speed; a new favorite plays it forwards at normal speed.
      if (AppPreferences.getInstance().isFavorite(ad.getId())) {
         speed = -2.0F;
      } else {
         speed = 1.0F;
      }

      this.favoriteAnimation.setSpeed(speed);
      this.favoriteAnimation.setProgress(0.0F);
      this.favoriteAnimation.playAnimation();
      AppPreferences.getInstance().toggleFavorite(ad.getId(), this.context, ad.getBiurl(), source);
      // Reads the formatted count again after the toggle, so the label shows the ad's value as it
      // stands once toggleFavorite has run.
      this.likesText.setText(ad.getNumOfLikesFormatted());
   }

   private static void onMoreButtonClick(Runnable runnable, View view) {
      runnable.run();
   }

   private void onMoreClick(View view) {
      // Fires whatever click listener the item view has, so the safe-shopping action shares the
      // card's own tap behavior.
      this.itemView.callOnClick();
   }

   private void hidePhoto(RelativeLayout.LayoutParams params) {
      // INVISIBLE rather than GONE keeps the view in the RelativeLayout, and the 8 dp width makes
      // it act as a small left margin.
      this.photoView.setVisibility(View.INVISIBLE);
      int width = DimensionUtils.dpToPx(8);
      params.width = width;
   }
}
