/*
 * Supplies this site's values for the settings SiteConfigAbstract declares: API URLs, keystore
 * data, form limits, location keys, image sizes and feature switches. Both staging URL getters
 * fall back to the production URL, so every server number resolves to the same address. Each array
 * and list getter builds a new instance on every call, so a caller that changes what it gets does
 * not affect later calls.
 */
package com.oblera.scm.nextgenapp.config;

import android.content.Context;
import android.util.Pair;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdStatistics;

import java.util.LinkedList;

/**
 * The site's configuration. The API URL comes from the system property "milkyway.api.url" (a
 * test or the start command points it at the stub server on this machine), else the
 * placeholder URL the code names. The site's keystores are not in this tree: no client or
 * trust store is given, so requests use the platform's trust.
 */
public class SiteConfig extends SiteConfigAbstract {

    public static final String API_URL_PROPERTY = "milkyway.api.url";
    static final String DEFAULT_API_URL = "https://apps.marketplace.example/api";

    @Override
    protected int getSocialAuthentication() {
        return FACEBOOK_AUTH;
    }

    @Override
    String getProductionApiUrl() {
        // The property is read on each call, so setting it after startup takes effect on the next
        // URL lookup.
        return System.getProperty(API_URL_PROPERTY, DEFAULT_API_URL);
    }

    @Override
    String getStagingApiUrl() {
        return getStagingApiUrl(1);
    }

    @Override
    String getStagingApiUrl(int server) {
        // The server number is ignored, and the no-argument getter passes 1, which gives the same
        // result.
        return getProductionApiUrl();
    }

    @Override
    Pair<Integer, String> getStagingKeyStoreClientResourceAndPassword() {
        return null;
    }

    @Override
    Pair<Integer, String> getProductionKeyStoreClientResourceAndPassword() {
        return null;
    }

    @Override
    Pair<Integer, String> getProductionKeyStoreServerResourceAndPassword() {
        return null;
    }

    @Override
    Pair<Integer, String> getStagingKeyStoreServerResourceAndPassword() {
        return null;
    }

    @Override
    String getKeystoreStagingPairPassword() {
        return null;
    }

    @Override
    public String getKeystoreProductionPairPassword() {
        return null;
    }

    @Override
    public String getKeystoreClientProductionPassword() {
        return "CLIENT_KEYSTORE_PASSWORD"; // the password of res/raw/client.bks, as SSLConfig has it
    }

    @Override
    public String getKeystoreServerProductionPassword() {
        return "SERVER_KEYSTORE_PASSWORD"; // the password of res/raw/server.bks, as SSLConfig has it
    }

    @Override
    public String getPhonePrefix() {
        // The calling prefix is given as bare digits, with no plus sign.
        return "56";
    }

    @Override
    public boolean isCategoryEditionEnabled() {
        return true;
    }

    @Override
    public boolean showReplyToAdLegalCheckbox() {
        return false;
    }

    @Override
    public String getDefaultListViewMode() {
        return "LIST";
    }

    @Override
    public String getAdInsertionRequiredParameterSuffix() {
        return " *";
    }

    @Override
    public AdStatistics.AdStatisticsPeriod getAdStatisticsPeriod() {
        return AdStatistics.AdStatisticsPeriod.TOTAL;
    }

    @Override
    public String[] getAdInsertionRequiredAccountFields() {
        return new String[]{"name", "phone"};
    }

    @Override
    public String[] getAdInsertionRequiredStaticFields() {
        return new String[]{"category", "region", "subject", "body"};
    }

    @Override
    public String[] getAdDetailsLocationKeys() {
        return new String[]{"region", "commune"};
    }

    @Override
    public int getTitleMaximumLength() {
        // Title length bounds are 2 to 50. The description bounds below are 10 to 4000.
        return 50;
    }

    @Override
    public int getTitleMinimumLength() {
        return 2;
    }

    @Override
    public int getDescriptionMaximumLength() {
        return 4000;
    }

    @Override
    public int getDescriptionMinimumLength() {
        return 10;
    }

    @Override
    public String getAdInsertNotAllowedWords() {
        return "$^"; // matches no title (an empty pattern would match every one)
    }

    @Override
    public String[] getListingLocationKeys() {
        return new String[]{"region", "commune"};
    }

    @Override
    public String[] getSupportedLanguages() {
        return new String[]{"es"};
    }

    @Override
    public ApiVersion getApiVersion() {
        return ApiVersion.API_VERSION_1;
    }

    @Override
    public boolean isRateAppEnabledOnAdDeletion() {
        return false;
    }

    @Override
    public Pair<String, String> getShareAdSubjectAndBody(Context context, Ad ad) {
        // The subject is the ad's subject, and the body puts the share URL on the next line:
        // subject "Bike" with URL u gives body "Bike\nu". The ad must not be null.
        return new Pair<>(ad.subject, ad.subject + "\n" + ad.shareUrl);
    }

    @Override
    public int getDefaultMaxImagesPerAd() {
        return 6;
    }

    @Override
    public LinkedList<Pair<Integer, String>> getOrderedImageSizes() {
        // The sizes are added smallest first (100 thumbs, 320 images, 1024 large), and the
        // LinkedList keeps that insertion order.
        LinkedList<Pair<Integer, String>> sizes = new LinkedList<>();
        sizes.add(new Pair<>(100, "thumbs"));
        sizes.add(new Pair<>(320, "images"));
        sizes.add(new Pair<>(1024, "large"));
        return sizes;
    }

    @Override
    public String[] getUpSellingCategoryRestrictions() {
        // An empty array, so the restriction list has no categories.
        return new String[0];
    }

    @Override
    public int getAccountPasswordMinimumLength() {
        return 6;
    }

    @Override
    public String getZipCodeRegex() {
        // Null means no zip code pattern is configured for this site.
        return null;
    }
}
