/*
 * Singleton that preloads six listing ad banners and places them into list rows at fixed positions
 * 6, 12, 18, 24, 30 and 36. preloadBanner builds each slot's ad view once, wraps it in a centered
 * container and requests an ad; the slots at 12 and 24 use fluid publisher ads and the others use
 * medium-rectangle banners. injectAd then swaps a row's content for the matching container when
 * that slot has been loaded. The slot position, container, view and loaded flag fields are shared
 * state between these calls, and detach resets them all so the next preload builds fresh views.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.oblera.scm.nextgenapp.AdvertisementSingleton;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

public class YapoBannersController extends AdvertisementController {

    /**
     * Row positions where each banner slot is injected; a row matches at most one slot because the
     * values differ.
     */
    private Integer positionNtiveBanner6  = 6;
    private Integer positionNtiveBanner12 = 12;
    private Integer positionNtiveBanner18 = 18;
    private Integer positionNtiveBanner24 = 24;
    private Integer positionNtiveBanner30 = 30;
    private Integer positionNtiveBanner36 = 36;

    private View adContainer6;
    private View adContainer12;
    private View adContainer18;
    private View adContainer24;
    private View adContainer30;
    private View adContainer36;

    /**
     * Slots 12 and 24 hold publisher views so they can use fluid sizing; the rest are standard
     * banner views.
     */
    private AdView adViewBanner6;
    private PublisherAdView adViewBanner12;
    private AdView adViewBanner18;
    private PublisherAdView adViewBanner24;
    private AdView adViewBanner30;
    private AdView adViewBanner36;

    /**
     * Set as soon as a slot's request is issued, not when the ad finishes loading; it guards
     * against rebuilding the slot and enables injection.
     */
    private boolean adLoaded6 = false;
    private boolean adLoaded12 = false;
    private boolean adLoaded18 = false;
    private boolean adLoaded24 = false;
    private boolean adLoaded30 = false;
    private boolean adLoaded36 = false;

    private static YapoBannersController instance;

    /**
     * Private so the single shared instance comes only from getInstance; it passes false to the
     * inherited setBannerInGrid.
     */
    private YapoBannersController() {
        setBannerInGrid(false);
    }

    public static YapoBannersController getInstance() {
        // Lazily created on first call and kept for the life of the process.
        if (instance == null) {
            instance = new YapoBannersController();
        }
        return instance;
    }

    @Override
    public void injectAd(Context context, TypedViewHolder holder, DbCategoryNode node, RegionPathApiModel regionPathApiModel, int position) {
        // Ad Native banners position depending on if they are over a list or a gallery
        if (!AdvertisementSingleton.getInstance().isGallery()) {
            // When the list is not in gallery mode, the positions are set to the default multiples
            // of six.
            positionNtiveBanner6 = 6;
            positionNtiveBanner12 = 12;
            positionNtiveBanner18 = 18;
            positionNtiveBanner24 = 24;
            positionNtiveBanner30 = 30;
            positionNtiveBanner36 = 36;
        }

        if (position == positionNtiveBanner6 && adLoaded6) {
            // The row shows the slot's container only if its flag is set; otherwise the holder
            // keeps its normal content.
            holder.setContentView(adContainer6);
        }
        if (position == positionNtiveBanner12 && adLoaded12) {
            holder.setContentView(adContainer12);
        }
        if (position == positionNtiveBanner18 && adLoaded18) {
            holder.setContentView(adContainer18);
        }
        if (position == positionNtiveBanner24 && adLoaded24) {
            holder.setContentView(adContainer24);
        }
        if (position == positionNtiveBanner30 && adLoaded30) {
            holder.setContentView(adContainer30);
        }
        if (position == positionNtiveBanner36 && adLoaded36) {
            holder.setContentView(adContainer36);
        }
    }

    @Override
    public void preloadBanner(Context context, DbCategoryNode node, RegionPathApiModel regionPathApiModel) {
        // Returns early once every slot is requested, so repeated calls do no work until detach
        // clears the flags.
        if (adLoaded6 && adLoaded12 && adLoaded18 && adLoaded24 && adLoaded30 && adLoaded36) { return; }

        if (!adLoaded6) {
            // Each slot gets a new view bound to the given context, with its ad unit id read from
            // string resources.
            adViewBanner6 = new AdView(context);
            adViewBanner6.setAdUnitId(context.getString(R.string.dfp_listing_6_prod_ad_unit_id));

            adContainer6 = getAdContainer(context, adViewBanner6);
            loadBanner(adViewBanner6);
            adLoaded6 = true;
        }
        if (!adLoaded12) {
            adViewBanner12 = new PublisherAdView(context);
            adViewBanner12.setAdUnitId(context.getString(R.string.dfp_listing_12_prod_ad_unit_id));

            adContainer12 = getAdContainer(context, adViewBanner12);
            loadNativeBanner(adViewBanner12);
            adLoaded12 = true;
        }
        if (!adLoaded18) {
            adViewBanner18 = new AdView(context);
            adViewBanner18.setAdUnitId(context.getString(R.string.dfp_listing_18_prod_ad_unit_id));

            adContainer18 = getAdContainer(context, adViewBanner18);
            loadBanner(adViewBanner18);
            adLoaded18 = true;
        }
        if (!adLoaded24) {
            adViewBanner24 = new PublisherAdView(context);
            adViewBanner24.setAdUnitId(context.getString(R.string.dfp_listing_24_prod_ad_unit_id));

            adContainer24 = getAdContainer(context, adViewBanner24);
            loadNativeBanner(adViewBanner24);
            adLoaded24 = true;
        }
        if (!adLoaded30) {
            adViewBanner30 = new AdView(context);
            adViewBanner30.setAdUnitId(context.getString(R.string.dfp_listing_30_prod_ad_unit_id));

            adContainer30 = getAdContainer(context, adViewBanner30);
            loadBanner(adViewBanner30);
            adLoaded30 = true;
        }
        if (!adLoaded36) {
            adViewBanner36 = new AdView(context);
            adViewBanner36.setAdUnitId(context.getString(R.string.dfp_listing_36_prod_ad_unit_id));

            adContainer36 = getAdContainer(context, adViewBanner36);
            loadBanner(adViewBanner36);
            adLoaded36 = true;
        }
    }

    private void loadBanner(AdView adView) {
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void loadNativeBanner(PublisherAdView adView) {
        // FLUID lets the publisher ad set its own height to fit the row width.
        adView.setAdSizes(AdSize.FLUID);
        PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private View getAdContainer(Context context, View adContent) {
        LinearLayout adLayout = new LinearLayout(context);
        // A null view gives an empty container without layout parameters.
        if (adContent == null) { return adLayout; }

        // The container fills the row width, wraps the ad's height and centers it horizontally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adLayout.setLayoutParams(params);
        adLayout.setGravity(Gravity.CENTER_HORIZONTAL);

        // An ad view can have only one parent, so it is removed from any earlier container first;
        // the cast assumes that parent is a LinearLayout.
        if (adContent.getParent() != null) {
            LinearLayout adContentParent = (LinearLayout) adContent.getParent();
            adContentParent.removeView(adContent);
        }
        adLayout.addView(adContent);

        return adLayout;
    }

    @Override
    public void detach() {
        super.detach();
        // Dropping the views and clearing the flags lets the next preloadBanner call rebuild all
        // six slots with a new context.
        adContainer6 = null;
        adContainer12 = null;
        adContainer18 = null;
        adContainer24 = null;
        adContainer30 = null;
        adContainer36 = null;
        adViewBanner6 = null;
        adViewBanner12 = null;
        adViewBanner18 = null;
        adViewBanner24 = null;
        adViewBanner30 = null;
        adViewBanner36 = null;
        adLoaded6 = false;
        adLoaded12 = false;
        adLoaded18 = false;
        adLoaded24 = false;
        adLoaded30 = false;
        adLoaded36 = false;
    }
}
