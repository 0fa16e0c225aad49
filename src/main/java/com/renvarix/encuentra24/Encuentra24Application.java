/*
 * Sets up the app process at start-up and then serves as a shared lookup for categories, language
 * and translations. onCreate runs after the Hilt base class has injected. It then fixes light mode
 * and initialises maps, media caching, Firebase persistence, ads, language and analytics in that
 * order, and records whether the screen is large. Category queries read the map AppPreferences
 * stores, keyed by a parent slug ("0" for the roots) to that parent's child list.
 * saveCategories(Node) writes that shape and the find methods scan it. getImageConfig builds
 * players from the cache factory and track selector that onCreate creates first.
 */
package com.renvarix.encuentra24;

import com.google.android.gms.ads.RequestConfiguration;

import com.google.android.gms.ads.initialization.InitializationStatus;

import app.analytics.Analytics;
import app.analytics.AnalyticsParams;
import app.analytics.BundleTracker;
import tracking.EventTracker;
import app.analytics.FirebaseTracker;

import analytics2.AnalyticsConfiguration;
import analytics2.AnalyticsManager;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.exoplayer2.upstream.cache.CacheDataSource;
import com.google.android.exoplayer2.upstream.cache.SimpleCache;
import com.google.android.exoplayer2.upstream.cache.NoOpCacheEvictor;

import cl.evveria.R;

import com.zenmeren.commons.BaseApplication;
import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.FirebaseDatabase;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Node;
import com.renvarix.encuentra24.model.SearchFilter;

import app.bridge.ActivityVisibilityTracker;
import app.bridge.AppDefaults;
import app.bridge.AppPreferences;
import app.bridge.ApplicationMapFunction;

import com.google.android.exoplayer2.database.StandaloneDatabaseProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import java9.util.Optional;

import com.google.android.gms.maps.MapsInitializer;
import org.xms.g.utils.GlobalEnvSetting;

import com.google.android.exoplayer2.ExoPlayer;

import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;

import tracking.TrackerBuilder;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import util2.Logger;
import util2.StringUtils;

public class Encuentra24Application extends HiltBaseApplication {
    private static Context appContext = null;
    public static boolean debugMode = false;
    public static int launchCount = 0;
    /**
     * Track selector shared by every player from getImageConfig. It is built in initImageLoader
     * and stays null until onCreate runs that.
     */
    private DefaultTrackSelector imageLoader;
    /**
     * Media source factory that reads through the on-disk cache. It is built in initImagePipeline
     * and stays null until then.
     */
    private MediaSource.Factory imageCacheFactory;
    /**
     * True when the screen size class is large or xlarge; set once in onCreate.
     */
    private boolean isTablet;
    private static final Random random = new Random();
    public static String searchQuery = "";
    /**
     * Fixed once per class load to a value from 2000 to 2999: nextInt(1000) gives 0 to 999, and
     * 2000 is added.
     */
    public static final long randomDelay = random.nextInt(1000) + 2000;
    public static final LinkedList recentSearches = new LinkedList();
    public static int sessionCount = 0;
    /**
     * Supplied through setTranslations; while it is null, translate falls back to the base class.
     */
    private Map translationsMap;
    /**
     * Scratch list reused by getCategoryPath. It is cleared and refilled on each call, so a list
     * returned earlier changes under whoever holds it.
     */
    private final ArrayList categoryPath = new ArrayList();

    private ExoPlayer.Builder createImageConfigBuilder() {
        // Every player built here shares the same factory and selector, so both must already be
        // non-null.
        return new ExoPlayer.Builder(this).setMediaSourceFactory(this.imageCacheFactory).setTrackSelector(this.imageLoader);
    }

    private void initAds() {
        // Starts the Mobile Ads SDK; the callback prints each adapter's status once initialization
        // completes.
        MobileAds.initialize(this, status -> logAdapterStatus(status));
        // Registers four device ids as test devices, so ad requests from those devices receive
        // test ads.
        MobileAds.setRequestConfiguration(new RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList("1C7CC6D6F2F1064B860CC7A3D3AD22F6", "558A220DC1AAE5B033B942AEF363D5C5", "BDBF8AB1333FE77DC4927B4875AD21B0", "E7742B7412AC81D3A873CFB9A555C8F9")).build());
    }

    private void initAnalytics() {
        try {
            // The asset is opened twice so that each loader gets its own stream, since a stream
            // that has been read cannot be rewound for the second reader.
            AnalyticsParams.load(getAssets().open("analytics/analytics.xml"));
            AnalyticsManager.getInstance().loadConfiguration(getAssets().open("analytics/analytics.xml"));
            AnalyticsConfiguration configuration = AnalyticsManager.getInstance().getConfiguration();
            // A tracker with the configured tracking id is added only when the configuration
            // loaded. The Firebase, bundle and event trackers below are added either way.
            if (configuration != null) {
                TrackerBuilder trackerBuilder = new TrackerBuilder(this, AppDefaults.placeholderText);
                trackerBuilder.enableDefaults();
                trackerBuilder.setEnabled(true);
                trackerBuilder.setTrackingId(configuration.getTrackingId());
                AnalyticsManager.getInstance().addTracker(trackerBuilder.build());
            }
            FirebaseAnalytics.getInstance(this);
            Analytics.addTracker(new FirebaseTracker());
            Analytics.addTracker(new BundleTracker());
            AnalyticsManager.getInstance().addTracker(new EventTracker());
        } catch (IOException e) {
            e.printStackTrace();
            // A missing or unreadable asset stops start-up with a RuntimeException instead of
            // running without analytics.
            throw new RuntimeException(e);
        }
    }

    private void initImagePipeline() {
        // Media is cached in the "media" folder under the cache dir with NoOpCacheEvictor, so
        // nothing is evicted by size. Misses go over HTTP, following redirects between http and
        // https. SimpleCache locks its folder, so this must run only once per process.
        this.imageCacheFactory = new DefaultMediaSourceFactory(new CacheDataSource.Factory().setCache(new SimpleCache(new File(getCacheDir(), "media"), new NoOpCacheEvictor(), new StandaloneDatabaseProvider(this))).setUpstreamDataSourceFactory(new DefaultHttpDataSource.Factory().setAllowCrossProtocolRedirects(true)));
    }

    private void initImageLoader() {
        this.imageLoader = new DefaultTrackSelector(this);
        // Caps what the selector picks: video at most 160x90 and 100 fps, video and audio bitrate
        // at most 250, and the lowest available bitrate forced.
        this.imageLoader.setParameters(new DefaultTrackSelector.Parameters.Builder(this).setMaxVideoSize(160, 90).setMaxVideoBitrate(250).setMaxAudioBitrate(250).setMaxVideoFrameRate(100).setForceLowestBitrate(true).build());
    }

    private static String lookupTranslation(String key, Map map) {
        // A missing key gives null, and a non-String value throws ClassCastException at the cast.
        return (String) map.get(key);
    }

    private static void logAdapterStatus(InitializationStatus status) {
        System.out.println(status.getAdapterStatusMap());
    }

    public static Encuentra24Application getInstance2() {
        // Goes through BaseApplication.getInstance() and casts the result to this class.
        return (Encuentra24Application) BaseApplication.getInstance();
    }

    public static Encuentra24Application getInstanceOrNull() {
        // Reads the static field directly, so it returns null while that field is unset.
        return (Encuentra24Application) BaseApplication.instance;
    }

    private void buildCategoryPath(String slug) {
        // Recursive: each found category is inserted at index 0, then its parent is looked up, so
        // the list ends root-first. With sedan's parent "cars" and cars' parent "vehicles",
        // getCategoryPath("sedan") yields [vehicles, cars, sedan]. The walk stops at the first
        // slug no stored category has.
        Category findCategoryBySlug = findCategoryBySlug(slug);
        if (findCategoryBySlug != null) {
            // Each path entry is a "withcat" filter carrying the category's slug, parent slug and
            // name.
            SearchFilter searchFilter = new SearchFilter();
            searchFilter.setField("withcat");
            searchFilter.setSlug(findCategoryBySlug.getSlug());
            searchFilter.setParentSlug(findCategoryBySlug.getParent());
            searchFilter.setName(findCategoryBySlug.getName());
            this.categoryPath.add(0, searchFilter);
            buildCategoryPath(findCategoryBySlug.getParent());
        }
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static String translate(String key, Map translations) {
        return lookupTranslation(key, translations);
    }

    public void clearPreferences() {
        AppPreferences.getInstance3().clear();
    }

    public ArrayList getCategoryPath(String slug) {
        // Clearing first drops the previous result, since buildCategoryPath only inserts.
        this.categoryPath.clear();
        buildCategoryPath(slug);
        return this.categoryPath;
    }

    public Map getCategories() {
        return AppPreferences.getInstance3().getCategoryList();
    }

    public List getCategoriesFor(String parentSlug) {
        Map categories = getCategories();
        // Returns the stored child list itself, or null rather than an empty list when the map or
        // the key is missing.
        if (categories != null && categories.containsKey(parentSlug)) {
            return (List) categories.get(parentSlug);
        }
        return null;
    }

    public Category findCategoryBySlug(String slug) {
        // Scans every child list in map iteration order and returns the first category whose slug
        // matches. No match, or no stored map, gives null.
        Map<String, List<Category>> categories = getCategories();
        if (categories != null) {
            for (String key : categories.keySet()) {
                for (Category category : categories.get(key)) {
                    if (category.getSlug().equals(slug)) {
                        return category;
                    }
                }
            }
        }
        return null;
    }

    public String findFieldsetBySlug(String slug) {
        // Same scan as findCategoryBySlug, returning the match's fieldset, or null when nothing
        // matches.
        Map<String, List<Category>> categories = getCategories();
        if (categories != null) {
            for (String key : categories.keySet()) {
                for (Category category : categories.get(key)) {
                    if (category.getSlug().equals(slug)) {
                        return category.getFieldset();
                    }
                }
            }
        }
        return null;
    }

    public boolean hasMapBySlug(String slug) {
        // Same scan again; an unknown slug, or no stored map, reads as false.
        Map<String, List<Category>> categories = getCategories();
        if (categories != null) {
            for (String key : categories.keySet()) {
                for (Category category : categories.get(key)) {
                    if (category.getSlug().equals(slug)) {
                        return category.isHasMap();
                    }
                }
            }
        }
        return false;
    }

    public Intent createMainActivityIntent() {
        return new Intent(this, Encuentra24MainActivity.class);
    }

    public ExoPlayer getImageConfig() {
        // Builds a new ExoPlayer on every call, all sharing one cache factory and track selector.
        return createImageConfigBuilder().build();
    }

    public Category findCategoryWithImage(String slug) {
        // Root categories (key "0") are tried first, and the first whose slug occurs anywhere
        // inside the given slug wins. With a root "autos", slug "autos-usados" returns that root.
        List<Category> categoriesFor = getCategoriesFor("0");
        if (categoriesFor != null) {
            for (Category category : categoriesFor) {
                if (slug.contains(category.getSlug())) {
                    return category;
                }
            }
        }
        // Otherwise the exact category is returned if it has a non-zero image resource. If not,
        // the search repeats with its parent slug, ending when no category or no parent is found.
        Category findCategoryBySlug2 = findCategoryBySlug(slug);
        if (findCategoryBySlug2 != null) {
            String parent = findCategoryBySlug2.getParent();
            if (findCategoryBySlug2.getImageResource() != 0) {
                return findCategoryBySlug2;
            }
            if (parent != null) {
                return findCategoryWithImage(parent);
            }
            return null;
        }
        return null;
    }

    public String getTranslation(String key) {
        return AppPreferences.getInstance3().getCachedResponse(key);
    }

    public void initLanguage2() {
        String language;
        // A language is chosen and stored only when none is saved yet. Later runs reuse the stored
        // one, and both paths end in setLanguage.
        if (AppPreferences.getInstance3().getLanguage() == null) {
            String defaultLanguage = "es";
            String preferredLanguage = (String) Optional.ofNullable("es").orElseGet(Locale.getDefault()::getLanguage);
            if (!StringUtils.isEmpty(preferredLanguage) && "en".equals(preferredLanguage)) {
                defaultLanguage = "en";
            }
            language = defaultLanguage;
            AppPreferences.getInstance3().setLanguage(language);
        } else {
            language = AppPreferences.getInstance3().getLanguage();
        }
        setLanguage(language);
    }

    public boolean isTablet() {
        return this.isTablet;
    }

    public void savePreference(String key, String value) {
        AppPreferences.getInstance3().cacheResponse(key, value);
    }

    public void saveCategories(Map map) {
        AppPreferences.getInstance3().setCategoryList(map);
    }

    /** Stores a category tree (TreeDropDownParser's) as each parent's key, "0" for the roots, to its children. */
    public void saveCategories(Node<Category> root) {
        Map<String, List<Category>> map = new HashMap<>();
        // The root's direct children go under "0"; deeper levels are added by putChildren.
        putChildren(map, "0", root);
        saveCategories(map);
    }

    /**
     * Depth-first: every node with children gets an entry under its own slug, while leaves get
     * none, so getCategoriesFor returns null for them. For a root with children A and B, where A
     * has A1, the map becomes {"0": [A, B], A's slug: [A1]}. The root node's own data is never
     * stored.
     */
    private static void putChildren(Map<String, List<Category>> map, String key, Node<Category> node) {
        List<Category> children = new ArrayList<>();
        for (Node<Category> child : node.getChildren()) {
            children.add(child.getData());
            if (!child.getChildren().isEmpty()) putChildren(map, child.getData().getSlug(), child);
        }
        map.put(key, children);
    }

    public void saveLanguage2(String language) {
        AppPreferences.getInstance3().setLanguage(language);
    }

    public void setTranslations(Map translationsMap) {
        this.translationsMap = translationsMap;
    }

    @Override // com.zenmeren.commons.BaseApplication
    public String getAppId() {
        PackageManager packageManager = getPackageManager();
        try {
            // Returns the installed versionName, or null if the package lookup fails.
            return packageManager.getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            return null;
        }
    }

    @Override // com.zenmeren.commons.BaseApplication
    protected int getTranslationResourceId() {
        return R.raw.translations;
    }

    @Override // com.zenmeren.commons.BaseApplication
    public String translate(String key) {
        // The ApplicationMapFunction result is used when translationsMap is set. When the map is
        // null or the function yields null, the base translation is returned. orElse evaluates
        // super.translate(key) on every call, even when the map answers.
        return (String) Optional.ofNullable(this.translationsMap).map(new ApplicationMapFunction(key)).orElse(super.translate(key));
    }

    @Override // com.zenmeren.commons.BaseApplication
    public void initialize() {
        super.initialize();
        // The result is discarded; the call only makes whatever setup getInstance3 performs run
        // right after base initialization.
        AppPreferences.getInstance3();
    }

    @Override // com.zenmeren.commons.BaseApplication, android.app.Application
    public void onCreate() {
        // super.onCreate() is HiltBaseApplication's, which injects before BaseApplication's own
        // onCreate runs.
        super.onCreate();
        // 1 is AppCompatDelegate.MODE_NIGHT_NO, so the app uses the light theme whatever the
        // system setting is.
        AppCompatDelegate.setDefaultNightMode(1);
        GlobalEnvSetting.init(this, null);
        MapsInitializer.initialize(this);
        // The cache factory and track selector are built early so getImageConfig has both.
        initImagePipeline();
        initImageLoader();
        appContext = getApplicationContext();
        setInstance(this);
        // Firebase requires persistence to be configured before the database instance is used for
        // anything else.
        FirebaseDatabase.getInstance().setPersistenceEnabled(true);
        Logger.enabled = true;
        Logger.tag = "Encuentra24";
        boolean tablet = false;
        if (getApplicationContext() != null) {
            // screen size bits: 3 is large, 4 is xlarge
            int screenSize = getApplicationContext().getResources().getConfiguration().screenLayout & 15;
            if (screenSize == 3 || screenSize == 4) {
                tablet = true;
            }
        }
        this.isTablet = tablet;
        initAds();
        // The language is stored and applied here before the inherited initLanguage runs.
        initLanguage2();
        initLanguage();
        initAnalytics();
        registerActivityLifecycleCallbacks(new ActivityVisibilityTracker());
    }
}
