/*
 * Holds three process-wide flags in one eagerly created instance: whether a gallery is shown, and
 * whether a first and a last banner were added. All three start false. Callers reach the shared
 * state through getInstance and change it only through the plain setters, so a change made by one
 * caller is seen by every other.
 */
package com.oblera.scm.nextgenapp;

public class AdvertisementSingleton {
    /**
     * Created when the class loads; the private constructor stops other code from making a second
     * instance.
     */
    private static final AdvertisementSingleton INSTANCE = new AdvertisementSingleton();
    private boolean isFirstBannerAdded = false;
    private boolean isGallery = false;
    private boolean isLastBannerAdded = false;

    private AdvertisementSingleton() {
    }

    public static AdvertisementSingleton getInstance() {
        return INSTANCE;
    }

    public boolean isGallery() {
        return this.isGallery;
    }

    public void setGallery(boolean gallery) {
        this.isGallery = gallery;
    }

    public boolean isFirstBannerAdded() {
        return this.isFirstBannerAdded;
    }

    public void setFirstBanner(boolean firstBanner) {
        this.isFirstBannerAdded = firstBanner;
    }

    public boolean isLastBannerAdded() {
        return this.isLastBannerAdded;
    }

    public void setLastBanner(boolean lastBanner) {
        this.isLastBannerAdded = lastBanner;
    }
}
