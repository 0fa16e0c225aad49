/*
 * Holds on/off flags for where ad banners may appear and defines empty ad hooks for subclasses to
 * override. `isBannerInListing()` combines two separate pieces of state, the listing flag and the
 * attach/detach state, so both must be set for it to report true. `preloadBanner` and the four
 * `injectAd` overloads do nothing here. `isDisplayBannerInAdView()` ignores the stored ad-view
 * flag.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.Context;
import android.view.ViewGroup;

import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.ui.holders.TypedViewHolder;

/**
 * Default implementation of the Advertisement controller.
 */

public abstract class AdvertisementController {

    public static final int BANNER_POSITION_6 = 6;
    public static final int BANNER_POSITION_12 = 12;
    public static final int BANNER_POSITION_18 = 18;
    public static final int BANNER_POSITION_24 = 24;
    public static final int BANNER_POSITION_30 = 30;
    public static final int BANNER_POSITION_36 = 36;

    private boolean bannerInGrid;
    private boolean bannerInAdView;

    /**
     * Starts false and changes only through `attach()` and `detach()`, so a listing banner counts
     * as present only after `attach()` has been called.
     */
    private boolean attached;

    /**
     * Protected so subclasses can read or set it directly, bypassing `setListingBanner`; defaults
     * to false.
     */
    protected boolean listing_banner = false;

    //if we have a banner enabled, and we the banner of the listing is attached
    public boolean isBannerInListing() {
        return listing_banner && attached;
    }

    public void setListingBanner(boolean banner) {
        this.listing_banner = banner;
    }

    public void detach() {
        attached = false;
    }

    public void attach() {
        attached = true;
    }


    public boolean isBannerInGrid() {
        return bannerInGrid;
    }

    public void setBannerInGrid(boolean banner) {
        this.bannerInGrid = banner;
    }

    public boolean isBannerInAdView() {
        return bannerInAdView;
    }

    /**
     * Returns false whatever `bannerInAdView` holds; a subclass must override it for the flag set
     * by `setBannerInAdView` to have any effect here.
     */
    public boolean isDisplayBannerInAdView() {
        return false;
    }

    public void setBannerInAdView(boolean banner) {
        this.bannerInAdView = banner;
    }


    /**
     * Empty in this class, so calling it without a subclass override loads nothing.
     */
    public void preloadBanner(final Context context,
                              final DbCategoryNode catNodeSelected,
                              final RegionPathApiModel regionSelected) {
    }

    /**
     * The four `injectAd` overloads differ only in target and inputs: a holder with a list
     * position, a container with category and region, a container with a ready `Ad`, and a holder
     * without a position. All are no-ops here.
     */
    public void injectAd(final Context ctx,
                         final TypedViewHolder mTypedHolder, DbCategoryNode catNodeSelected,
                         RegionPathApiModel regionSelected, int position) {

    }

    public void injectAd(final Context context, ViewGroup container, DbCategoryNode catNodeSelected,
                         RegionPathApiModel regionSelected) {

    }

    public void injectAd(final Context context, ViewGroup container, Ad ad) {}

    public void injectAd(final Context ctx,
                         final TypedViewHolder mTypedHolder, DbCategoryNode catNodeSelected,
                         RegionPathApiModel regionSelected) {

    }
}
