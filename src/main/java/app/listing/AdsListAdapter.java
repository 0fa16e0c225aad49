/*
 * Backs a RecyclerView list of classified ads in which each row is an optional header banner, a
 * flat ad, a horizontal carousel of nested ads, a full-width DFP or in-read banner, an HTML info
 * card, or a single "similar results" divider inserted at inlinePosition. Every row index is
 * translated to a data index by subtracting the header row and then the divider row. That shift is
 * applied the same way in getItemViewType, onBindViewHolder and every notify call. Binding also
 * sends a one-time tracking pixel per ad, keeps muted looping video players keyed by position, and
 * owns banner views until releaseViews or clearAll. Taps rebuild the shared ad tracker before
 * launching the detail screen.
 */
package app.listing;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdListener;
import api.ApiResponse;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


import android.app.Activity;
import android.graphics.Color;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;

import content.ContentDataSource;
import content.ContentRequest;
import content.ContentResponse;
import app.databinding.AdUnitBinding;
import util2.DimensionUtils;
import errors.ServiceError;
import resources.ResourceStrings;
import api.NetworkService;
import api.ResponseCallback;

import adview.AdTracker;
import app.tracking.AdTrackerFavorites;
import java9.util.function.Predicate;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.activities.EmptyListPredicate;
import com.renvarix.encuentra24.activities.EmptyStringPredicate;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.CirclePagerIndicatorDecoration;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

import tv.melsadex.sdk.AdOpportunityTrackerView;
import tv.melsadex.sdk.AdPlacementSettings;
import tv.melsadex.sdk.AdRatio;
import tv.melsadex.sdk.AdRequestSettings;
import tv.melsadex.sdk.InReadAdListener;
import tv.melsadex.sdk.InReadAdPlacement;
import tv.melsadex.sdk.MelsadexSDK;
import tv.melsadex.sdk.renderer.InReadAdView;

public class AdsListAdapter extends RecyclerView.Adapter implements PlatinumAdAdapter.AdActionListener {

    /**
     * View type ids returned by getItemViewType and matched in onCreateViewHolder; -2, returned
     * while the ads list is empty, matches none of them and falls to the default DFP banner
     * holder.
     */
    static final int FEATURED = 0,
            FEATURED_NO_PHOTO = 1,
            FEATURED_MINIMIZED = 2,
            FEATURED_MINIMIZED_NO_PHOTO = 3,
            FEATURED_SIMILAR_ADS = 4,
            FEATURED_BANNER = 5,
            FEATURED_PLAT_PLUS = 6,
            FEATURED_PLAT_JOB_OFFER = 7,
            FEATURED_PLAT_JOB_CV = 8,
            FEATURED_MINIMIZED_JOB_OFFER = 9,
            FEATURED_MINIMIZED_JOB_CV = 10,
            FEATURED_INFO_CARD = 11,
            FEATURED_PLAT_PLUS_CAROUSEL = 12,
            FEATURED_MINIMIZED_BANNER_MELSADEX = 13,
            FEATURED_SHOWCASE_BANNER = 14;

    private final Activity activity;
    /**
     * Flat data list in display order; a data index i appears at row i, plus one if the header
     * shows, plus one more if i reaches the divider row.
     */
    private final List<Ad> ads;
    /**
     * Handed unchanged to every platinum and job holder bind and to each nested PlatinumAdAdapter.
     */
    private final AdActionListener config;
    /**
     * Live DFP views keyed by the data index they were bound at, so a rebind of the same index can
     * destroy the earlier view and releaseViews can destroy them all.
     */
    private final WeakHashMap bannerViews;
    /**
     * In-read ad views keyed by data index, added when an ad is received and cleaned in
     * releaseViews.
     */
    private final WeakHashMap melsadexViews;
    /**
     * Maps a key to a list of ads shown as one horizontal carousel row. getItemViewType checks
     * keys against data indexes.
     */
    private final SparseArray nestedAds;
    /**
     * Supplies the open check used by onAdAction and receives every play or action callback, with
     * the data index or gallery page as position.
     */
    private final AdActions actions;
    /**
     * Set to true in the constructor and never changed; passed to the platinum and job holders and
     * the nested carousel adapter.
     */
    private final boolean enabled;
    /**
     * listType 1 selects the favorites tracker in onAdAction. lastAnimatedPosition is the highest
     * data index already animated, -1 when none. inlinePosition is where the similar-results row
     * sits, -1 when there is none.
     */
    private int listType, lastAnimatedPosition = -1, inlinePosition = -1;
    /**
     * ExoPlayer instances keyed either by a plain data index such as "4" or by a PlayerStore key
     * such as "4_1"; the underscore keeps the two kinds from colliding.
     */
    private final Map videoPlayers = new HashMap<>();
    private String pageId, headerText;
    /**
     * A gallery page to restore at the next bind of pendingPosition; position 0 means nothing is
     * pending, so data index 0 can never take a pending page.
     */
    private int pendingPosition, pendingOffset;
    /**
     * When true, platinum and platinum-plus ads drop to the minimized layouts in getItemViewType.
     */
    private boolean collapsed;

    /**
     * Starts with empty data, no header, no divider row and no pending scroll; the adapter owns
     * its own ads list and does not keep the caller's.
     */
    public AdsListAdapter(Activity activity, int adsType, AdActionListener config, AdActions actions) {
        this.activity = activity;
        this.ads = new ArrayList<>();
        this.bannerViews = new WeakHashMap<>();
        this.melsadexViews = new WeakHashMap<>();
        this.nestedAds = new SparseArray<>();
        this.listType = adsType;
        this.config = config;
        this.actions = actions;
        this.enabled = true;
    }

    /**
     * Plays the slide-up animation only the first time a data index beyond the highest one seen is
     * bound. Scrolling back up or rebinding clears any running animation instead. For example,
     * after binding 0..5, binding 3 again only clears.
     */
    private void animateEntry(View view, int pos) {
        if (pos > lastAnimatedPosition) {
            view.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.ads_slide_up_fade_in));
            lastAnimatedPosition = pos;
        } else {
            view.clearAnimation();
        }
    }

    /**
     * The header row exists only when both the ads list and headerText pass the negated
     * predicates, so row counts and shifts change as soon as either becomes empty.
     */
    private boolean hasHeader() {
        return Optional.ofNullable(ads).filter(Predicate.not(new EmptyListPredicate())).isPresent() && Optional.ofNullable(headerText).filter(Predicate.not(new EmptyStringPredicate())).isPresent();
    }

    /**
     * Clears the pending gallery page so a later list does not inherit it.
     */
    private void resetPending() {
        this.pendingPosition = 0;
        this.pendingOffset = 0;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    public void setCollapsed(boolean collapsed) {
        this.collapsed = collapsed;
    }

    /**
     * Stored until the holder at that data index binds; the platinum holders consume it once and
     * reset both values.
     */
    public void setPendingScroll(int position, int offset) {
        this.pendingPosition = position;
        this.pendingOffset = offset;
    }

    /**
     * Copies every entry into the existing map, replacing lists with the same key and keeping
     * other keys; no notify is sent.
     */
    public void putAllNestedAds(SparseArray ads) {
        for (int i = 0; i < ads.size(); i++) {
            nestedAds.put(ads.keyAt(i), (List<Ad>) ads.get(ads.keyAt(i)));
        }
    }

    /**
     * Only stores the value; because it changes getItemCount and every row shift, the caller has
     * to refresh the list afterwards.
     */
    public void setInlinePosition(int inlinePosition) {
        this.inlinePosition = inlinePosition;
    }

    /**
     * Chooses insert, change or remove for row 0 from the transition of the header text; insert
     * and remove are skipped while the ads list is empty. hasHeader() also requires a non-empty ads
     * list.
     */
    public void setHeaderText(String text) {
        if (this.headerText == null || this.headerText.isEmpty()) {
            if (Optional.ofNullable(text).filter(Predicate.not(new EmptyStringPredicate())).isPresent()) {
                this.headerText = text;
                if (hasHeader()) {
                    notifyItemInserted(0);
                }
            }
        } else {
            if (Optional.ofNullable(text).filter(Predicate.not(new EmptyStringPredicate())).isPresent()) {
                this.headerText = text;
                notifyItemChanged(0);
            } else {
                // Stored even when empty or null so that hasHeader turns false before the removal
                // is reported; with no ads there was no header row to remove.
                this.headerText = text;
                if (!ads.isEmpty()) {
                    notifyItemRemoved(0);
                }
            }
        }
    }

    /**
     * Appends ads not already present, comparing with equals. Pagination reports only the appended
     * range, while any other call rebinds everything without re-animating rows already listed.
     */
    public void addAds(List<Ad> newAds, boolean fromPagination) {
        int from = ads.size();
        for (Ad ad : newAds) {
            // Duplicates are dropped, so the inserted count below is the number actually added,
            // which may be 0.
            if (!ads.contains(ad)) ads.add(ad);
        }
        if (fromPagination) {
            int start = hasHeader() ? from + 1 : from;
            // Example: 10 ads, a header and the divider at 5: from = 10, start = 11, which is at
            // least 5, so the range starts at 12 and its length is ads.size() - 10.
            notifyItemRangeInserted((start >= inlinePosition && inlinePosition != -1) ? start + 1 : start, ads.size() - from);
        } else {
            // Marks every current ad as animated so a full refresh does not replay the entry
            // animation on rows already visible.
            lastAnimatedPosition = ads.size() - 1;
            notifyDataSetChanged();
        }
    }

    public void putNestedAds(int key, List<Ad> ads) {
        nestedAds.put(key, ads);
    }

    /**
     * Resets data, nested carousels, ad views, players and pending scroll before the single full
     * refresh. headerText and inlinePosition are kept, but the header row vanishes with the empty
     * list.
     */
    public void clearAll() {
        lastAnimatedPosition = -1;
        ads.clear();
        nestedAds.clear();
        releaseViews();
        releasePlayers();
        resetPending();
        notifyDataSetChanged();
    }

    /**
     * Destroys each stored DFP view and cleans each in-read view before emptying both maps, so
     * holders bound later create fresh views.
     */
    public void releaseViews() {
        for (PublisherAdView adView : (Collection<PublisherAdView>) bannerViews.values()) {
            adView.destroy();
        }
        bannerViews.clear();
        for (InReadAdView adView : (Collection<InReadAdView>) melsadexViews.values()) {
            adView.clean();
        }
        melsadexViews.clear();
    }

    /**
     * Passes every stored player, including those created through PlayerStore, to ReleaseConsumer,
     * then forgets them all.
     */
    public void releasePlayers() {
        StreamSupport.stream(videoPlayers.values()).forEach(new ReleaseConsumer());
        videoPlayers.clear();
    }

    /**
     * Returns the live backing list, so changes made through it bypass the notify calls.
     */
    public List getAds() {
        return ads;
    }

    /**
     * Builds the distance label from the ad's "dist" fieldset, or returns null when the list is
     * empty or the value is null, empty or the text "null".
     */
    public String getDistanceText(int position) {
        if (!this.ads.isEmpty()) {
            // Removes only the divider row shift, then clamps to the last ad. For example,
            // position 7 with the divider at 3 reads ads[6], and any position past the end reads
            // the last ad.
            Ad ad = this.ads.get(Math.min((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position, this.ads.size() - 1));

            if (ad != null && ad.hasFieldsets() && ad.getFieldsetSanitizedString("dist") != null && !ad.getFieldsetSanitizedString("dist").equals("null") && !ad.getFieldsetSanitizedString("dist").isEmpty()) {
                // Rounds up and formats without decimals in Locale.ROOT, for example "2.3" becomes
                // "< 3" before going into the translated template. A value that is not a number
                // makes Double.valueOf throw.
                return String.format(ResourceStrings.get(R.string.TR_X_KM_DE_TI), String.format(Locale.ROOT, "< %.0f", Math.ceil(Double.valueOf(ad.getFieldsetSanitizedString("dist")))));
            }
        }

        return null;
    }

    public SparseArray getNestedAds() {
        return nestedAds;
    }

    public int getInlinePosition() {
        return inlinePosition;
    }

    /**
     * Adds ad before lastAd, or at the end when lastAd is null. Platinum-plus ads without an
     * anchor go into a nested carousel instead of the flat list.
     */
    public void insertAd(Ad ad, Ad lastAd) {
        if (lastAd == null) {
            if (ad.isFeaturedPlatPlus()) {
                // The first carousel ad creates the list at key 0, which is reported as a new row
                // 0 after the header and divider shifts.
                if (nestedAds.size() == 0) {
                    List<Ad> ads = new LinkedList<>();
                    ads.add(ad);
                    nestedAds.put(0, ads);

                    int sum = hasHeader() ? 0 + 1 : 0;
                    notifyItemInserted((sum >= inlinePosition && inlinePosition != -1) ? sum + 1 : sum);
                } else {
                    int sum = nestedAds.size();
                    ((List<Ad>) nestedAds.get(nestedAds.keyAt(sum - 1))).add(ad);
                    // SparseArray keys are kept ascending, so keyAt(size - 1) is the highest key;
                    // the ad joins that carousel and its row is rebound rather than inserted.
                    sum = hasHeader() ? nestedAds.keyAt(sum - 1) + 1 : nestedAds.keyAt(sum - 1);

                    notifyItemChanged((sum >= inlinePosition && inlinePosition != -1) ? sum + 1 : sum);
                }
            } else {
                // Appended to the flat list; its row is the new last data index plus the header
                // and divider shifts.
                this.ads.add(ad);
                int sum = this.ads.size() - 1;
                sum = hasHeader() ? sum + 1 : sum;
                notifyItemInserted((sum >= inlinePosition && inlinePosition != -1) ? sum + 1 : sum);
            }
        } else {
            int index = this.ads.indexOf(lastAd);

            if (index != -1) {
                // Inserting at lastAd's index moves lastAd one place down, so the new ad shows
                // directly before it.
                this.ads.add(index, ad);
                index = hasHeader() ? index + 1 : index;
                notifyItemInserted((index >= inlinePosition && inlinePosition != -1) ? index + 1 : index);
            } else {
                // When lastAd is not in the flat list, every carousel holding it gets the new ad
                // in front of it, and that carousel's row is rebound.
                for (int i = 0; i < nestedAds.size(); i++) {
                    int key = nestedAds.keyAt(i);
                    List<Ad> ads = (List<Ad>) nestedAds.get(key);
                    int c = ads.indexOf(lastAd);

                    if (c != -1) {
                        ads.add(c, ad);
                        int sum = hasHeader() ? key + 1 : key;
                        sum = (sum >= inlinePosition && inlinePosition != -1) ? sum + 1 : sum;

                        if (nestedAds.size() == 0) {
                            notifyItemInserted(sum);
                        } else {
                            notifyItemChanged(sum);
                        }
                    }
                }
            }
        }
    }

    public boolean isCollapsed() {
        return collapsed;
    }

    /**
     * Runs when isOpenAllowed returns false: the tracker matching listType is rebuilt from the
     * whole list in order, then the detail screen opens for ad. position is the gallery page
     * passed by the click handlers, 0 for holders without a gallery.
     */
    @Override
    public void onAdAction(Ad ad, int position, boolean detail) {
        if (!actions.isOpenAllowed(ad, position, detail)) {
            // listType 1 uses the favorites tracker; any other value uses the general one.
            if (listType == 1) {
                AdTrackerFavorites.getInstance().clear();
            } else {
                AdTracker.getInstance().clear();
            }

            int bp = 0;
            // Plain TYPE_AD entries are tracked one by one. Any other entry whose data index has a
            // carousel list contributes that whole list, appended in order at the current end.
            for (int i = 0; i < ads.size(); i++) {
                Ad listedAd = ads.get(i);

                if (listedAd.getType() == Ad.TYPE_AD) {
                    if (listType == 1) {
                        AdTrackerFavorites.getInstance().add(listedAd);
                    } else {
                        AdTracker.getInstance().add(listedAd);
                    }
                } else {
                    if (nestedAds.get(i) != null) {
                        if (listType == 1) {
                            AdTrackerFavorites.getInstance().addAll(AdTrackerFavorites.getInstance().size(), (List<Ad>) nestedAds.get(i));
                        } else {
                            AdTracker.getInstance().addAll(AdTracker.getInstance().size(), (List<Ad>) nestedAds.get(i));
                        }

                        bp += ((List<Ad>) nestedAds.get(i)).size();
                    }
                }
            }

            // The last argument is always false here; detail is true only for the VR button
            // clicks.
            LaunchUtilsBase.launchAdsListDetailActivity(activity, ad, listType, position, detail, false);
        }
    }

    /**
     * Play requests from the nested carousel go straight to the actions callback.
     */
    @Override
    public void onAdPlay(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    /**
     * One row per flat ad, plus the divider row when inlinePosition is set and there are ads, plus
     * the header. Example: 8 ads, divider at 3, header text set gives 10. Carousel lists add no
     * rows of their own.
     */
    @Override
    public int getItemCount() {
        int len = ads.size();
        len = (inlinePosition != -1 && ads.size() != 0) ? len + 1 : len;
        return hasHeader() ? len + 1 : len;
    }

    /**
     * Chooses a layout by checking, in order: header, divider row, banner-like types, carousel
     * lists, platinum-plus, platinum, then minimized layouts. The header is removed from position
     * before any divider comparison.
     */
    @Override
    public int getItemViewType(int position) {
        if (hasHeader()) {
            if (position == 0) return FEATURED_SHOWCASE_BANNER;
            position -= 1;
        }

        if (ads.size() > 0) {
            // The divider row is matched on the header-adjusted position, before any data is read
            // for it.
            if (inlinePosition == position && inlinePosition != -1) {
                return FEATURED_SIMILAR_ADS;
            }

            // Banner, in-read and info-card types are checked against the unshifted index only
            // above the divider row, or anywhere when there is no divider.
            if (inlinePosition != -1 && position < inlinePosition && ads.get(position).getType() == Ad.TYPE_BANNER) {
                return FEATURED_BANNER;
            }

            if (inlinePosition != -1 && position < inlinePosition && ads.get(position).getType() == Ad.TYPE_BANNER_MELSADEX) {
                return FEATURED_MINIMIZED_BANNER_MELSADEX;
            }

            if (inlinePosition != -1 && position < inlinePosition && ads.get(position).getType() == Ad.TYPE_INFO_CARD) {
                return FEATURED_INFO_CARD;
            }

            if (inlinePosition == -1 && ads.get(position).getType() == Ad.TYPE_BANNER) {
                return FEATURED_BANNER;
            }

            if (inlinePosition == -1 && ads.get(position).getType() == Ad.TYPE_BANNER_MELSADEX) {
                return FEATURED_MINIMIZED_BANNER_MELSADEX;
            }

            if (inlinePosition == -1 && ads.get(position).getType() == Ad.TYPE_INFO_CARD) {
                return FEATURED_INFO_CARD;
            }

            // Looked up with the data index, shifted back past the similar-ads row.
            if (nestedAds.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position) != null && !((List<Ad>) nestedAds.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position)).isEmpty()) {
                return FEATURED_PLAT_PLUS;
            }

            // Platinum-plus ads with fieldsets get the single-ad video/gallery card unless the
            // list is collapsed.
            if ((!collapsed && ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasFieldsets() && ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isFeaturedPlatPlus())) {
                return FEATURED_PLAT_PLUS_CAROUSEL;
            }

            // Platinum ads pick job-offer, job-CV, photo or no-photo layouts in that order, and
            // only while not collapsed.
            if (!collapsed && ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasFieldsets() && ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isFeaturedPlatinium()) {
                if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isJobsOffer()) {
                    return FEATURED_PLAT_JOB_OFFER;
                } else if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isJobsISearch()) {
                    return FEATURED_PLAT_JOB_CV;
                } else if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasImages()) {
                    return FEATURED;
                } else {
                    return FEATURED_NO_PHOTO;
                }
            }

            // Collapsed platinum ads and ordinary ads with fieldsets get the minimized layouts; an
            // ad with fieldsets but no images or description falls through.
            if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasFieldsets()) {
                if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isJobsOffer()) {
                    return FEATURED_MINIMIZED_JOB_OFFER;
                } else if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).isJobsISearch()) {
                    return FEATURED_MINIMIZED_JOB_CV;
                } else if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasImages()) {
                    return FEATURED_MINIMIZED;
                } else if (ads.get((position >= inlinePosition && inlinePosition != -1) ? position - 1 : position).hasDescription()) {
                    return FEATURED_MINIMIZED_NO_PHOTO;
                }
            }

            // Ads without fieldsets, or minimized ads with neither images nor description, get the
            // DFP banner layout and are bound as a banner using getContent() as the ad unit id.
            return FEATURED_BANNER;
        } else {
            // Only reachable with an empty ads list, in which case getItemCount reports at most
            // the divider-free, header-free count of zero.
            return -2;
        }
    }

    /**
     * Converts the row to a data index the same way getItemViewType does, then binds by holder
     * class. Every branch except the header ends in animateEntry.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (hasHeader()) {
            position -= 1;
        }

        // Example: header present and divider at 3: row 5 becomes 4, then 3, so ads[3] is bound.
        if (position >= inlinePosition && inlinePosition != -1) {
            position -= 1;
        }

        // The package-level header holder receives headerText as its ad unit id and returns before
        // tracking and animation.
        if (holder instanceof app.listing.BannerViewHolder) {
            ((app.listing.BannerViewHolder) holder).setAdUnitId(headerText);
            return;
        } else {
            // The divider row has no ad of its own, so it is the only holder that skips the
            // tracking pixel.
            if (!(holder instanceof SimilarAdsViewHolder)) {
                Ad ad = ads.get(position);

                if (ad != null && ad.getBiurl() != null && !ad.getBiurl().isEmpty() && !ad.isBiSent() && !activity.isFinishing()) {
                    // Marked sent before the request starts so that rebinding or scrolling back
                    // never fires the same pixel twice, even if the load fails.
                    ads.get(position).setBiSent(true);

                    // A 1x1, low-priority bitmap load into a throwaway ImageView only makes Glide
                    // issue the request for the tracking URL; nothing is displayed and the memory
                    // cache is bypassed.
                    RequestOptions options = new RequestOptions()
                            .override(1, 1)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .priority(Priority.LOW);

                    Glide
                            .with(activity)
                            .asBitmap()
                            .load(ad.getBiurl())
                            .apply(options)
                            .into(new ImageView(activity));
                }
            }

            if (holder instanceof PlatPlusViewHolder) {
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

                PlatPlusViewHolder vh = (PlatPlusViewHolder) holder;
                // A new nested adapter is built on each bind. Its PlayerStore is keyed by this
                // data index, so its players land in videoPlayers under "index_key" and are
                // released with the rest.
                PlatinumAdAdapter adapter = new PlatinumAdAdapter(activity, config, enabled, this, pageId, new PlayerStore(String.valueOf(position)));
                vh.recyclerView.setAdapter(adapter);

                vh.recyclerView.setNestedScrollingEnabled(false);

                // The carousel's content comes from the nested list at the same data index that
                // made getItemViewType choose this layout.
                adapter.addAds((List<Ad>) nestedAds.get(position));

                // Checked before animateEntry updates lastAnimatedPosition, so the scroll hint
                // runs only on a carousel's first appearance and not on rebinds.
                if (position > lastAnimatedPosition) {
                    scheduleNudges(holder.itemView, vh.recyclerView);
                }
            } else if (holder instanceof AdPlatinumViewHolder) {
                AdPlatinumViewHolder vh = (AdPlatinumViewHolder) holder;
                Ad ad = ads.get(position);

                if (ad.hasMainVideo()) {
                    // One player is kept per data index and reused on rebind, so scrolling back
                    // does not create a new player; only the media item is replaced.
                    ExoPlayer player = (ExoPlayer) videoPlayers.get(String.valueOf(position));

                    if (player == null) {
                        player = Encuentra24Application.getInstanceOrNull().getImageConfig();
                        videoPlayers.put(String.valueOf(position), player);
                    }

                    // Repeat mode 2 is ExoPlayer's repeat-all; the video loops muted and starts
                    // playing as soon as it is prepared.
                    player.setRepeatMode(2);
                    player.setMediaItem(MediaItem.fromUri(ad.getMainVideo()));
                    player.setVolume(0.0F);
                    player.prepare();
                    player.play();

                    int pos = position;
                    vh.bindAd(
                            ad, config, enabled, pageId,
                            () -> AdsListAdapter.this.onPlatPlusVideoAction(ad, pos),
                            player
                    );
                } else {
                    int pos = position;
                    vh.bind(
                            ad, config, enabled, pageId,
                            () -> AdsListAdapter.this.onPlatPlusImageAction(ad, pos)
                    );
                }

                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                vh.itemView.setOnClickListener(view -> {
                    // A card tap opens the detail screen at the gallery page currently shown; the
                    // VR button below does the same with detail set to true.
                    AdsListAdapter.this.onPlatPlusClick(ad, vh, view);
                });
                vh.vrButton.setOnClickListener(view -> {
                    AdsListAdapter.this.onPlatPlusDetailClick(ad, vh, view);
                });

                // Restores the saved gallery page once and clears it so later binds of this index
                // start from the first page.
                if (pendingPosition != 0 && pendingPosition == position) {
                    vh.setCurrentPage(pendingOffset);
                    pendingPosition = 0;
                    pendingOffset = 0;
                }
            } else if (holder instanceof AdPlatinumPhotoViewHolder) {
                AdPlatinumPhotoViewHolder vh = (AdPlatinumPhotoViewHolder) holder;
                Ad ad = ads.get(position);

                if (ad.hasMainVideo()) {
                    ExoPlayer player = (ExoPlayer) videoPlayers.get(String.valueOf(position));

                    if (player == null) {
                        player = Encuentra24Application.getInstanceOrNull().getImageConfig();
                        videoPlayers.put(String.valueOf(position), player);
                    }

                    player.setRepeatMode(2);
                    player.setMediaItem(MediaItem.fromUri(ad.getMainVideo()));
                    player.setVolume(0.0F);
                    player.prepare();
                    player.play();

                    int pos = position;
                    vh.bindAd(
                            ad, config, enabled, pageId,
                            () -> AdsListAdapter.this.onPlatinumVideoAction(ad, pos),
                            player
                    );
                } else {
                    int pos = position;
                    vh.bind(
                            ad, config, enabled, pageId,
                            () -> AdsListAdapter.this.onPlatinumImageAction(ad, pos)
                    );
                }

                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onPlatinumClick(ad, vh, view);
                });
                vh.vrButton.setOnClickListener(view -> {
                    AdsListAdapter.this.onPlatinumDetailClick(ad, vh, view);
                });

                if (pendingPosition != 0 && pendingPosition == position) {
                    // Same one-shot restore as the platinum-plus card, but through showImage and
                    // the photo holder's currentImage.
                    vh.showImage(pendingOffset);
                    pendingPosition = 0;
                    pendingOffset = 0;
                }
            } else if (holder instanceof AdPlatinumNoPhotoViewHolder) {
                // Platinum
                AdPlatinumNoPhotoViewHolder vh = (AdPlatinumNoPhotoViewHolder) holder;
                Ad ad = ads.get(position);
                int boundPosition = position;
                // Action callbacks report the data index, while the row tap below opens the detail
                // screen with page 0.
                vh.bind(ads.get(position), config, enabled, pageId, () -> AdsListAdapter.this.onNoPhotoAction(ad, boundPosition));

                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onNoPhotoClick(ad, view);
                });
            } else if (holder instanceof AdCardHolder) {
                AdCardHolder vh = (AdCardHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), config, enabled, pageId, () -> AdsListAdapter.this.onJobOfferAction(ad, boundPosition));

                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onJobOfferClick(ad, view);
                });
            } else if (holder instanceof AdCardViewHolder) {
                AdCardViewHolder vh = (AdCardViewHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), config, enabled, pageId, () -> AdsListAdapter.this.onJobCvAction(ad, boundPosition));

                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onJobCvClick(ad, view);
                });
            } else if (holder instanceof AdViewHolder) {
                // Minimized Featured Ad with photo/video
                AdViewHolder vh = (AdViewHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), pageId, () -> AdsListAdapter.this.onSmallAction(ad, boundPosition));
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onSmallClick(ad, view);
                });
            } else if (holder instanceof AdDetailsHolder) {
                // Featured Ad with no photo/video
                AdDetailsHolder vh = (AdDetailsHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), pageId, () -> AdsListAdapter.this.onSmallNoPhotoAction(ad, boundPosition));
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onSmallNoPhotoClick(ad, view);
                });
            } else if (holder instanceof AdPhotoHolder) {
                // Minimized Job offer ad
                AdPhotoHolder vh = (AdPhotoHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), pageId, () -> AdsListAdapter.this.onSmallJobOfferAction(ad, boundPosition));
                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onSmallJobOfferClick(ad, view);
                });
            } else if (holder instanceof AdSmallJobCvViewHolder) {
                AdSmallJobCvViewHolder vh = (AdSmallJobCvViewHolder) holder;
                Ad ad = ads.get(position);

                int boundPosition = position;
                vh.bind(ads.get(position), pageId, () -> AdsListAdapter.this.onSmallJobCvAction(ad, boundPosition));

                vh.itemView.setOnClickListener(view -> {
                    AdsListAdapter.this.onSmallJobCvClick(ad, view);
                });
            } else if (holder instanceof SimilarAdsViewHolder) {
                SimilarAdsViewHolder vh = (SimilarAdsViewHolder) holder;
                ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

                vh.title.setText(ResourceStrings.get(R.string.TR_RESULTADOS_SIMILARES));
            } else if (holder instanceof BannerViewHolder) {
                BannerViewHolder vh = (BannerViewHolder) holder;
                Ad ad = ads.get(position);

                if (ad != null) {
                    ViewGroup container = (ViewGroup) vh.itemView;
                    // The container is emptied first, so the recycled row shows nothing until the
                    // new banner loads.
                    container.removeAllViews();

                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

                    // A fresh DFP view is made on each bind; getContent() holds the ad unit id and
                    // any of the listed sizes may be served.
                    vh.adView = new PublisherAdView(holder.itemView.getContext());
                    vh.adView.setAdUnitId(ad.getContent());
                    vh.adView.setAdSizes(
                            AdSize.BANNER,
                            AdSize.LARGE_BANNER,
                            AdSize.MEDIUM_RECTANGLE,
                            AdSize.FULL_BANNER,
                            AdSize.LEADERBOARD,
                            AdSize.SMART_BANNER
                    );

                    // The view is added to the container only after a successful load, and a
                    // failed load leaves the row empty.
                    vh.adView.setAdListener(new AdListener() {
                        @Override
                        public void onAdFailedToLoad(int adErrorCode) {
                            super.onAdFailedToLoad(adErrorCode);

                            String errorMessage;

                            container.removeAllViews();

                            // Maps the DFP error codes 0 to 3 to readable text for the log; other
                            // codes log an empty message.
                            switch (adErrorCode) {
                                case 0:
                                    errorMessage = "Internal error";
                                    break;
                                case 1:
                                    errorMessage = "Invalid request";
                                    break;
                                case 2:
                                    errorMessage = "Network Error";
                                    break;
                                case 3:
                                    errorMessage = "No fill";
                                    break;
                                default:
                                    errorMessage = "";
                            }

                            Log.e("ListAdsAdapter", "Position: " + vh.getBindingAdapterPosition() + " - " + errorMessage);
                        }

                        @Override
                        public void onAdLoaded() {
                            container.removeAllViews();
                            container.addView(vh.adView);
                        }
                    });

                    vh.adView.loadAd(new PublisherAdRequest.Builder().build());
                    // Destroys a view left from an earlier bind of the same data index so that
                    // only one live banner exists per index.
                    PublisherAdView previous = (PublisherAdView) bannerViews.put(position, vh.adView);
                    if (previous != null) {
                        previous.destroy();
                    }
                }
            } else if (holder instanceof MelsadexViewHolder) {
                MelsadexViewHolder vh = (MelsadexViewHolder) holder;
                Ad ad = ads.get(position);

                // Rows whose content is empty are left as they are; the content must parse as an
                // integer placement id or Integer.parseInt throws.
                if (ad != null && !ad.getContent().isEmpty()) {
                    ViewGroup container = (ViewGroup) vh.itemView;
                    container.removeAllViews();

                    ((StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams()).setFullSpan(true);

                    InReadAdPlacement placement = MelsadexSDK.INSTANCE.createInReadPlacement(
                            holder.itemView.getContext(),
                            Integer.parseInt(ad.getContent()),
                            new AdPlacementSettings.Builder()
                                    .build()
                    );

                    int boundPosition = position;
                    placement.requestAd(new AdRequestSettings.Builder()
                                    .pageSlotUrl("https://listings.example/")
                                    .build(),
                            new InReadAdListener() {
                                @Override
                                public void adOpportunityTrackerView(AdOpportunityTrackerView adOpportunityTrackerView) {
                                    // The opportunity tracker view is added to the container
                                    // before the ad arrives; a received ad replaces it.
                                    container.addView(adOpportunityTrackerView);
                                }

                                @Override
                                public void onAdClicked() {/* Do Nothing */}

                                @Override
                                public void onAdClosed() {/* Do Nothing */}

                                @Override
                                public void onAdCollapsedFromFullscreen() {/* Do Nothing */}

                                @Override
                                public void onAdExpandedToFullscreen() {/* Do Nothing */}

                                @Override
                                public void onAdImpression() {/* Do Nothing */}

                                @Override
                                public void onAdRatioUpdate(AdRatio adRatio) {/* Do Nothing */}

                                @Override
                                public void onAdReceived(InReadAdView inReadAdView, AdRatio adRatio) {
                                    container.removeAllViews();
                                    container.addView(inReadAdView);

                                    // Kept so releaseViews can clean it; a later ad for the same
                                    // index replaces the map entry without cleaning the earlier
                                    // view.
                                    melsadexViews.put(boundPosition, inReadAdView);
                                }

                                @Override
                                public void onAdError(int i, String s) {/* Do Nothing */}

                                @Override
                                public void onFailToReceiveAd(String errorMessage) {
                                    // A failed request leaves the row empty and logs the holder's
                                    // current adapter position.
                                    container.removeAllViews();
                                    Log.e("ListAdsAdapter", "Position: " + holder.getBindingAdapterPosition() + " - " + errorMessage);
                                }
                            });
                }
            } else if (holder instanceof InfoCardViewHolder) {
                InfoCardViewHolder vh = (InfoCardViewHolder) holder;
                Ad ad = ads.get(position);

                // The ad's content is used as the URL of the HTML to show.
                loadInfoCard(ad.getContent(), vh.webView);
            }
        }

        // Reached by every holder except the header, including rows that bound nothing.
        animateEntry(holder.itemView, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final @NonNull ViewGroup parent, int viewType) {
        if (viewType == FEATURED_PLAT_PLUS) {
            return new PlatPlusViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_plat_plus_ad_list, parent, false)
            );
        } else if (viewType == FEATURED_PLAT_PLUS_CAROUSEL) {
            return new AdPlatinumViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_platinum_plus, parent, false)
            );
        } else if (viewType == FEATURED) {
            // Platinum
            return new AdPlatinumPhotoViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_platinum, parent, false)
            );
        } else if (viewType == FEATURED_NO_PHOTO) {
            // Platinum
            return new AdPlatinumNoPhotoViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_platinum_no_photo, parent, false)
            );
        } else if (viewType == FEATURED_PLAT_JOB_OFFER) {
            return new AdCardHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_platinum_job_offer, parent, false)
            );
        } else if (viewType == FEATURED_PLAT_JOB_CV) {
            return new AdCardViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_platinum_job_cv, parent, false)
            );
        } else if (viewType == FEATURED_MINIMIZED) {
            return new AdViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_small, parent, false)
            );
        } else if (viewType == FEATURED_MINIMIZED_NO_PHOTO) {
            return new AdDetailsHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_small_no_photo, parent, false)
            );
        } else if (viewType == FEATURED_MINIMIZED_JOB_OFFER) {
            return new AdPhotoHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_small_job_offer, parent, false)
            );
        } else if (viewType == FEATURED_MINIMIZED_JOB_CV) {
            return new AdSmallJobCvViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_small_job_cv, parent, false)
            );
        } else if (viewType == FEATURED_SIMILAR_ADS) {
            return new SimilarAdsViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_similar_ads, parent, false)
            );
        } else if (viewType == FEATURED_BANNER) {
            return new BannerViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_banner_dfp, parent, false)
            );
        } else if (viewType == FEATURED_MINIMIZED_BANNER_MELSADEX) {
            return new MelsadexViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_banner_melsadex, parent, false)
            );
        } else if (viewType == FEATURED_INFO_CARD) {
            return new InfoCardViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_infocard, parent, false)
            );
        } else if (viewType == FEATURED_SHOWCASE_BANNER) {
            // The header uses the package-level BannerViewHolder built from a data-binding layout,
            // not the inner DFP holder of the same simple name.
            return new app.listing.BannerViewHolder((AdUnitBinding) DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_list_showcase_banner, parent, false));
        } else {
            return new BannerViewHolder(
                    LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.item_ad_banner_dfp, parent, false)
            );
        }
    }

    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            if (bannerViewHolder.adView != null) {
                bannerViewHolder.adView.resume();
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops any entry animation so the detached view is not reused mid-animation, and pauses
        // the DFP view while it is off screen.
        holder.itemView.clearAnimation();

        if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

            if (bannerViewHolder.adView != null) {
                bannerViewHolder.adView.pause();
            }
        }

        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Fetches the HTML through the content service with a day-long cache, then loads it into the
     * WebView on the UI thread; errors and non-OK responses leave the WebView unchanged.
     */
    public void loadInfoCard(String url, WebView webView) {
        NetworkService service = new NetworkService(new ContentDataSource());
        service.setCacheTtl(1000 * 60 * 60 * 24); // 24 hours
        service.execute(new ContentRequest(url), new ResponseCallback() {
            @Override
            public void onCallObtained(String tag, ApiResponse response) {
                if (response.isOk() && response instanceof ContentResponse) {
                    activity.runOnUiThread(() -> {
                        // An empty base URL and explicit UTF-8 type are used, with no history URL.
                        webView.loadDataWithBaseURL("", ((ContentResponse) response).getHtml(), "text/html; charset=utf-8", null, null);
                    });
                }
            }

            @Override
            public void onError(ServiceError error) {/* Do nothing */}
        });
    }

    /**
     * Rebinds the row that shows the given ad id: the first flat match wins and returns. Otherwise
     * every carousel holding that id is rebound.
     */
    public void notifyAdChanged(long adId) {
        for (int i = 0; i < ads.size(); i++) {
            Ad ad = ads.get(i);

            if (ad != null && adId == ad.getId()) {
                i = hasHeader() ? i + 1 : i;

                if (i >= inlinePosition && inlinePosition != -1) {
                    i = i + 1;
                }

                notifyItemChanged(i);

                return;
            }
        }

        // Only reached when no flat ad has the id; each carousel row is computed from its key with
        // the same header and divider shifts.
        for (int j = 0; j < nestedAds.size(); j++) {
            int key = nestedAds.keyAt(j);
            List<Ad> ads = (List<Ad>) nestedAds.get(key);

            for (int i = 0; i < ads.size(); i++) {
                Ad ad = ads.get(i);

                if (ad != null && adId == ad.getId()) {
                    int row = hasHeader() ? key + 1 : key;
                    notifyItemChanged((row >= inlinePosition && inlinePosition != -1) ? row + 1 : row);
                }
            }
        }
    }

    /**
     * Removes ad and returns the ad that now follows it, or null. Flat removals drop a row, while
     * carousel removals only rebind the carousel row.
     */
    public Ad removeAd(Ad ad) {
        int index = ads.indexOf(ad);

        if (index != -1) {
            ads.remove(index);

            // After removal the following ad has slid into the old index, so reading that index
            // gives the next ad; the last ad yields null.
            Ad nextAd = index < ads.size() ? ads.get(index) : null;
            index = hasHeader() ? index + 1 : index;
            notifyItemRemoved((index >= inlinePosition && inlinePosition != -1) ? index + 1 : index);

            return nextAd;
        } else {
            for (int i = 0; i < nestedAds.size(); i++) {
                int key = nestedAds.keyAt(i);
                List<Ad> ads = (List<Ad>) nestedAds.get(key);
                int j = ads.indexOf(ad);

                if (j != -1) {
                    ads.remove(j);

                    // Only the first carousel containing the ad is changed, and the returned ad is
                    // its new neighbour inside that carousel.
                    Ad nextAd = j < ads.size() ? ads.get(j) : null;
                    i = hasHeader() ? key + 1 : key;
                    i = (i >= inlinePosition && inlinePosition != -1) ? i + 1 : i;

                    if (nestedAds.size() == 0) {
                        notifyItemRemoved(i);
                    } else {
                        notifyItemChanged(i);
                    }

                    return nextAd;
                }
            }
        }

        return null;
    }

    /**
     * Only affects which tracker later taps rebuild.
     */
    public void setListType(int listType) {
        this.listType = listType;
    }

    /**
     * Horizontal carousel row: a pager snap settles on one card per swipe, and the circle
     * indicator decoration draws the page dots. The title is set once when the holder is created.
     */
    static class PlatPlusViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;
        private final RecyclerView recyclerView;
        @NonNull
        private final LinearLayoutManager layoutManager;

        PlatPlusViewHolder(View view) {
            super(view);

            title = view.findViewById(R.id.tv_recommendations);
            title.setText(ResourceStrings.get(R.string.TR_RECOMENDACIONES));

            recyclerView = view.findViewById(R.id.recycler_plat_plus_ads);
            recyclerView.setHasFixedSize(false);
            layoutManager = new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.addItemDecoration(new CirclePagerIndicatorDecoration.Builder().build());

            new PagerSnapHelper().attachToRecyclerView(recyclerView);
        }
    }

    static class SimilarAdsViewHolder extends RecyclerView.ViewHolder {
        private final TextView title;

        SimilarAdsViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.tv_similar_ads);
        }
    }

    /**
     * Holds the DFP view made at bind time so attach and detach can resume and pause it; null
     * until the first bind.
     */
    static class BannerViewHolder extends RecyclerView.ViewHolder {
        private PublisherAdView adView = null;

        BannerViewHolder(View view) {
            super(view);
        }
    }

    static class MelsadexViewHolder extends RecyclerView.ViewHolder {
        MelsadexViewHolder(View view) {
            super(view);
        }
    }

    /**
     * The WebView gets UTF-8 as default encoding, a transparent background over the row and
     * software rendering.
     */
    static class InfoCardViewHolder extends RecyclerView.ViewHolder {
        private final WebView webView;

        InfoCardViewHolder(View view) {
            super(view);

            webView = view.findViewById(R.id.wv_infocard);
            webView.getSettings().setDefaultTextEncodingName("utf-8");
            webView.setBackgroundColor(Color.TRANSPARENT);
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
    }

    /**
     * Callbacks supplied by the screen: isOpenAllowed is checked on every tap, and onAdAction
     * receives every play or action request.
     */
    public interface AdActions {
        boolean isOpenAllowed(Ad ad, int position, boolean detail);

        void onAdAction(Ad ad, int position);
    }

    /**
     * Lets a nested carousel create and find players in this adapter's videoPlayers under
     * "pageKey_key" names, for example "3_1", so releasePlayers frees them together with the
     * list's own players.
     */
    public class PlayerStore {
        private final String pageKey;

        public PlayerStore(String pageKey) {
            this.pageKey = pageKey;
        }

        /**
         * Always creates and stores a new player, replacing any earlier one under the same key
         * without releasing it.
         */
        public ExoPlayer createPlayer(String key) {
            ExoPlayer player = Encuentra24Application.getInstanceOrNull().getImageConfig();
            videoPlayers.put(MessageFormat.format("{0}_{1}", pageKey, key), player);

            return player;
        }

        public ExoPlayer getPlayer(String key) {
            return (ExoPlayer) videoPlayers.get(MessageFormat.format("{0}_{1}", pageKey, key));
        }
    }

    /**
     * The action callbacks below pass the bound data index through to the screen's actions
     * unchanged.
     */
    private void onPlatPlusVideoAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onPlatPlusImageAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onJobOfferAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    /**
     * Holders without a gallery open the detail screen at page 0 and never in detail mode.
     */
    private void onJobOfferClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onJobCvAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onJobCvClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onSmallAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onSmallClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onSmallNoPhotoAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onSmallNoPhotoClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onSmallJobOfferAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onSmallJobOfferClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onPlatPlusClick(Ad ad, AdPlatinumViewHolder vh, View view) {
        // Uses the card's current page at tap time, so the detail screen opens on the photo the
        // user was looking at.
        onAdAction(ad, vh.currentPage, false);
    }

    private void onSmallJobCvAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onSmallJobCvClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    private void onPlatPlusDetailClick(Ad ad, AdPlatinumViewHolder vh, View view) {
        onAdAction(ad, vh.currentPage, true);
    }

    private void onPlatinumVideoAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onPlatinumImageAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onPlatinumClick(Ad ad, AdPlatinumPhotoViewHolder vh, View view) {
        onAdAction(ad, vh.currentImage, false);
    }

    private void onPlatinumDetailClick(Ad ad, AdPlatinumPhotoViewHolder vh, View view) {
        onAdAction(ad, vh.currentImage, true);
    }

    private void onNoPhotoAction(Ad ad, int position) {
        actions.onAdAction(ad, position);
    }

    private void onNoPhotoClick(Ad ad, View view) {
        onAdAction(ad, 0, false);
    }

    /**
     * Each nudge scrolls the carousel right by a fixed number of density-independent pixels with a
     * decelerating curve.
     */
    private void nudgeFirstScroll(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(DimensionUtils.dpToPx(activity, 150), 0, new DecelerateInterpolator());
    }

    private void nudgeSecondScroll(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(DimensionUtils.dpToPx(activity, 90), 0, new DecelerateInterpolator());
    }

    private void nudgeThirdScroll(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(DimensionUtils.dpToPx(activity, 150), 0, new DecelerateInterpolator());
    }

    private void nudgeFourthScroll(RecyclerView recyclerView) {
        recyclerView.smoothScrollBy(DimensionUtils.dpToPx(activity, 90), 0, new DecelerateInterpolator());
    }

    /**
     * Posts four scroll hints on the row's view: 150dp at 1.75 s, 90dp at 3.0 s, 150dp at 15.0 s
     * and 90dp at 16.25 s after binding.
     */
    private void scheduleNudges(View view, RecyclerView recyclerView) {
        view.postDelayed(() -> nudgeFirstScroll(recyclerView), 1750);
        view.postDelayed(() -> nudgeSecondScroll(recyclerView), 1750 + 1250);
        view.postDelayed(() -> nudgeThirdScroll(recyclerView), 1750 + 1250 + 12000);
        view.postDelayed(() -> nudgeFourthScroll(recyclerView), 1750 + 1250 + 12000 + 1250);
    }
}
