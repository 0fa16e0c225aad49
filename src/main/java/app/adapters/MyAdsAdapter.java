/*
 * Feeds a RecyclerView that lists ads for one fixed status, with a header row at position 0, one
 * row per ad, and a footer row after the last ad. The status string decides how each ad row is
 * labeled and colored, and which AdActionListener callback each of its buttons fires; some of
 * those actions also drop the ad from the list here. Callers change the list through addAds,
 * clearAds and removeAd, which turn list indexes into adapter positions shifted by one for the
 * header. The footer configures a banner ad and loads HTML content into a WebView. Rows can slide
 * in once as they first appear when animation is on.
 */
package app.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.percentlayout.widget.PercentRelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import app.ui.BannerGetterFunction;
import app.ui.AdUnitIdConsumer;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.activities.EmptyStringPredicate;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.GenericUtils;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.views.DynamicAdManagerView;

import app.glide.GlideApp;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCallback;
import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;
import errors.ServiceError;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.model.GlideUrl;
import resources.ResourceStrings;
import util2.DimensionUtils;
import util2.StringUtils;
import java9.util.function.Predicate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public class MyAdsAdapter extends RecyclerView.Adapter {

    /**
     * The caller's list is kept by reference, so addAds, clearAds and removeAd change the caller's
     * list too. List index k shows at adapter position k + 1 because the header takes position 0.
     */
    private final List ads;
    /**
     * May be null; the click handlers that check it then do nothing.
     */
    private final AdActionListener listener;
    /**
     * Compared against draft, active, pending, review, disabled and expired in binding and click
     * handling. It is final, so every row in one adapter takes the same branch, and a view that a
     * status hides, such as the menu button outside active, is hidden on every row of that
     * adapter.
     */
    private final String status;
    /**
     * Set through setAnimate; while false, bound rows get no entrance animation and
     * lastAnimatedPosition does not advance.
     */
    private boolean animate;
    /**
     * Highest list index that has run the entrance animation; starting at -1 lets index 0 animate
     * first.
     */
    private int lastAnimatedPosition = -1;

    /**
     * The context argument is not stored.
     */
    public MyAdsAdapter(Context context, List list, AdActionListener listener, String status) {
        this.ads = list;
        this.listener = listener;
        this.status = status;
    }

    @Override
    public int getItemCount() {
        // Header and footer around the ads; only the header when there are none
        return ads.size() == 0 ? 1 : ads.size() + 2;
    }

    /**
     * Type 0 is the header, 2 the footer and 1 an ad row. With 3 ads the count is 5, so position 0
     * is the header, 1 to 3 are ads and 4 (size + 1) is the footer. With no ads the count is 1 and
     * only position 0 is asked for.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        }
        if (position == ads.size() + 1) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Ad rows index the list at position - 1 to skip the header.
        if (holder instanceof AdViewHolder) {
            AdViewHolder holder2 = (AdViewHolder) holder;
            Ad ad = (Ad) ads.get(position - 1);
            // The flag is set before the load, so later rebinds of the same Ad object skip the
            // request even if this load fails.
            if (ad.getBiurl() != null && !ad.isBiSent()) {
                ad.setBiSent(true);
                // Fire the tracking URL once by loading it into a detached view
                RequestOptions options = new RequestOptions()
                        .override(1, 1)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .priority(Priority.LOW);
                // The 1x1 size, no memory or disk caching and low priority keep the request small
                // and force a network fetch rather than a cache hit; the throwaway ImageView is
                // never attached, so nothing is shown.
                Glide.with(holder.itemView.getContext()).asBitmap().load(ad.getBiurl()).apply(options).into(new ImageView(holder.itemView.getContext()));
            }
            if (ad.hasImages()) {
                // The normal-size default image is fetched with a fixed User-Agent header and
                // cropped to a circle; the placeholder covers both loading and failure.
                GlideUrl request = new GlideUrl(ad.getDefaultImage("normal"),
                        new LazyHeaders.Builder().addHeader("User-Agent", "Mozilla/5.0 (Macintosh; U; Intel Mac OS X 10.4; en-US; rv:1.9.2.2) Gecko/20100316 Firefox/3.6.2").build());
                GlideApp.with(holder2.itemView.getContext())
                        .load(request)
                        .transform(new CircleCrop())
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .placeholder(R.drawable.ad_placeholder)
                        .error(R.drawable.ad_placeholder)
                        .into(holder2.photo);
            } else {
                // Setting the placeholder directly also replaces any image left over from a
                // recycled row.
                holder2.photo.setImageResource(R.drawable.ad_placeholder);
            }
            // getAdOption(false) is used as a drawable resource id, with 0 meaning no option icon.
            if (ad.getAdOption(false) != 0) {
                holder2.optionIcon.setImageResource(ad.getAdOption(false));
                holder2.optionIcon.setVisibility(View.VISIBLE);
            } else {
                holder2.optionIcon.setVisibility(View.GONE);
            }
            holder2.viewsText.setText(String.valueOf(ad.getAdviews()));
            holder2.favoritesText.setText(String.valueOf(ad.getAdfavorites()));
            // getSoldTag is dereferenced directly, so a null tag would throw; an empty tag hides
            // the label.
            if (!ad.getSoldTag().isEmpty()) {
                holder2.soldText.setText(ad.getSoldTag());
                holder2.soldText.setVisibility(View.VISIBLE);
            } else {
                holder2.soldText.setVisibility(View.GONE);
            }
            // Draft marks the Ad object itself as draft and turns the feature button into a
            // publish action. Any status other than draft or active colors it by the platinum
            // flag; active sets this button later, in the switch.
            if (status.equals("draft")) {
                holder2.featureIcon.setVisibility(View.GONE);
                ad.setDraft(true);
                holder2.featureLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.accent));
                holder2.featureText.setText(ResourceStrings.get(R.string.TR_PUBLICAR));
            } else if (!status.equals("active")) {
                holder2.featureLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ad.isFeaturedPlatinium() ? R.color.grey_34434A : R.color.orange));
                holder2.featureText.setText(ResourceStrings.get(ad.isFeaturedPlatinium() ? R.string.TR_RESALTADO : R.string.TR_RESALTAR));
            }
            holder2.priceText.setText(ad.getFormattedPriceWithCurrency());
            // The title field is unescaped first, then parsed as HTML for display.
            holder2.titleText.setText(GenericUtils.fromHtml(StringUtils.unescape(ad.getFieldsetSanitizedString("f_title"))));
            holder2.idText.setText("#" + StringUtils.formatNumber(ad.getId()));
            // Only these three statuses show days left; the switch below overwrites infoText for
            // pending, review and draft.
            if (status.equals("expired") || status.equals("active") || status.equals("disabled")) {
                holder2.infoText.setText(formatExpiry(ad.getExpiredDate()));
            }
            // The extend icon and text are reset on every bind before the switch overrides them,
            // so a recycled row does not keep the previous ad's look.
            holder2.extendIcon.setImageResource(R.drawable.ic_fast);
            holder2.extendText.setText(ResourceStrings.get(R.string.TR_EXTENDER));
            if (!status.equals("active")) {
                holder2.menuButton.setVisibility(View.GONE);
            }
            // Each case sets the look for its status; an unlisted status keeps the defaults set
            // above.
            switch (status) {
                // Pending turns the extend button into a pay-and-activate action, which
                // onStatusActionClick routes to onPayAndActivate.
                case "pending":
                    holder2.extendIcon.setVisibility(View.GONE);
                    holder2.extendText.setText(ResourceStrings.get(R.string.TR_PAGAR_Y_ACTIVAR));
                    holder2.extendText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                    holder2.infoText.setText(ResourceStrings.get(R.string.TR_PENDIENTE_DE_PAGO));
                    holder2.extendLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.accent));
                    break;
                // Review changes only the info text; the extend button keeps its defaults, and
                // clicking it calls onExtend and removes the row.
                case "review":
                    holder2.infoText.setText(ResourceStrings.get(R.string.TR_BLOQUEADO));
                    break;
                // Drafts hide the extend button; the feature button set above becomes the publish
                // action.
                case "draft":
                    holder2.infoText.setText(ResourceStrings.get(R.string.TR_BORRADOR));
                    holder2.extendLayout.setVisibility(View.GONE);
                    break;
                // Disabled rows label the extend button for reactivation; clicking it calls
                // onDisable and removes the row.
                case "disabled":
                    holder2.extendIcon.setImageResource(R.drawable.ic_public);
                    holder2.extendText.setText(ResourceStrings.get(R.string.TR_REACTIVAR));
                    break;
                // When repost is not disabled, the extra button becomes an extend action and the
                // feature button a repost action, shown darker when repost is already active.
                // Otherwise the feature button shows the highlight state and the extend button has
                // no background.
                case "active":
                    if (!ad.getRepost().equals("disabled")) {
                        holder2.extraLayout.setVisibility(View.VISIBLE);
                        holder2.extraText.setText(ResourceStrings.get(R.string.TR_EXTENDER));
                        holder2.extendLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ad.isFeaturedPlatPlus() ? R.color.grey_34434A : R.color.orange));
                        holder2.extendText.setText(ResourceStrings.get(ad.isFeaturedPlatPlus() ? R.string.TR_RESALTADO : R.string.TR_RESALTAR));
                        holder2.extendText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                        holder2.extendIcon.setImageResource(R.drawable.ic_resaltar_white);
                        holder2.featureLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ad.getRepost().equals("active") ? R.color.grey_34434A : R.color.grey_34434A_80));
                        holder2.featureText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                        holder2.featureText.setText(ResourceStrings.get(ad.getRepost().equals("active") ? R.string.TR_REPOSICIONAR_ACTIVO : R.string.TR_REPOSICIONAR));
                        holder2.featureIcon.setImageResource(R.drawable.ic_reposicionar);
                    } else {
                        holder2.extraLayout.setVisibility(View.GONE);
                        holder2.featureText.setText(ResourceStrings.get(ad.isFeaturedPlatPlus() ? R.string.TR_RESALTADO : R.string.TR_RESALTAR));
                        holder2.featureLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), ad.isFeaturedPlatPlus() ? R.color.grey_34434A : R.color.orange));
                        holder2.featureText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.white));
                        holder2.featureIcon.setImageResource(R.drawable.ic_resaltar_white);
                        holder2.extendText.setTextColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.grey_34434A));
                        holder2.extendLayout.setBackgroundColor(0);
                    }
                    // Active rows get 8dp of bottom padding on the info text and no right padding.
                    holder2.infoText.setPadding(
                            holder2.infoText.getPaddingLeft(),
                            holder2.infoText.getPaddingTop(),
                            0,
                            DimensionUtils.dpToPx(holder2.infoText.getContext(), 8));
                    // Aligns the ad data block to the photo's top and bottom, so the text column
                    // spans the image height; adding the same rules again on rebind has no further
                    // effect.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder2.adDataLayout.getLayoutParams();
                    params.addRule(RelativeLayout.ALIGN_TOP, R.id.iv_ad_photo);
                    params.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.iv_ad_photo);
                    holder2.adDataLayout.setLayoutParams(params);
                    // An aspect ratio of 1.15 in the percent layout makes the photo 1.15 times as
                    // wide as it is tall; requestLayout applies the change.
                    PercentRelativeLayout.LayoutParams layoutParams = (PercentRelativeLayout.LayoutParams) holder2.photo.getLayoutParams();
                    layoutParams.getPercentLayoutInfo().aspectRatio = 1.15F;
                    holder2.photo.setLayoutParams(layoutParams);
                    holder2.photo.requestLayout();
                    /*
                     * Safe Shopping extension
                     */
                    if (ad.isEligibleForSafeShopping() && !ad.isSold()) {
                        // Eligible unsold ads turn the extend button into a Safe Shopping toggle,
                        // with the HTML label restyled as 12sp sans serif in mixed case with tight
                        // line spacing.
                        holder2.extendLayout.setVisibility(View.VISIBLE);
                        holder2.extendIcon.setImageResource(R.drawable.ic_safe_shopping);
                        holder2.extendText.setTextColor(Color.WHITE);
                        holder2.extendText.setAllCaps(false);
                        holder2.extendText.setIncludeFontPadding(false);
                        holder2.extendText.setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL);
                        holder2.extendText.setLineSpacing(0.0f, 0.9f);
                        holder2.extendText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
                        holder2.extendLayout.setGravity(Gravity.CENTER);
                        holder2.extendLayout.setPadding(
                                DimensionUtils.toPixels(8), 0,
                                DimensionUtils.toPixels(8), 0);
                        // Grey with a deactivate label when the ad already has Safe Shopping, the
                        // Safe Shopping color with an activate label when it does not.
                        if (ad.hasSafeShopping()) {
                            holder2.extendLayout.setBackgroundColor(
                                    ResourcesCompat.getColor(
                                            holder.itemView.getContext().getResources(),
                                            R.color.grey_ab,
                                            null));
                            holder2.extendText.setText(
                                    Html.fromHtml(ResourceStrings.get(R.string.TR_DESACTIVAR_SAFE_SHOPPING_HTML)));
                        } else {
                            holder2.extendLayout.setBackgroundColor(
                                    ResourcesCompat.getColor(
                                            holder.itemView.getContext().getResources(),
                                            R.color.safe_shopping_2,
                                            null));
                            holder2.extendText.setText(
                                    Html.fromHtml(ResourceStrings.get(R.string.TR_ACTIVAR_SAFE_SHOPPING_HTML)));
                        }
                    } else {
                        // Ineligible or sold ads hide the button, so it cannot be clicked for
                        // them.
                        holder2.extendLayout.setVisibility(View.GONE);
                    }
                    break;
                case "expired":
                    // Expired marks the Ad object as expired and moves the extend action onto the
                    // feature button, which onExtendClick routes to onExtend.
                    ad.setExpired(true);
                    holder2.extendLayout.setVisibility(View.GONE);
                    holder2.featureLayout.setBackgroundColor(ContextCompat.getColor(holder.itemView.getContext(), R.color.accent));
                    holder2.featureText.setText(ResourceStrings.get(R.string.TR_EXTENDER));
                    holder2.featureIcon.setImageResource(R.drawable.ic_extend);
                    break;
            }
            // Listeners are set on every bind so each one captures the ad shown now; the holder is
            // captured so its position is read at click time, not at bind time.
            holder2.menuButton.setOnClickListener(v -> onFeatureClick(ad, holder2, v));
            holder2.extendLayout.setOnClickListener(v -> onStatusActionClick(ad, holder2, v));
            holder2.extraLayout.setOnClickListener(v -> onOptionClick(ad, v));
            holder2.featureLayout.setOnClickListener(v -> onExtendClick(ad, holder2, v));
            holder2.itemView.setOnClickListener(v -> onItemClick(ad, v));
            // The animation is keyed by list index, not adapter position.
            if (animate) {
                animateItem(holder2.itemView, position - 1);
            }
        } else if (holder instanceof HeaderViewHolder) {
            // With no ads the header stays in the adapter but is hidden, because getItemCount
            // still reports one row.
            if (ads.size() == 0) {
                holder.itemView.setVisibility(View.GONE);
            } else {
                holder.itemView.setVisibility(View.VISIBLE);
                HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
                headerViewHolder.sellFasterButton.setText(ResourceStrings.get(R.string.TR_COMO_VENDER_MAS_RAPIDO));
                headerViewHolder.sellFasterButton.setOnClickListener(MyAdsAdapter::openPlansFeatures);
                headerViewHolder.securityButton.setText(ResourceStrings.get(R.string.TR_CONSEJOS_SEGURIDAD));
                headerViewHolder.securityButton.setOnClickListener(MyAdsAdapter::openSecurityInfo);
            }
        } else if (holder instanceof FooterViewHolder) {
            // The footer reloads its content on every bind.
            FooterViewHolder.loadInfo((FooterViewHolder) holder);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types match getItemViewType; any other value gives null, and getItemViewType
        // produces only 0, 1 and 2.
        if (viewType == 0) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ad_header, parent, false));
        } else if (viewType == 1) {
            return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_my_ad, parent, false));
        } else {
            if (viewType == 2) {
                return new FooterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_ads_adapter_footer, parent, false));
            }
            return null;
        }
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        // Stops a running entrance animation so a recycled view does not carry it into a new
        // position.
        holder.itemView.clearAnimation();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * A first batch changes the count from 1 to size + 2, adding the footer as well, so a full
     * refresh is used; otherwise rows are inserted after the header. Example: with 3 ads, adding 2
     * inserts positions 4 and 5 and moves the footer from 4 to 6.
     */
    public void addAds(List list) {
        int oldSize = ads.size();
        ads.addAll(list);
        if (oldSize == 0) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRangeInserted(oldSize + 1, list.size());
    }

    /**
     * The count drops to 1, leaving only the hidden header.
     */
    public void clearAds() {
        ads.clear();
        notifyDataSetChanged();
    }

    /**
     * Days left are truncated toward zero, so 36 hours left gives 1 day and 20 hours gives 0,
     * which falls through to the expired text along with any past date.
     */
    private String formatExpiry(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        long millis = calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        long days = TimeUnit.MILLISECONDS.toDays(millis);
        if (days > 0) {
            return String.format(ResourceStrings.get(R.string.TR_QUEDAN_DIAS), days);
        }
        return ResourceStrings.get(R.string.TR_EXPIRADO);
    }

    /**
     * Passes the adapter's status along with the ad.
     */
    private void onItemClick(Ad ad, View view) {
        if (listener != null) {
            listener.onAdSelected(ad, status);
        }
    }

    /**
     * Handles the extend button. Disabled, and any status other than pending or active, also
     * remove the row after calling the listener. For active, an ad that already has Safe Shopping
     * goes to onSafeShoppingOn, and any other ad goes to onSafeShoppingOff.
     */
    private void onStatusActionClick(Ad ad, AdViewHolder holder, View v) {
        if (listener != null) {
            if (status.equals("disabled")) {
                listener.onDisable(ad);
                // getBindingAdapterPosition includes the header offset, which is the adapter
                // position removeAd expects.
                removeAd(ad, holder.getBindingAdapterPosition());
                return;
            }
            if (status.equals("pending")) {
                listener.onPayAndActivate(ad);
            } else if (status.equals("active")) {
                if (ad.hasSafeShopping()) {
                    listener.onSafeShoppingOn(ad);
                } else {
                    listener.onSafeShoppingOff(ad);
                }
            } else {
                listener.onExtend(ad);
                removeAd(ad, holder.getBindingAdapterPosition());
            }
        }
    }

    /**
     * Handles the extra button, which is visible only on active ads with repost enabled.
     */
    private void onOptionClick(Ad ad, View view) {
        listener.onExtend(ad);
    }

    /**
     * Handles the feature button. Draft publishes and removes the row, expired extends, and active
     * reposts when repost is enabled and reactivates otherwise. Every other status reactivates.
     */
    private void onExtendClick(Ad ad, AdViewHolder holder, View v) {
        if (listener != null) {
            if (status.equals("draft")) {
                listener.onDraftPublish(ad);
                removeAd(ad, holder.getBindingAdapterPosition());
            } else if (status.equals("expired")) {
                listener.onExtend(ad);
            } else if (status.equals("active")) {
                if (!ad.getRepost().equals("disabled")) {
                    listener.onRepost(ad);
                } else {
                    listener.onReactivate(ad);
                }
            } else {
                listener.onReactivate(ad);
            }
        }
    }

    /**
     * Handles the menu button, which stays visible only on active rows; the position passed
     * includes the header offset.
     */
    private void onFeatureClick(Ad ad, AdViewHolder holder, View v) {
        if (listener != null) {
            listener.onFeature(ad, holder.getBindingAdapterPosition());
        }
    }

    /**
     * i is an adapter position, so the list index + 1, while ads.remove matches by equals rather
     * than by i. Removing the last ad takes the count from 3 to 1 and drops the footer too, so a
     * full refresh is used. Otherwise the rows from i onward are rebound so they show their new
     * positions.
     */
    public void removeAd(Ad ad, int i) {
        ads.remove(ad);
        if (ads.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        notifyItemRemoved(i);
        notifyItemRangeChanged(i, getItemCount());
    }

    /**
     * Takes effect on the next binds; rows already on screen are not animated.
     */
    public void setAnimate(boolean animate) {
        this.animate = animate;
    }

    /**
     * Looks for an ad with the same id as the given one. ListIteratorFunction maps the list, the
     * id equality test is wrapped for an ad and then for the iterator, and the Optional stays
     * non-empty only if that test passes. In that case AdListConsumer gets this adapter and the
     * ad.
     */
    public void removeAdIfFound(Ad ad) {
        Optional.ofNullable(ads)
            .map(new ListIteratorFunction())
            .filter(wrapAdPredicate(idPredicate(Predicate.isEqual(ad.getId()))))
            .ifPresent(new AdListConsumer(this, ad));
    }

    /**
     * Public static bridges to the private helpers below, so code outside the adapter that holds
     * an adapter reference can call them.
     */
    public static void replaceAdIn(MyAdsAdapter adapter, Ad ad, ListIterator iterator) {
        adapter.replaceAd(ad, iterator);
    }

    /**
     * Consumes the iterator up to the first match and leaves it just after that element; a false
     * result means the iterator is used up.
     */
    public static boolean anyMatch(Predicate predicate, ListIterator iterator) {
        return matchesAny(predicate, iterator);
    }

    /**
     * Tests the predicate against the ad's id, not against the ad.
     */
    public static boolean matchesAd(Predicate predicate, Ad ad) {
        return testAdId(predicate, ad);
    }

    private java9.util.function.Predicate wrapAdPredicate(java9.util.function.Predicate predicate) {
        return new ListIteratorPredicateWrapper(predicate);
    }

    private java9.util.function.Predicate idPredicate(java9.util.function.Predicate predicate) {
        return new AdPredicateWrapper(predicate);
    }

    private static boolean testAdId(java9.util.function.Predicate predicate, Ad ad) {
        return predicate.test(ad.getId());
    }

    /**
     * After a match, next() has just returned the matching element, which is the element
     * ListIterator.set in replaceAd needs.
     */
    private static boolean matchesAny(java9.util.function.Predicate predicate, ListIterator listIterator) {
        while (listIterator.hasNext()) {
            if (predicate.test(listIterator.next())) {
                return true;
            }
        }
        return false;
    }

    /**
     * set replaces the element last returned by next, and nextIndex is then that element's list
     * index + 1, which is its adapter position because of the header. Example: a match at list
     * index 2 gives nextIndex 3, the row at adapter position 3.
     */
    private void replaceAd(Ad ad, ListIterator listIterator) {
        listIterator.set(ad);
        notifyItemChanged(listIterator.nextIndex());
    }

    /**
     * Only rows beyond the furthest one already animated slide in, so rows seen before stay still
     * when scrolled back to. For example, once index 7 has animated, binding index 5 clears its
     * animation instead.
     */
    private void animateItem(View itemView, int i) {
        if (i > lastAnimatedPosition) {
            itemView.startAnimation(AnimationUtils.loadAnimation(itemView.getContext(), R.anim.ads_slide_up_fade_in));
            lastAnimatedPosition = i;
        } else {
            itemView.clearAnimation();
        }
    }

    /**
     * Both header buttons open a web screen by content key; these static methods serve as click
     * listeners through method references.
     */
    private static void openSecurityInfo(View v) {
        LaunchUtilsBase.launchWebActivity(v.getContext(), "content_security_app", true);
    }

    private static void openPlansFeatures(View v) {
        LaunchUtilsBase.launchWebActivity(v.getContext(), "content_plans_features_app", true);
    }

    /**
     * Header with two help buttons; it is hidden while there are no ads.
     */
    private static class HeaderViewHolder extends RecyclerView.ViewHolder {

        private final Button sellFasterButton;
        private final Button securityButton;

        HeaderViewHolder(View view) {
            super(view);
            sellFasterButton = view.findViewById(R.id.btn_sell_faster);
            securityButton = view.findViewById(R.id.btn_security);
        }
    }

    /**
     * Keeps every view an ad row changes, so binds avoid repeated lookups.
     */
    private static class AdViewHolder extends RecyclerView.ViewHolder {

        private final ImageView photo;
        private final ImageView optionIcon;
        private final ImageView featureIcon;
        private final ImageView extendIcon;
        private final TextView viewsText;
        private final TextView favoritesText;
        private final TextView featureText;
        private final TextView priceText;
        private final TextView titleText;
        private final TextView idText;
        private final TextView infoText;
        private final TextView extendText;
        private final TextView soldText;
        private final TextView extraText;
        private final LinearLayout featureLayout;
        private final LinearLayout extendLayout;
        private final LinearLayout extraLayout;
        private final RelativeLayout adDataLayout;
        private final ImageButton menuButton;

        AdViewHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.iv_ad_photo);
            optionIcon = view.findViewById(R.id.iv_ad_option_my_ad);
            featureIcon = view.findViewById(R.id.iv_resaltar);
            extendIcon = view.findViewById(R.id.iv_extend_my_ad);
            viewsText = view.findViewById(R.id.tv_views_my_ad);
            favoritesText = view.findViewById(R.id.tv_favorites_my_ad);
            featureText = view.findViewById(R.id.tv_resaltar);
            priceText = view.findViewById(R.id.tv_price_my_ad);
            titleText = view.findViewById(R.id.tv_title_my_ad);
            idText = view.findViewById(R.id.tv_id_my_ad);
            infoText = view.findViewById(R.id.tv_ad_info_my_ad);
            extendText = view.findViewById(R.id.tv_extend_my_ad);
            soldText = view.findViewById(R.id.tv_sold);
            extraText = view.findViewById(R.id.tv_extra_my_ad);
            featureLayout = view.findViewById(R.id.ll_resaltar);
            extendLayout = view.findViewById(R.id.ll_extend_my_ad);
            extraLayout = view.findViewById(R.id.ll_extra_my_ad);
            adDataLayout = view.findViewById(R.id.rl_ad_data);
            menuButton = view.findViewById(R.id.ibtn_menu);
        }
    }

    /**
     * Footer holding a banner ad view and a WebView for fetched content.
     */
    private static class FooterViewHolder extends RecyclerView.ViewHolder {

        private final WebView webView;

        FooterViewHolder(View view) {
            super(view);
            // The banner id comes from the current user, if there is one, and an empty id is
            // skipped, which leaves the ad view unconfigured.
            Optional optional = Optional.ofNullable(LoginUtils.getInstance().getCurrentUser())
                .map(new BannerGetterFunction()).filter(Predicate.not(new EmptyStringPredicate()));
            DynamicAdManagerView adManagerView = view.findViewById(R.id.dynamic_ad_manager_view);
            // Fails at creation if the footer layout lacks the ad view.
            Objects.requireNonNull(adManagerView);
            optional.ifPresent(new AdUnitIdConsumer(adManagerView));
            webView = view.findViewById(R.id.contet_box_webview);
            // A transparent background lets the row behind show through; layer type 1 is software
            // rendering.
            webView.setBackgroundColor(0);
            webView.setLayerType(1, null);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
        }

        static void loadInfo(FooterViewHolder holder) {
            holder.fetchInfoOptions();
        }

        private void fetchInfoOptions() {
            // A new service is made for each call, with a cache TTL of one day, 86,400,000 ms.
            NetworkService service = new NetworkService(new ContentDataSource());
            service.setCacheTtl(TimeUnit.DAYS.toMillis(1L));
            service.execute(new ContentRequest("content_publish_info_options_mobile"), new ResponseCallback() {
                @Override
                public void onCallObtained(String name, ApiResponse response) {
                    if (response.isOk() && (response instanceof ContentResponse)) {
                        // The WebView is changed only on the main thread, so the load is posted to
                        // the main looper. A response that is not OK, or is not content, leaves
                        // the footer as it was.
                        new Handler(Looper.getMainLooper()).post(() -> loadContent(response));
                    }
                }

                private void loadContent(ApiResponse response) {
                    ContentResponse contentResponse = (ContentResponse) response;
                    webView.loadDataWithBaseURL("", contentResponse.getHtml(), "text/html; charset=utf-8", null, null);
                }

                // Errors leave the WebView unchanged.
                @Override
                public void onError(ServiceError serviceError) {
                }
            });
        }
    }

    /**
     * Receives every row action. The adapter itself only removes rows, after onDisable,
     * onDraftPublish and the onExtend calls made from onStatusActionClick.
     */
    public interface AdActionListener {
        /**
         * str is the adapter's status.
         */
        void onAdSelected(Ad ad, String str);

        void onDisable(Ad ad);

        void onDraftPublish(Ad ad);

        void onExtend(Ad ad);

        /**
         * i is the binding adapter position, header included.
         */
        void onFeature(Ad ad, int i);

        void onPayAndActivate(Ad ad);

        void onReactivate(Ad ad);

        void onRepost(Ad ad);

        void onSafeShoppingOff(Ad ad);

        void onSafeShoppingOn(Ad ad);
    }
}
