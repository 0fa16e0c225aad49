/*
 * Holds the per-site settings for the app: fixed constants for paging, network queues, timeouts,
 * caching and images, plus overridable defaults and abstract hooks that a concrete site subclass
 * must supply. Server choice flows through isProduction and the requestedServer field. getApiUrl
 * and the three private keystore selectors all read them, so setRequestedServer and
 * setCustomServerURL must be called before URLs or socket factories are built for the choice to
 * take effect. createSSLSocketFactory joins the selected client keystore, its key password and the
 * selected trust store into a TLS context, and falls back to the platform default factory on any
 * security or IO error. Social login support is read as a bit mask from getSocialAuthentication.
 */
package com.oblera.scm.nextgenapp.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdStatistics;
import com.oblera.scm.nextgenapp.ssl.CertificateHelper;
import com.oblera.scm.nextgenapp.ssl.networktrust.TrustManagerBuilder;
import com.oblera.scm.nextgenapp.utils.AdvertisementController;
import com.oblera.scm.nextgenapp.utils.EasterEggManagerAbstract;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import timber.log.Timber;

/**
 * Configuration of the APP.
 */
public abstract class SiteConfigAbstract {

    /**
     * Server selector codes stored in requestedServer; staging variants are zero or negative, and
     * getApiUrl maps each to a numbered staging URL, e.g. STAGING_SERVER5 (-4) to
     * getStagingApiUrl(5) and STAGING_SERVER (0) to getStagingApiUrl(1).
     */
    public static final int STAGING_SERVER5 = -4;
    public static final int STAGING_SERVER6 = -5;
    public static final int STAGING_SERVER4 = -3;
    public static final int STAGING_SERVER3 = -2;
    public static final int STAGING_SERVER2 = -1;
    public static final int STAGING_SERVER = 0;
    public static final int PRODUCTION_SERVER = 1;
    public static final int CUSTOM_SERVER = 2;
    /**
     * Bit flags tested against getSocialAuthentication: FACEBOOK_AUTH is 1 and GOOGLE_AUTH is 2,
     * so a mask of 3 sets both bits and 0 equals SOCIAL_AUTHENTICATION_DISABLED.
     */
    static final int FACEBOOK_AUTH = 1 << 0;
    private static final int GOOGLE_AUTH = 1 << 1;
    private static final int SOCIAL_AUTHENTICATION_DISABLED = 0x0;
    public final int MAX_SAVED_SEARCHES = 50;
    /**
     * Sizes in bytes: 5 * 1024 * 1024 = 5242880 for the prefetch queue, 1048576 for the regular
     * one.
     */
    public final int PREFETCHES_QUEUE_SIZE_BYTES = 1024 * 1024 * 5; // 5mb
    public final int REGULAR_QUEUE_SIZE_BYTES = 1024 * 1024; // 1mb
    public final int DEFAULT_TIMEOUT_MS = 1000 * 20; //20seconds
    public final int DEFAULT_MAX_RETRIES = 2;
    public final float DEFAULT_BACKOFF_MULT = 1.0f;
    /**
     * 3 * 50 * 1000 = 150000 ms; together with zero retries a multipart upload gets one long
     * attempt instead of several short ones.
     */
    public final int MULTIPART_TIMEOUT_MS = 3 * 50 * 1000; // 2.5 minutes
    public final int MULTIPART_MAX_RETRIES = 0;
    public final long SAVED_SEARCHES_COUNTERS_LIFETIME = 60000; // In milliseconds, 1 minutes
    public final long ACCOUNT_INFO_LIFETIME = 120000; // In milliseconds, 2 minutes
    public final int TIMEOUT_FOR_DATABASE_VALUES_IN_MS = 50000;
    public final String HTTP_ACCEPT_JSON_HEADER_VALUE = "application/json";
    public final String HTTP_NGA_SOURCE_HEADER_VALUE = "android";
    public final long GEOLOCATION_CACHE_TIME = 86400000L; // 24h in milliseconds
    public final long DEFAULT_GPS_TIMEOUT = 5000; // 5 seconds to detect GPS or get location from last know value
    public final float MAPVIEW_DEFAULT_ASPECT = 0.33333f;
    public final int IMAGE_BLUR_AMOUNT = 25;
    public final String IMAGE_BLUR_FILENAME = "blur_bg";
    public final String IMAGE_PROFILE_FILENAME = "round";
    /**
     * Not final so updateDateFormat can replace both formats; until it runs they use the device
     * default locale captured when the object is built.
     */
    public DateFormat SIMPLE_DATE_FORMAT = SimpleDateFormat.getDateInstance(DateFormat.LONG, Locale
            .getDefault());
    public DateFormat SIMPLE_DATE_FORMAT_ABBR = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM,
            Locale.getDefault());
    public final boolean MASK_JSON_ERRORS = true;
    public final String SUPPORT_EMAIL_CUSTOMER_SERVICE = "support";
    public final String INTERNATIONAL_PHONE_PREFIX = "+";
    protected EasterEggManagerAbstract easterEggManager = null;
    public final boolean PROXIMITY_SLICES_ENABLED = false;
    public final boolean REGION_BASED_ON_GEOLOCATION_ENABLED = false;
    public final String ZIP_CODE_KEY = "zipcode";
    public final boolean AUTOMATIC_REGION_DETECTION = false;
    public final boolean HACK_HEADERS_IF_MISSING_ETAG = false;
    private String applicationLanguage;
    /**
     * sIsTesting is changed only through setTesting.
     */
    private boolean sIsTesting = false;
    private boolean sTestInitializationFinished = false;
    /**
     * Defaults to PRODUCTION_SERVER; customServerURL is only returned by getApiUrl when this holds
     * CUSTOM_SERVER.
     */
    private int requestedServer = PRODUCTION_SERVER;
    private String customServerURL = "";

    public SiteConfigAbstract() {
    }

    public final void setApplicationLanguage(String applicationLanguage) {
        this.applicationLanguage = applicationLanguage;
    }

    public final String getApplicationLanguage() {
        M.getLanguageManager();
        return applicationLanguage;
    }

    /**
     * Builds new formats for the given locale, LONG for the full form and MEDIUM for the
     * abbreviated one; any caller still holding a reference to an old DateFormat keeps the old
     * locale.
     */
    public void updateDateFormat(Locale locale) {
        SIMPLE_DATE_FORMAT = SimpleDateFormat.getDateInstance(DateFormat.LONG, locale);
        SIMPLE_DATE_FORMAT_ABBR = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM, locale);
    }

    public boolean showAdDateInListing() {
        return true;
    }

    public int getRegularListPageSize() {
        return 25;
    }

    /**
     * Prefetching starts five items before the page end: 25 - 5 = 20 with the default page size,
     * and an override of getRegularListPageSize moves the threshold with it.
     */
    public int getRegularListPrefetchThreshold() {
        return getRegularListPageSize() - 5;
    }

    /**
     * Null means my-ads results are not paged; a subclass returns a positive size to turn paging
     * on.
     */
    public Integer getMyAdsPageSize() {
        return null;
    }

    public boolean isMyAdsPaginated() {
        // The null check comes first so a null Integer is never unboxed; the size is fetched
        // twice, so an override must return the same value on each call.
        return getMyAdsPageSize() != null && getMyAdsPageSize() > 0;
    }

    public int getMyAdsPrefetchThreshold() {
        // A page size of 10 gives 10 - 2 = 8; without pagination the threshold is 0 and the size
        // is never unboxed.
        return isMyAdsPaginated() ? getMyAdsPageSize() - 2 : 0;
    }

    public int getSavedAdsPageSize() {
        return 100;
    }

    /**
     * Get the facebook page id if the country/site has it.
     *
     * @param context to get the string resource
     * @return the facebook page id, or null if not set
     */
    public String getFacebookPageId(final Context context) {
        // Without a context or its resources this returns null instead of throwing.
        if (context != null && context.getResources() != null) {
            return context.getString(R.string.facebook_page_like_id);
        }

        return null;
    }

    public final SSLSocketFactory createSSLSocketFactory(Context context) {
        // Each pair holds a raw resource id and an optional keystore password; either pair can be
        // null, as for a custom server.
        Pair<Integer, String> clientResourceAndPassword = this.getKeyStoreClientResourceAndPassword();
        Pair<Integer, String> trustStoreResourceAndPassword = this.getKeyStoreServerResourceAndPassword();

        KeyStore clientKeystore = null;
        String clientKeystorePassword = null;
        // Without a client pair, clientKeystore and its password stay null and the key manager is
        // initialized with both null.
        if (clientResourceAndPassword != null) {
            // An empty password is passed as null rather than an empty char array; context must be
            // non-null on this path because its resources are read.
            clientKeystore = CertificateHelper.loadKeyStoreFromRaw(
                    context.getResources(),
                    clientResourceAndPassword.first,
                    TextUtils.isEmpty(clientResourceAndPassword.second) ?
                            null :
                            clientResourceAndPassword.second.toCharArray());
            // The key entry password is picked separately from the keystore password, through the
            // same server selection.
            clientKeystorePassword = this.getKeyStorePairPassword();
        }

        SSLSocketFactory socketFactory = null;
        try {
            // Starts from the platform's default trust and, when a trust store pair exists, adds
            // the bundled self-signed store as an alternative through or().
            TrustManagerBuilder trustManagerBuilder = new TrustManagerBuilder(context).useDefault();

            if (trustStoreResourceAndPassword != null) {
                trustManagerBuilder
                        .or()
                        .selfSigned(trustStoreResourceAndPassword.first,
                                TextUtils.isEmpty(trustStoreResourceAndPassword.second) ?
                                        null :
                                        trustStoreResourceAndPassword.second.toCharArray());
            }

            // Initialize the keystore
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(clientKeystore, clientKeystorePassword != null ? clientKeystorePassword.toCharArray() : null);

            // Initialize the SSL Context
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Key managers present the client certificate, the built trust managers check the
            // server, and a fresh SecureRandom seeds the context.
            sslContext.init(keyManagerFactory.getKeyManagers(), trustManagerBuilder.buildArray(), new SecureRandom());

            // Create an SSL socket factory
            socketFactory = sslContext.getSocketFactory();

        } catch (NoSuchAlgorithmException e) {
            // Each handler only logs and leaves socketFactory null for the fallback below; the
            // four specific exceptions are subclasses of GeneralSecurityException, so their
            // catches must stay ahead of its catch. Runtime exceptions are not caught here.
            Timber.e(e, "ssl init unexpected error");
        } catch (KeyManagementException e) {
            Timber.e(e, "ssl init unexpected error");
        } catch (KeyStoreException e) {
            Timber.e(e, "ssl init unexpected error");
        } catch (UnrecoverableKeyException e) {
            Timber.e(e, "ssl init unexpected error");
        } catch (IOException e) {
            Timber.e(e, "ssl init unexpected error");
        } catch (GeneralSecurityException e) {
            Timber.e(e, "ssl init unexpected error");
        }

        // Every caught failure ends here, so the caller still receives a factory, but one without
        // the client certificate or the bundled trust store.
        if (socketFactory == null) {
            // Fall back to the default socket factory
            socketFactory = (SSLSocketFactory) SSLSocketFactory.getDefault();
        }
        return socketFactory;
    }

    /**
     * Create an unsecure SSLSocketFactory (no CA).
     */
    public final SSLSocketFactory createUnsecureSSLSocketFactory() {
        // Create a trust manager that does not validate certificate chains
        TrustManager[] trustAllCerts = new TrustManager[]{
                new X509TrustManager() {
                    public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                        return new java.security.cert.X509Certificate[0];
                    }

                    public void checkClientTrusted(
                            java.security.cert.X509Certificate[] certs, String authType)
                            throws CertificateException {
                    }

                    public void checkServerTrusted(
                            java.security.cert.X509Certificate[] certs, String authType)
                            throws CertificateException {
                    }
                }
        };

        // Install the all-trusting trust manager
        SSLSocketFactory socketFactory = null;
        try {
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            socketFactory = sc.getSocketFactory();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return socketFactory;
    }

    public final boolean isFacebookEnabled() {
        // Masks out the Facebook bit: a mask of 3 gives 3 & 1 = 1 and enables it, while 2 gives 0
        // and does not.
        return (this.getSocialAuthentication() & FACEBOOK_AUTH) == FACEBOOK_AUTH;
    }

    /**
     * Read permissions asked to the Facebook SDK.
     *
     * @return by default it returns email permission but can return more or none if needed
     */
    public List<String> getFacebookReadPermissions() {
        // Double-brace initialization creates an anonymous ArrayList subclass on each call, so
        // every caller gets its own list and may modify it.
        return new ArrayList<String>() {{
            add("email");
        }};
    }

    public final boolean isSocialAuthenticationEnabled() {
        // True for any nonzero mask, including bits other than the defined flags.
        return this.getSocialAuthentication() != SOCIAL_AUTHENTICATION_DISABLED;
    }

    protected abstract int getSocialAuthentication();

    /**
     * Final and constant, so getApiUrl and the three keystore selectors in this class take their
     * production branch.
     */
    public final Boolean isProduction() {
        return Boolean.TRUE;
    }

    public final boolean isTesting() {
        return sIsTesting;
    }

    public final void setTesting(boolean sIsTesting) {
        this.sIsTesting = sIsTesting;
    }

    public final boolean isTestInitializationFinished() {
        return sTestInitializationFinished;
    }

    /**
     * Returns an empty key whatever flavors is passed.
     */
    public String getTrackerKey(String flavors) {
        return "";
    }

    public boolean usesZipCodeForRegionSelection() {
        // TextUtils.isEmpty treats null as empty, so a null or empty regex from getZipCodeRegex
        // turns zip code selection off.
        return !TextUtils.isEmpty(getZipCodeRegex());
    }

    public final String getApiUrl() {
        // Outside production the requested server code picks the URL: staging codes map to
        // numbered staging URLs, CUSTOM_SERVER returns customServerURL as set (empty by default),
        // and PRODUCTION_SERVER returns the production URL.
        if (isProduction())
            return getProductionApiUrl();
        else
            switch (this.getRequestedServer()) {
                case STAGING_SERVER6:
                    return this.getStagingApiUrl(6);
                case STAGING_SERVER5:
                    return this.getStagingApiUrl(5);
                case STAGING_SERVER4:
                    return this.getStagingApiUrl(4);
                case STAGING_SERVER3:
                    return this.getStagingApiUrl(3);
                case STAGING_SERVER2:
                    return this.getStagingApiUrl(2);
                case STAGING_SERVER:
                    return this.getStagingApiUrl(1);
                case PRODUCTION_SERVER:
                    return this.getProductionApiUrl();
                case CUSTOM_SERVER:
                    return this.getCustomServerURL();
                default:
                    // Any code outside the defined range, e.g. 7 or -9, falls back to the
                    // unnumbered staging URL.
                    return this.getStagingApiUrl();
            }
    }

    /* package */ abstract String getProductionApiUrl();

    /* package */ abstract String getStagingApiUrl();

    /* package */ abstract String getStagingApiUrl(int server);

    public String getProductionBumpApiUrl() {
        return "";
    }

    public String getStagingBumpApiUrl() {
        return "";
    }

    /**
     * Client keystore resource and password for the selected server.
     *
     * @return the production keystore in production or when the production server is requested,
     * null for a custom server, otherwise the staging keystore
     */
    private Pair<Integer, String> getKeyStoreClientResourceAndPassword() {
        if (isProduction()) {
            return this.getProductionKeyStoreClientResourceAndPassword();
        } else {
            // Unlike getApiUrl, every staging code and any unknown code receive the same staging
            // keystore here; only PRODUCTION_SERVER and CUSTOM_SERVER are singled out.
            int requestedServerSettings = this.getRequestedServer();
            if (requestedServerSettings == PRODUCTION_SERVER) {
                // settings is production then use production certificate
                return this.getProductionKeyStoreClientResourceAndPassword();
            }
            if (requestedServerSettings == CUSTOM_SERVER) {
                // we're serving the app with a custom server, we don't need ssl certificate
                return null;
            } else {
                // otherwise use staging
                return this.getStagingKeyStoreClientResourceAndPassword();
            }
        }
    }

    abstract Pair<Integer, String> getStagingKeyStoreClientResourceAndPassword();

    abstract Pair<Integer, String> getProductionKeyStoreClientResourceAndPassword();

    /**
     * Mirrors the client selector for the trust store; a null result leaves createSSLSocketFactory
     * with only the platform's default trust.
     */
    private Pair<Integer, String> getKeyStoreServerResourceAndPassword() {
        if (isProduction()) {
            return this.getProductionKeyStoreServerResourceAndPassword();
        } else {
            int requestedServerSettings = this.getRequestedServer();
            if (requestedServerSettings == PRODUCTION_SERVER) {
                // settings is production then use production certificate
                return this.getProductionKeyStoreServerResourceAndPassword();
            }
            if (requestedServerSettings == CUSTOM_SERVER) {
                // we're serving the app with a custom server, we don't need ssl certificate
                return null;
            } else {
                // otherwise use staging
                return this.getStagingKeyStoreServerResourceAndPassword();
            }
        }
    }

    abstract Pair<Integer, String> getProductionKeyStoreServerResourceAndPassword();

    abstract Pair<Integer, String> getStagingKeyStoreServerResourceAndPassword();

    /**
     * Same three-way choice for the password of the client key entry; a null result initializes
     * the key manager without a password.
     */
    private String getKeyStorePairPassword() {
        if (isProduction()) {
            return this.getKeystoreProductionPairPassword();
        } else {
            int requestedServerSettings = this.getRequestedServer();
            if (requestedServerSettings == PRODUCTION_SERVER) {
                // settings is production then use production certificate
                return this.getKeystoreProductionPairPassword();
            }
            if (requestedServerSettings == CUSTOM_SERVER) {
                // we're serving the app with a custom server, we don't need ssl certificate
                return null;
            } else {
                // otherwise use staging
                return this.getKeystoreStagingPairPassword();
            }
        }
    }

    abstract String getKeystoreStagingPairPassword();

    public abstract String getKeystoreProductionPairPassword();


    /**
     * Read on each getApiUrl call and each socket factory build, so a change affects later calls
     * but not factories already created.
     */
    public final int getRequestedServer() {
        return requestedServer;
    }

    public final void setRequestedServer(int requestedServer) {
        this.requestedServer = requestedServer;
    }

    public final String getCustomServerURL() {
        return customServerURL;
    }

    /**
     * Stored as given; no format check is made before getApiUrl returns it.
     */
    public final void setCustomServerURL(String customServerURL) {
        this.customServerURL = customServerURL;
    }

    /**
     * Default status filter for the user's own ads holds only the active status value, in a new
     * list on each call.
     */
    public List<String> getMyAdsStatus() {
        return new ArrayList<String>() {{
            add(Ad.Status.ACTIVE.getValue());
        }};
    }

    public EasterEggManagerAbstract getEasterEggManager() {
        // Created on the first call and reused afterwards; a subclass may assign the protected
        // field earlier to supply its own manager.
        if (easterEggManager == null)
            easterEggManager = new EasterEggManagerAbstract();

        return easterEggManager;
    }

    public AdvertisementController getAdvertisementController() {
        // Returns a distinct anonymous controller on each call, so two calls share no instance
        // state.
        return new AdvertisementController() {
        };
    }

    public abstract String getPhonePrefix();

    //Should be overriden for adding currency and other country dependent values
    public String getFormatedPrice(double price) {
        // Plain double formatting, e.g. 1500 becomes "1500.0", with no currency symbol or digit
        // grouping.
        return String.valueOf(price);
    }

    public boolean isGalleryEnabled() {
        return false;
    }

    public boolean isMessagingCenterEnabled() {
        return false;
    }

    public String getMessagingCenterServerUrl() {
        // Null by default, matching the messaging center being off by default.
        return null;
    }

    public boolean isAutoFactEnabled() {
        return false;
    }

    public boolean isInsertingFeeEnabled() {
        return false;
    }

    public boolean isPolePositionEnabled() {
        return false;
    }

    public abstract boolean isCategoryEditionEnabled();

    public boolean isBranchEnabled() {
        return false;
    }

    public boolean isTealiumRemoteCommandEnabled() {
        return false;
    }

    public abstract boolean showReplyToAdLegalCheckbox();

    public abstract String getDefaultListViewMode();

    public abstract String getAdInsertionRequiredParameterSuffix();

    public abstract AdStatistics.AdStatisticsPeriod getAdStatisticsPeriod();

    public abstract String[] getAdInsertionRequiredAccountFields();

    public abstract String[] getAdInsertionRequiredStaticFields();

    public abstract String[] getAdDetailsLocationKeys();

    public abstract int getTitleMaximumLength();

    public abstract int getTitleMinimumLength();

    public abstract int getDescriptionMaximumLength();

    public abstract int getDescriptionMinimumLength();

    /**
     * Default limit of 100 characters for free text, which a site may override.
     */
    public int getMaximumFreeTextLength() {
        return 100;
    }

    public abstract String getAdInsertNotAllowedWords();

    public abstract String[] getListingLocationKeys();

    public abstract String[] getSupportedLanguages();

    public abstract ApiVersion getApiVersion();

    public abstract boolean isRateAppEnabledOnAdDeletion();

    /**
     * Subject and body used when sharing an ad.
     */
    public abstract Pair<String, String> getShareAdSubjectAndBody(Context context, Ad ad);

    public abstract int getDefaultMaxImagesPerAd();

    public abstract String getKeystoreClientProductionPassword();

    public abstract String getKeystoreServerProductionPassword();

    public abstract LinkedList<Pair<Integer, String>> getOrderedImageSizes();

    public abstract String[] getUpSellingCategoryRestrictions();

    public abstract int getAccountPasswordMinimumLength();

    /**
     * Default upper bound of 256 characters; the minimum has no default and each site must supply
     * it.
     */
    public int getAccountPasswordMaximumLength() {
        return 256;
    }

    public boolean customerSupportWebPageEnabled() {
        return false;
    }

    public String getCustomerSupportWebUrl() {
        return "";
    }

    /**
     * GCM project id used for push notifications.
     *
     * @return empty by default, sites provide it in their SiteConfig
     */
    public String getGcmProjectId() {
        return "";
    }

    /**
     * Null, not an empty array, means no region keys, so callers have to check for null.
     */
    public String[] getRegionKeys(){
        return null;
    }

    /**
     * Null unless a site supplies extra static pages; LinkedHashMap keeps entries in insertion
     * order.
     */
    public LinkedHashMap<String, Pair<Integer, Integer>> getExtraStaticPagesMap(){ return null;}

    public abstract String getZipCodeRegex();

    public boolean isYapoFlavor(){
        return false;
    }

    /**
     * toString returns the version string rather than the constant name, e.g. API_VERSION_1_2
     * prints "v1.2", while name() still yields "API_VERSION_1_2".
     */
    public enum ApiVersion {
        API_VERSION_1("v1"),
        API_VERSION_1_1("v1.1"),
        API_VERSION_1_2("v1.2"),
        API_VERSION_1_3("v1.3");

        private String version;

        ApiVersion(String version) {
            this.version = version;
        }

        @Override
        public String toString() {
            return version;
        }
    }

    /**
     * Null means the site defines no default filters.
     */
    public Map<String, ParameterValue> getDefaultFilters() {
        return null;
    }
}
