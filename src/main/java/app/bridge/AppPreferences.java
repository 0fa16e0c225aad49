/*
 * Keeps app-wide settings and cached state in the key-value store inherited from
 * PreferencesManager. Structured values such as countries, regions, categories, plans and
 * notification actions are stored as Gson JSON strings under fixed keys. Favorites are a local
 * list of ad ids; while a user is logged in, each change is also sent to the server, and the
 * callbacks ignore the outcome. syncFavoritesFromServer merges the server list into the local one
 * until a sync succeeds. API responses are cached apart from the preferences, in a serialized
 * HashMap file that is read and rewritten whole on every change. Changing the country clears the
 * draft ad and the favorites.
 */
package app.bridge;

import android.content.Context;
import android.widget.ImageView;

import cl.evveria.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zenmeren.commons.PreferencesManager;
import com.google.gson.Gson;
import dagger.hilt.android.EntryPointAccessors;
import com.google.gson.reflect.TypeToken;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.model.AdField;
import com.renvarix.encuentra24.model.AdPlan;
import com.renvarix.encuentra24.model.Category;
import com.renvarix.encuentra24.model.Certification;
import com.renvarix.encuentra24.model.CertificationForm;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.model.Currency;
import com.renvarix.encuentra24.model.LocalNotificationAction;
import com.renvarix.encuentra24.model.Message;
import com.renvarix.encuentra24.model.NotificationAction;
import com.renvarix.encuentra24.model.Region;
import com.renvarix.encuentra24.utils.LoginUtils;
import com.renvarix.encuentra24.utils.StaticResources;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import java9.util.Maps;
import java9.util.Optional;
import java9.util.function.BiFunction;
import java9.util.function.Function;
import java9.util.function.Predicate;
import java9.util.stream.Collectors;
import java9.util.stream.Stream;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.maps.model.LatLng;

import app.ads.list2.AdListParser;
import app.ads.list2.AdListResult;
import app.parser.StatusOnlyParser;
import ads.AdProvider;
import app.analytics.Analytics;
import app.analytics.AnalyticsParams;
import api.ApiRequest;
import api.ApiResponse;
import api.NetworkService;
import api.ResponseCache;
import api.ResponseCallback;
import country.CountryController;
import errors.ServiceError;
import favorites.AddFavoriteRequest;
import favorites.FavoritesRequest;
import favorites.RemoveFavoriteRequest;
import app.searchcache.SavedSearch;
import util2.Logger;
import util2.NetworkUtils;
import util2.StringUtils;

/**
 * Also serves as the ResponseCallback for favorite add and remove requests, whose results it
 * ignores.
 */
public class AppPreferences extends PreferencesManager implements ResponseCallback {

	/**
	 * One Gson instance serves every JSON read and write, so stored strings and parsed values stay
	 * in one format.
	 */
	private final Gson gson = new Gson();

	/**
	 * Set on the first call to getInstance3 and reused by every later call.
	 */
	private static AppPreferences instance2;

	/**
	 * Private, so instances are created only by getInstance3.
	 */
	private AppPreferences(Context context) {
		super(context);
	}


	/**
	 * Hides PreferencesManager.getInstance, so callers get the AppPreferences type.
	 */
	public static AppPreferences getInstance() {
		return getInstance3();
	}

	/**
	 * The X-App-Locale value: language and country code, e.g. "es_PA"; the language alone while
	 * no country is chosen.
	 */
	public String getLocale() {
		// Falls back to the device default language when no language is stored.
		String language = getLanguage() != null ? getLanguage() : java.util.Locale.getDefault().getLanguage();
		Country country = getCurrentCountry();
		// The country code is upper-cased, so a stored code of "pa" gives the same result as "PA";
		// an empty or missing code returns the language alone.
		return country != null && !StringUtils.isEmpty(country.getCountryCode()) ? language + "_" + country.getCountryCode().toUpperCase() : language;
	}

	/**
	 * Builds the instance from the application object on first use; every later call returns the
	 * same object.
	 */
	public static AppPreferences getInstance3() {
		if (instance2 == null) {
			instance2 = new AppPreferences(Encuentra24Application.getInstance2());
		}
		return instance2;
	}

	/**
	 * Passes LocalNotificationAction as the serialization type, so the JSON has the shape that
	 * fromJson reads back.
	 */
	private String toJson(NotificationAction notificationAction) {
		return gson.toJson(notificationAction, LocalNotificationAction.class);
	}

	private LocalNotificationAction fromJson(String json) {
		return gson.fromJson(json, LocalNotificationAction.class);
	}

	/**
	 * Parses the suggestion-to-category map with a Map<String, String> type token, and returns an
	 * empty map when the key is absent, so callers can stream its entrySet without a null check.
	 */
	private Map getSearchCategories() {
		return (Map)Optional.ofNullable(this.getString("KEY_SEARCH_SUGGESTIONS_CATEGORIES")).map(this.bindFunction(new GsonMapParser(gson), new TypeToken<Map<String, String>>() {
		}.getType())).orElseGet(Collections::emptyMap);
	}
	/**
	 * The result depends only on the dismissed flag, which defaults to false, so the prompt stays
	 * available until setCountryDiscrepancyDismissed(true) is called.
	 */
	private boolean shouldShowCountryDiscrepancy(String countryCode) {
		return !getBoolean("KEY_NOTIFICATION_ACTION_COUNTRY_DISCREPANCY_DISMISSED", false);
	}
	/**
	 * Combines the app name resource, the given country name and the OPEN_COUNTRY_SELECTOR
	 * constant.
	 */
	private LocalNotificationAction buildOpenCountryNotification(String currentStaticCountryName) {
		return new LocalNotificationAction(context.getString(R.string.app_name), currentStaticCountryName, StaticResources.LocalNotificationAction.OPEN_COUNTRY_SELECTOR);
	}
	/**
	 * org.json optLong gives 0 when the user id key is missing or not a number.
	 */
	private static Long optLongForId(long userId, JSONObject jsonObject) {
		return jsonObject.optLong(String.valueOf(userId));
	}

	// Static accessors used by the helper function classes of this package.
	public static Map.Entry entry(Object key, Object value) {
		return newEntry(key, value);
	}

	private static Map.Entry newEntry(Object key, Object value) {
		return Maps.entry(key, value);
	}

	private Function constantFunction(Object value) {
		return new BoundObjectFunction(value);
	}

	/**
	 * Wraps a two-argument function and a fixed second argument as a one-argument function, as
	 * getSearchCategories uses it with the map type token.
	 */
	private Function bindFunction(BiFunction action, Object actionParam) {
		return new BiFunctionApplier(action, actionParam);
	}

	/**
	 * Returns null when nothing is stored, when the stored string is rejected by the filter, or
	 * when mapping yields no value.
	 */
	private LocalNotificationAction getCountryDiscrepancyAction() {
		return (LocalNotificationAction)Optional.ofNullable(this.getString("KEY_NOTIFICATION_ACTION_COUNTRY_DISCREPANCY")).filter(new StringPredicate(this)).map(new BoundStringMapper(this)).orElse(null);
	}

	private void trackFavoriteAnalytics(Ad ad) {
		// Both category names come from the ad's category slug, one through the lookup by image
		// and one through the lookup by slug; the country code comes from the current country and
		// the lead type is ADD_FAVORITE.
		Analytics.trackGenerateLead(this.getContext(), Encuentra24Application.getInstanceOrNull().findCategoryWithImage(ad.getCategorySlug()).getName(), Encuentra24Application.getInstanceOrNull().findCategoryBySlug(ad.getCategorySlug()).getName(), getInstance3().getCurrentCountry().getCountryCode(), ad.getRegionName(), AnalyticsParams.of("LEAD_TYPE", "ADD_FAVORITE"));
	}

	private Predicate wrapPredicate(Predicate predicate) {
		return new MapEntryPredicate(predicate);
	}

	/**
	 * Only the entry's key is tested, so a predicate on suggestion strings can filter map entries
	 * keyed by suggestion.
	 */
	private static boolean testKey(Predicate predicate, Map.Entry entry) {
		return predicate.test(entry.getKey());
	}
	private static String selectSecondValue(String regionName, String adCategory) {
		// Returns the second argument; regionName does not affect the result.
		return adCategory;
	}
	private static boolean mapValueMatches(Map suggestionCategories, String category, String suggestion) {
		// True only when the suggestion has a stored category equal to the given one. With
		// {"casa":"hogar"} and category "hogar", "casa" matches and "auto", which has no entry,
		// does not.
		return Optional.ofNullable((String)suggestionCategories.get(suggestion)).filter(Predicate.isEqual(category)).isPresent();
	}
	private static Boolean isRecentTimestamp(Long timestamp) {
		// toMinutes truncates: an age of 5 minutes 59 seconds counts as 5 and returns true, while
		// an age of 6 minutes returns false.
		return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - timestamp) <= 5L;
	}
	private static Object applyReversed(BiFunction function, Object value1, Object value2) {
		// The arguments reach the function in swapped order.
		return function.apply(value2, value1);
	}
	// Requests the favorites URL as a 1x1 image so that the favorite change is reported.
	private void loadFavoriteIcon(Context context, String url, String sourceType, boolean favorite) {
		if (url != null && !url.isEmpty()) {
			// Example: "/lists?id=7&source_type=old&page=2" becomes
			// "/favorites?id=7&source_type=", and everything after the marker is dropped before
			// the new source type and flag are appended.
			String favoriteUrl = url.replaceFirst("/lists", "/favorites");
			favoriteUrl = favoriteUrl.substring(0, favoriteUrl.indexOf("&source_type=") + "&source_type=".length());
			favoriteUrl = favoriteUrl + sourceType + "&favorite=";
			favoriteUrl = favoriteUrl + (favorite ? "1" : "0");
			// A 1x1 size with memory and disk caching off makes every call issue a fresh
			// low-priority request; the ImageView is a throwaway target that only gives Glide
			// somewhere to load into.
			Glide.with(context).asDrawable().load(favoriteUrl).apply(new RequestOptions().override(1, 1).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).priority(Priority.LOW)).into(new ImageView(context));
		}
	}
	private void addFavoriteRemote(Long value) {
		this.sendRequest(new AddFavoriteRequest(String.valueOf(value)), new StatusOnlyParser(), this);
	}
	private void removeFavoriteRemote(Long adId) {
		this.sendRequest(new RemoveFavoriteRequest(String.valueOf(adId)), new StatusOnlyParser(), this);
	}
	/**
	 * When the context is null or the device is offline, the request is dropped silently; nothing
	 * is queued for retry.
	 */
	private void sendRequest(ApiRequest request, ResponseCache cacheManager, ResponseCallback callback) {
		if (this.getContext() != null && NetworkUtils.isConnected(this.getContext())) {
			(new NetworkService(cacheManager)).execute(request, callback);
		}
	}
	/**
	 * Never returns null: a missing file, an unreadable stream or a failed cast leaves the empty
	 * map in place.
	 */
	private HashMap readResponseCache() {
		HashMap cachedResponse = new HashMap();
		try (FileInputStream fileIn = new FileInputStream(Encuentra24Application.getInstance2().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
			ObjectInputStream in = new ObjectInputStream(fileIn)) {
			cachedResponse = (HashMap) in.readObject();
		} catch (Exception ignored) {
			// A missing or unreadable cache file leaves the cache empty.
		}
		return cachedResponse;
	}
	/**
	 * Overwrites the whole file with the given map, so the caller must pass the full cache and not
	 * just the changed entry.
	 */
	private void writeResponseCache(HashMap cachedResponse) {
		try (FileOutputStream fileOut = new FileOutputStream(Encuentra24Application.getInstance2().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
			ObjectOutputStream out = new ObjectOutputStream(fileOut)) {
			out.writeObject(cachedResponse);
		} catch (Exception ignored) {
			// Failing to persist the cache is not an error.
		}
	}

	public static boolean canShowCountryDiscrepancy(AppPreferences appPreferences, String countryCode) {
		return appPreferences.shouldShowCountryDiscrepancy(countryCode);
	}
	/**
	 * Gson builds an ArrayList for a List type token, which is why the cast holds; null means
	 * nothing is stored.
	 */
	private ArrayList getNotificationActions() {
		String json = this.getString("KEY_NOTIFICATION_ACTIONS_LIST");
		if (json != null) {
			Type typeToken = (new TypeToken<List<NotificationAction>>() {
			}).getType();
			return (ArrayList)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public static boolean mapValueMatchesStatic(Map suggestionCategories, String category, String suggestion) {
		return mapValueMatches(suggestionCategories, category, suggestion);
	}
	public static String actionToJson(AppPreferences manager, NotificationAction action) {
		return manager.toJson(action);
	}
	public static LocalNotificationAction actionFromJson(AppPreferences manager, String payload) {
		return manager.fromJson(payload);
	}
	public static LocalNotificationAction buildCountryDiscrepancyAction(AppPreferences manager, String code) {
		return manager.buildOpenCountryNotification(code);
	}
	public static Long parseLongKey(long id, JSONObject json) {
		return optLongForId(id, json);
	}
	public static void trackFavoriteEvent(AppPreferences manager, Ad ad) {
		manager.trackFavoriteAnalytics(ad);
	}
	public static boolean testEntryKey(Predicate predicate, Map.Entry entry) {
		return testKey(predicate, entry);
	}
	public static String selectSecond(String regionName, String adCategory) {
		return selectSecondValue(regionName, adCategory);
	}
	public static Object applySwapped(BiFunction function, Object value1, Object value2) {
		return applyReversed(function, value1, value2);
	}
	public static Boolean isWithinFiveMinutes(Long timestamp) {
		return isRecentTimestamp(timestamp);
	}
	/**
	 * Package-private so the favorites sync callback can upload through the singleton.
	 */
	static void addFavoriteRemote(AppPreferences manager, Long value) {
		manager.addFavoriteRemote(value);
	}
	public String getPendingBiSourceType() {
		return this.getString("KEY_PENDING_BI_SOURCETYPE");
	}
	/**
	 * Hilt entry point that setSavedCountry uses to get the CountryController from the application
	 * component.
	 */
	public interface CountryControllerProvider {
		CountryController getCountryController();
	}
	public void setAddRegion(Region region) {
		// A null region stores a null string, so getAddRegion then returns null.
		if (region != null) {
			this.putString("KEY_AD_ADD_REGION", this.gson.toJson(region));
		} else {
			this.putString("KEY_AD_ADD_REGION", null);
		}
	}
	public Ad getPendingChat() {
		String json = this.getString("KEY_PENDING_CHAT");
		// Null when no pending chat is stored.
		return json != null ? (Ad) this.gson.fromJson(json, Ad.class) : null;
	}
	public void setUserBackgroundLogo(String logoUrl) {
		this.putString("KEY_USER_BACKGROUND_LOGO", logoUrl);
	}
	public String getPendingDeepLink() {
		return this.getString("KEY_PENDING_DEEP_LINK");
	}
	public void setCategoryList(Map<String, List<Category>> categoryList) {
		this.putString("KEY_CATEGORY_LIST", this.gson.toJson(categoryList));
	}
	public boolean hasLocationPermission() {
		return this.getBoolean("KEY_PERMISSION_LOCATION", false);
	}
	public void setAutocertification(Map<String, Certification> autocertification) {
		this.putString("KEY_AUTOCERTIFICATION", this.gson.toJson(autocertification));
	}
	public boolean hasPhoneCallPermission() {
		return this.getBoolean("KEY_PERMISSION_PHONE_CALL", false);
	}
	public void setAutocertificationForm(Map<String, CertificationForm> autocertificationForm) {
		this.putString("KEY_AUTOCERTIFICATION_FORM", this.gson.toJson(autocertificationForm));
	}
	public int getRateAppAttempts() {
		int attempts = this.getInt("KEY_RATE_APP_SHOW_DIALOG_ATTEMPTS");
		// A negative stored value reads as 0, so callers can count attempts up from zero.
		return attempts < 0 ? 0 : attempts;
	}
	public void setCheckSyncFavorites(boolean response) {
		this.putBoolean("KEY_CHECK_SYNC_FAVORITES", response);
	}
	public List<SavedSearch> getSavedSearches() {
		// Each id in KEY_LIST_ID points at a JSON object stored under "KEY_SAVED_SEARCH_" plus
		// that id; the result follows the order of the id list.
		List<SavedSearch> list = new ArrayList();
		ArrayList<Long> listId = this.getLongList("KEY_LIST_ID");
		if (listId != null) {
			for(long id : listId) {
				try {
					SavedSearch savedSearch = new SavedSearch(this.getJSONObject("KEY_SAVED_SEARCH_" + id));
					list.add(savedSearch);
				} catch (JSONException exception) {
					exception.printStackTrace();
				}
			}
		}
		return list;
	}
	public void setCurrentCountry(Country country) {
		// Clearing the draft ad and favorites before saving the new country keeps nothing from the
		// previous country; setSavedCountry alone keeps them.
		this.clearAddAd();
		this.clearFavorites();
		this.setSavedCountry(country);
	}
	public void setSavedCountry(Country country) {
		// The id and the JSON are written or cleared together, so getCountryId and
		// getCurrentCountry stay in step.
		if (country != null) {
			this.putLong("KEY_COUNTRY_ID", country.getId());
			this.putString("KEY_CURRENT_COUNTRY", this.gson.toJson(country));
		} else {
			this.putLong("KEY_COUNTRY_ID", null);
			this.putString("KEY_CURRENT_COUNTRY", null);
		}
		((CountryControllerProvider)EntryPointAccessors.fromApplication(Encuentra24Application.getAppContext(), CountryControllerProvider.class)).getCountryController().updateCountry(country);
	}
	public ArrayList<String> getSearchSuggestions(String category) {
		// With no category the raw stored list comes back and may be null; with a category the
		// result is a new list, possibly empty.
		if (category == null) {
			return this.getStringList("KEY_SEARCH_SUGGESTIONS");
		} else {
			Map<String, String> searchSuggestionsCategories = this.getSearchCategories();
			// Stream.ofNullable turns a missing list into an empty stream, so filtering by the
			// category map never sees null.
			return (ArrayList)Stream.ofNullable(this.getStringList("KEY_SEARCH_SUGGESTIONS")).flatMap(new ListStreamFunction()).filter(new MapKeyPredicate(searchSuggestionsCategories, category)).collect(Collectors.toCollection(ArrayList::new));
		}
	}
	public void setCountryDiscrepancyDismissed(boolean isDismissed) {
		this.putBoolean("KEY_NOTIFICATION_ACTION_COUNTRY_DISCREPANCY_DISMISSED", isDismissed);
	}
	public ArrayList getSystemMessages() {
		String json = this.getString("KEY_SYSTEM_MESSAGES_LIST");
		if (json != null) {
			Type typeToken = (new TypeToken<List<Message>>() {
			}).getType();
			return (ArrayList)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setCountryList(List<Country> countryList) {
		if (countryList != null) {
			this.putString("KEY_COUNTRY_LIST", this.gson.toJson(countryList));
		} else {
			// The null case clears the key through putStringList, while a list is written through
			// putString.
			this.putStringList("KEY_COUNTRY_LIST", null);
		}
	}
	public String getUserEmail() {
		return this.getString("KEY_USER_EMAIL");
	}
	public void setFcmToken(String token) {
		this.putString("KEY_FCM_TOKEN", token);
	}
	public String getUserFacebookLogin() {
		return this.getString("KEY_USER_FACEBOOK_LOGIN");
	}
	public void setFavoriteAds(ArrayList<Long> adsId) {
		this.putList("KEY_AD_FAVORITES_LIST", adsId);
	}
	/**
	 * Checks for the id first, so the list never gains a duplicate; unlike toggleFavorite, this
	 * sends nothing to the server.
	 */
	public void addFavorite(Long adId) {
		if (!this.isFavorite(adId)) {
			ArrayList<Long> favoriteAds = this.getFavoriteAds();
			if (favoriteAds == null) {
				favoriteAds = new ArrayList();
			}
			favoriteAds.add(adId);
			this.setFavoriteAds(favoriteAds);
		}
	}
	public String getUserPassword() {
		return this.getString("KEY_USER_PASSWORD");
	}
	public void setChatEnabled(boolean isChatEnabled) {
		this.putBoolean("KEY_FEATURE_CHAT_ENABLED", isChatEnabled);
	}
	public void addSearchSuggestion(String suggestion, String category) {
		// The new suggestion goes first and distinct keeps the first occurrence, so re-adding one
		// moves it to the front: ["b","a"] plus "a" gives ["a","b","a"], reduced to ["a","b"].
		this.putStringList("KEY_SEARCH_SUGGESTIONS", (ArrayList)Stream.concat(Stream.of(suggestion), Stream.ofNullable(this.getStringList("KEY_SEARCH_SUGGESTIONS")).flatMap(new ListStreamFunction())).distinct().collect(Collectors.toCollection(ArrayList::new)));
		Map<String, String> searchSuggestionsCategories = this.getSearchCategories();
		// The category map is rebuilt from its existing entries plus, only when category is
		// non-null, one entry for this suggestion; the merge operator settles a key that appears
		// twice.
		this.putString("KEY_SEARCH_SUGGESTIONS_CATEGORIES", this.gson.toJson((Map)Stream.concat(Stream.of(searchSuggestionsCategories.entrySet()).flatMap(new SetStreamFunction()), Stream.ofNullable(category).map(this.constantFunction(suggestion))).collect(Collectors.toMap(new EntryKeyFunction(), new EntryValueFunction(), new StringMergeOperator()))));
	}
	public boolean wasRecentlyRenewed(long userId) {
		// Reads the per-user timestamps written by markSubscriptionRenewed, and returns false when
		// no record object is stored.
		return (Boolean)Optional.ofNullable(this.getJSONObject("KEY_RECENTLY_RENEWED_SUBSCRIPTION_USER_IDS")).map(new LongJsonFunction(userId)).map(new UnboxLongFunction()).orElse(Boolean.FALSE);
	}
	public void setOlxText(String olxText) {
		this.putString("KEY_FEATURE_OLX_TEXT", olxText);
	}
	public boolean isFavorite(Long adId) {
		ArrayList<Long> favoriteAds = this.getFavoriteAds();
		// contains compares Long values with equals, so a boxed id matches a stored id of equal
		// value.
		return favoriteAds != null && favoriteAds.contains(adId);
	}
	public void setMobileLoginEnabled(boolean isMobileLoginEnabled) {
		this.putBoolean("KEY_FEATURE_USER_MOBILE_LOGIN", isMobileLoginEnabled);
	}
	public void syncFavoritesIfNeeded() {
		// Once a sync succeeds, syncFavoritesFromServer sets this flag to true, and later calls do
		// nothing.
		if (!this.getBoolean("KEY_CHECK_SYNC_FAVORITES", false)) {
			this.syncFavoritesFromServer();
		}
	}
	public void setFirstTimeAdAddPhotos(boolean isFirstTime) {
		this.putBoolean("KEY_FIRST_TIME_AD_ADD_PHOTOS", isFirstTime);
	}
	public boolean shouldForceReloadFavorites() {
		// Defaults to true, so favorites are reloaded the first time before any value is stored.
		return this.getBoolean("KEY_FORCE_RELOAD_FAVORITES", true);
	}
	public void setAdDetailFirstTime(boolean isFirstTime) {
		this.putBoolean("KEY_AD_DETAIL_FIRST_TIME", isFirstTime);
	}
	public void clearResponseCache() {
		File file = new File(Encuentra24Application.getInstance2().getCacheDir().getAbsolutePath() + "/ResponseCache.dat");
		// Whether the delete succeeded is only logged; a failed delete leaves the old cache in
		// place.
		if (file.exists() && file.exists()) {
			Logger.debug("CACHE RESPONSE CLEAR: " + file.delete());
		}
	}
	public boolean isSupported() {
		return true;
	}
	public void setFirstTimeAdEdit(boolean isFirstTime) {
		this.putBoolean("KEY_FIRST_TIME_AD_EDIT", isFirstTime);
	}
	public String getAddAddress() {
		return this.getString("KEY_AD_ADD_ADDRESS");
	}
	public boolean isHuaweiProtected() {
		return this.getBoolean("KEY_IS_HUAWEY_PROTECTED", false);
	}
	public void setFirstTimeFilter(boolean isFirstTime) {
		this.putBoolean("KEY_FIRST_TIME_FILTER", isFirstTime);
	}
	public Category getAddCategory() {
		String json = this.getString("KEY_AD_ADD_CATEGORY");
		// An empty string is treated like a missing value and yields null.
		return !StringUtils.isEmpty(json) ? (Category)this.gson.fromJson(json, Category.class) : null;
	}
	public boolean shouldShowRateAppDialog() {
		return this.getBoolean("KEY_RATE_APP_SHOW_DIALOG", true);
	}
	public void setFirstTimeProfile(boolean isFirstTime) {
		this.putBoolean("KEY_FIRST_TIME_PROFILE", isFirstTime);
	}
	public ArrayList getAddContactFields() {
		String json = this.getString("KEY_AD_ADD_CONTACT_FIELDS");
		if (json != null) {
			Type typeToken = (new TypeToken<List<AdField>>() {
			}).getType();
			return (ArrayList)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public boolean isGoogleLogin() {
		return this.getBoolean("KEY_USER_GOOGLE_LOGIN", false);
	}
	public void setFirstTimePublish(boolean isFirstTime) {
		this.putBoolean("KEY_FIRST_TIME_PUBLISH", isFirstTime);
	}
	public ArrayList getAddDescriptionFields() {
		String json = this.getString("KEY_AD_ADD_DESCRIPTION_FIELDS");
		if (json != null) {
			Type typeToken = (new TypeToken<List<AdField>>() {
			}).getType();
			return (ArrayList)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setForceReloadFavorites(boolean isForceReloadFavorites) {
		this.putBoolean("KEY_FORCE_RELOAD_FAVORITES", isForceReloadFavorites);
	}
	public ArrayList getAddImageList() {
		return this.getStringList("KEY_AD_ADD_IMAGELIST");
	}
	public boolean isHuaweiNotificationsHidden() {
		return this.getBoolean("KEY_IS_HUAWEY_NOTIFICATIONS", false);
	}
	public void markHuaweiNotifications() {
		this.putBoolean("KEY_IS_HUAWEY_NOTIFICATIONS", Boolean.valueOf(true));
	}
	public LatLng getAddLocation() {
		// The location is stored as a JSON map with "latitude" and "longitude" keys, the shape
		// that setAddLocation writes.
		String locationJson = this.getString("KEY_AD_ADD_LOCATION");
		if (!StringUtils.isEmpty(locationJson)) {
			Type type = (new TypeToken<Map<String, Double>>() {
			}).getType();
			Map<String, Double> coordinates = (Map)this.gson.fromJson(locationJson, type);
			Double lat = (Double)coordinates.get("latitude");
			Double lng = (Double)coordinates.get("longitude");
			if (lat != null && lng != null) {
				return new LatLng(lat, lng);
			}
			// A stored map missing either coordinate is cleared, so {"latitude":9.0} is erased and
			// null is returned.
			this.setAddLocation(null);
		}
		return null;
	}
	public void markHuaweiProtected() {
		this.putBoolean("KEY_IS_HUAWEY_PROTECTED", Boolean.valueOf(true));
	}
	public ArrayList getAddPlans() {
		String json = this.getString("KEY_AD_ADD_PLANS");
		if (json != null) {
			Type typeToken = (new TypeToken<List<AdPlan>>() {
			}).getType();
			return (ArrayList)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setJwtTimestamp(long jwtTimestamp) {
		this.putLong("KEY_JWT_TIMESTAMP", jwtTimestamp);
	}
	public Region getAddRegion() {
		String json = this.getString("KEY_AD_ADD_REGION");
		return !StringUtils.isEmpty(json) ? (Region)this.gson.fromJson(json, Region.class) : null;
	}
	public void setJwtToken(String jwtToken) {
		this.putString("KEY_JWT_TOKEN", jwtToken);
	}
	public String getCachedResponse(String servicePath) {
		// Each lookup reads and deserializes the whole cache file from disk.
		HashMap cachedResponse = this.readResponseCache();
		return cachedResponse != null && cachedResponse.containsKey(servicePath) ? (String)cachedResponse.get(servicePath) : null;
	}
	public void addNotificationAction(String action, String extra, String category) {
		NotificationAction notificationAction = new NotificationAction(action, extra, category);
		// Starts from getNotificationActionsAll, so the list it writes back is built from the same
		// source that readers see.
		ArrayList<NotificationAction> notificationActions = this.getNotificationActionsAll();
		if (notificationActions == null) {
			notificationActions = new ArrayList();
		}
		// Equality is decided by NotificationAction.equals, and a duplicate is not added a second
		// time.
		if (!notificationActions.contains(notificationAction)) {
			notificationActions.add(notificationAction);
		}
		this.putString("KEY_NOTIFICATION_ACTIONS_LIST", this.gson.toJson(notificationActions));
	}
	public Map<String, List<Category>> getCategoryList() {
		String json = this.getString("KEY_CATEGORY_LIST");
		if (json != null) {
			Type typeToken = (new TypeToken<Map<String, List<Category>>>() {
			}).getType();
			return (Map)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setNotificationActions(ArrayList notificationActions) {
		this.putString("KEY_NOTIFICATION_ACTIONS_LIST", this.gson.toJson(notificationActions));
	}
	public Map<String, Certification> getAutocertification() {
		String json = this.getString("KEY_AUTOCERTIFICATION");
		if (json != null) {
			Type typeToken = (new TypeToken<Map<String, Certification>>() {
			}).getType();
			return (Map)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setPendingBiSourceType(String sourceType) {
		this.putString("KEY_PENDING_BI_SOURCETYPE", sourceType);
	}
	public Map<String, CertificationForm> getAutocertificationForm() {
		String json = this.getString("KEY_AUTOCERTIFICATION_FORM");
		if (json != null) {
			Type typeToken = (new TypeToken<Map<String, CertificationForm>>() {
			}).getType();
			return (Map)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void setPendingChat(Ad ad) {
		this.putString("KEY_PENDING_CHAT", this.gson.toJson(ad));
	}
	public Long getCountryId() {
		return this.getLong("KEY_COUNTRY_ID");
	}
	public void setPendingDeepLink(String uri) {
		this.putString("KEY_PENDING_DEEP_LINK", uri);
	}
	public Currency findCurrency(String currencyId) {
		// The match on currency id ignores case, so "usd" finds a currency with id "USD".
		if (!StringUtils.isEmpty(currencyId)) {
			Country currentCountry = this.getCurrentCountry();
			// Null comes back for an empty id, for no current country, for a country with no
			// currencies, or when no id matches.
			if (currentCountry == null || !currentCountry.hasCurrencies()) {
				return null;
			}
			try {
				for(Currency currency : currentCountry.getCurrencies()) {
					if (currencyId.toLowerCase().equals(currency.getId().toLowerCase())) {
						return currency;
					}
				}
			} catch (ClassCastException exception) {
				exception.printStackTrace();
			}
		}
		return null;
	}
	public void setLocationPermission(boolean locationPermission) {
		this.putBoolean("KEY_PERMISSION_LOCATION", locationPermission);
	}
	public String getCurrencyName(String currencyId) {
		Currency currency = this.findCurrency(currencyId);
		// Returns an empty string rather than null, so callers can show the result directly.
		return currency != null ? currency.getName() : "";
	}
	public void setPhoneCallPermission(boolean phoneCallPermission) {
		this.putBoolean("KEY_PERMISSION_PHONE_CALL", phoneCallPermission);
	}
	public Country getCurrentCountry() {
		String json = this.getString("KEY_CURRENT_COUNTRY");
		if (json != null) {
			// The JSON is parsed fresh on each call, so changing the returned Country does not
			// change the stored value.
			Type typeToken = (new TypeToken<Country>() {
			}).getType();
			return (Country)this.gson.fromJson(json, typeToken);
		} else {
			return null;
		}
	}
	public void markRateAppShown() {
		this.putDate("KEY_RATE_APP_LAST_SHOW_DIALOG_TIMESTAMP", new Date());
	}
	public String getFcmToken() {
		return this.getString("KEY_FCM_TOKEN");
	}
	public void setRateAppShowDialog(boolean shouldShowRateApp) {
		this.putBoolean("KEY_RATE_APP_SHOW_DIALOG", shouldShowRateApp);
	}
	public ArrayList<Long> getFavoriteAds() {
		return this.getLongList("KEY_AD_FAVORITES_LIST");
	}
	public void setRateAppAttempts(int attempts) {
		this.putInteger("KEY_RATE_APP_SHOW_DIALOG_ATTEMPTS", attempts);
	}
	public String getOlxText() {
		return this.getString("KEY_FEATURE_OLX_TEXT");
	}
	public void toggleFavorite(Long adId, Context context, String url, String sourceType) {
		// The list is saved once, at the end of either branch.
		ArrayList<Long> favoriteAds = this.getFavoriteAds();
		if (favoriteAds == null) {
			favoriteAds = new ArrayList();
		}
		if (favoriteAds.contains(adId)) {
			// adId is a Long, so remove(Object) runs and removes the matching value rather than
			// treating the id as an index.
			favoriteAds.remove(adId);
			this.loadFavoriteIcon(context, url, sourceType, false);
			Analytics.getInstance().trackEvent("AD", "AD_FAVORITE_REMOVE", StringUtils.valueOf(adId));
			if (LoginUtils.getInstance().isLogged()) {
				this.removeFavoriteRemote(adId);
			}
		} else {
			// The full ad is fetched asynchronously and handed to AdConsumer; the local list is
			// updated without waiting for it.
			AdProvider.getAd(adId).thenAccept(new AdConsumer(this));
			Analytics.getInstance().trackEvent("AD", "AD_FAVORITE_ADD", StringUtils.valueOf(adId));
			favoriteAds.add(adId);
			this.loadFavoriteIcon(context, url, sourceType, true);
			// The server is contacted only for logged-in users; for others the change stays local
			// until a later sync uploads it.
			if (LoginUtils.getInstance().isLogged()) {
				this.addFavoriteRemote(adId);
			}
		}
		this.setFavoriteAds(favoriteAds);
	}
	public void setShowTutorial(boolean showTutorial) {
		this.putBoolean("KEY_SHOW_TUTORIAL", showTutorial);
	}
	public boolean isMobileLoginEnabled() {
		return this.getBoolean("KEY_FEATURE_USER_MOBILE_LOGIN", false);
	}
	public void removeCachedResponse(String servicePath) {
		// The file is rewritten even when the path was not cached.
		HashMap<String, String> cachedResponse = this.readResponseCache();
		if (cachedResponse == null) {
			cachedResponse = new HashMap();
		}
		cachedResponse.remove(servicePath);
		this.writeResponseCache(cachedResponse);
	}
	public void setSystemMessages(ArrayList systemMessages) {
		this.putString("KEY_SYSTEM_MESSAGES_LIST", this.gson.toJson(systemMessages));
	}
	public boolean isFirstTimeAdAddPhotos() {
		return this.getBoolean("KEY_FIRST_TIME_AD_ADD_PHOTOS", true);
	}
	public void removeSavedSearch(long id) {
		ArrayList<Long> ids = this.getLongList("KEY_LIST_ID");
		if (ids == null) {
			ids = new ArrayList();
		}
		if (ids.contains(id)) {
			// Boxing with Long.valueOf selects remove(Object); a plain long would call remove(int)
			// and treat the id as a list index.
			ids.remove(Long.valueOf(id));
			this.putList("KEY_LIST_ID", ids);
			// The saved JSON is cleared only when the id was listed, so an unknown id leaves
			// storage unchanged.
			this.putJSONObject("KEY_SAVED_SEARCH_" + id, null);
		}
	}
	public void setUserEmail(String userEmail) {
		this.putString("KEY_USER_EMAIL", userEmail);
	}
	public boolean isAdDetailFirstTime() {
		return this.getBoolean("KEY_AD_DETAIL_FIRST_TIME", true);
	}
	public void removeSearchSuggestion(String suggestion, String category) {
		// Every occurrence equal to the suggestion is removed from the list.
		this.putStringList("KEY_SEARCH_SUGGESTIONS", (ArrayList)Stream.ofNullable(this.getStringList("KEY_SEARCH_SUGGESTIONS")).flatMap(new ListStreamFunction()).filter(Predicate.not(Predicate.isEqual(suggestion))).collect(Collectors.toCollection(ArrayList::new)));
		Map<String, String> searchSuggestionsCategories = this.getSearchCategories();
		Stream stream = Stream.of(searchSuggestionsCategories.entrySet()).flatMap(new SetStreamFunction());
		Predicate<String> kpred = Predicate.not(Predicate.isEqual(suggestion));
		stream = stream.filter(this.wrapPredicate(kpred));
		// Keys come from an existing map, so they are unique and toMap needs no merge function.
		Map searchCat = (Map)stream.collect(Collectors.toMap(new EntryKeyFunction(), new EntryValueFunction()));
		this.putString("KEY_SEARCH_SUGGESTIONS_CATEGORIES", this.gson.toJson(searchCat));
	}
	public void setUserFacebookLogin(String userFacebookLogin) {
		this.putString("KEY_USER_FACEBOOK_LOGIN", userFacebookLogin);
	}

	public boolean isFirstTimeAdEdit() {
		return this.getBoolean("KEY_FIRST_TIME_AD_EDIT", true);
	}

	public void clearAddAd() {
		// The address, location and region of the draft are not cleared here.
		this.setAddImageList(null);
		this.setAddCategory(null);
		this.setAddDescriptionFields(null);
		this.setAddContactFields(null);
		this.setAddPlans(null);
	}

	public void setUserGoogleLogin(boolean userGoogleLogin) {
		this.putBoolean("KEY_USER_GOOGLE_LOGIN", userGoogleLogin);
	}

	public boolean isFirstTimeFilter() {
		return this.getBoolean("KEY_FIRST_TIME_FILTER", true);
	}

	public void clearFavorites() {
		// Stores an empty list rather than null.
		this.setFavoriteAds(new ArrayList());
	}

	public void setUserPassword(String userPassword) {
		this.putString("KEY_USER_PASSWORD", userPassword);
	}

	@Override
	public void onCallObtained(String id, ApiResponse response) {
	}

	@Override
	public void onError(ServiceError serviceError) {
	}

	public boolean isFirstTimeProfile() {
		return this.getBoolean("KEY_FIRST_TIME_PROFILE", true);
	}

	public void cacheResponse(String servicePath, String cache) {
		HashMap<String, String> cachedResponse = this.readResponseCache();
		if (cachedResponse == null) {
			cachedResponse = new HashMap();
		}
		// A second value for the same service path replaces the first.
		cachedResponse.put(servicePath, cache);
		this.writeResponseCache(cachedResponse);
	}

	public void syncFavoritesFromServer() {
		FavoritesRequest request = new FavoritesRequest();
		// Only the first page of server favorites is fetched and merged.
		request.setPage(1);
		(new NetworkService(new AdListParser())).execute(request, new ResponseCallback() {
			@Override
			public void onCallObtained(String id, ApiResponse response) {
				// Nothing changes on a failed response or on an error, so KEY_CHECK_SYNC_FAVORITES
				// stays false and syncFavoritesIfNeeded tries again later.
				if (response.isOk()) {
					List<Ad> remoteFavorites = ((AdListResult)response).getAds();
					ArrayList<Long> mergedFavorites = new ArrayList();
					if (AppPreferences.this.getFavoriteAds() != null) {
						for(Long localId : AppPreferences.this.getFavoriteAds()) {
							boolean contain = false;
							for(Ad remoteAd : remoteFavorites) {
								if (remoteAd.getId() == localId) {
									contain = true;
								}
							}
							// Local favorites missing on the server are uploaded and kept.
							if (!contain) {
								AppPreferences.addFavoriteRemote(getInstance3(), localId);
								mergedFavorites.add(localId);
							}
						}
					}
					// Local ids come first and the server order follows; with local [1,2] and
					// remote [2,3], id 1 is uploaded and the result is [1,2,3].
					for(Ad remoteAd : remoteFavorites) {
						mergedFavorites.add(remoteAd.getId());
					}
					AppPreferences.this.setFavoriteAds(mergedFavorites);
					// Setting the check flag stops further automatic syncs, and the reload flag
					// tells readers to refresh their favorites display.
					AppPreferences.this.setCheckSyncFavorites(true);
					AppPreferences.this.setForceReloadFavorites(true);
				}
			}

			@Override
			public void onError(ServiceError serviceError) {
			}
		});
	}

	public boolean isFirstTimePublish() {
		return this.getBoolean("KEY_FIRST_TIME_PUBLISH", true);
	}

	public void setCountryDiscrepancyAction(String currentStaticCountryName) {
		// A null name stores null, which removes the action, and getCountryDiscrepancyAction then
		// returns null.
		this.putString("KEY_NOTIFICATION_ACTION_COUNTRY_DISCREPANCY", (String)Optional.ofNullable(currentStaticCountryName).map(new BoundStringFunction(this)).map(new NotificationActionFunction(this)).orElse(null));
	}
	public void markSubscriptionRenewed(long userId) {
		try {
			// Timestamps already stored for other users are kept; only this user's entry is added
			// or replaced.
			JSONObject subscriptionIds = Optional.ofNullable(this.getJSONObject("KEY_RECENTLY_RENEWED_SUBSCRIPTION_USER_IDS")).orElse(new JSONObject());
			subscriptionIds.put(String.valueOf(userId), System.currentTimeMillis());
			this.putJSONObject("KEY_RECENTLY_RENEWED_SUBSCRIPTION_USER_IDS", subscriptionIds);
		} catch (JSONException exception) {
			exception.printStackTrace();
		}
	}
	public Long getJwtTimestamp() {
		return this.getLong("KEY_JWT_TIMESTAMP");
	}
	public void addSavedSearch(SavedSearch savedSearch) throws JSONException {
		ArrayList<Long> ids = this.getLongList("KEY_LIST_ID");
		if (ids == null) {
			ids = new ArrayList();
		}
		// The id is appended without a duplicate check, so adding the same search twice lists it
		// twice in getSavedSearches.
		this.putJSONObject("KEY_SAVED_SEARCH_" + savedSearch.getId(), savedSearch.toJson());
		ids.add(savedSearch.getId());
		this.putList("KEY_LIST_ID", ids);
	}
	public String getJwtToken() {
		return this.getString("KEY_JWT_TOKEN");
	}
	public void setAddAddress(String address) {
		this.putString("KEY_AD_ADD_ADDRESS", address);
	}
	public void setAddCategory(Category category) {
		if (category != null) {
			this.putString("KEY_AD_ADD_CATEGORY", this.gson.toJson(category));
		} else {
			this.putString("KEY_AD_ADD_CATEGORY", null);
		}
	}
	public void setAddContactFields(ArrayList fields) {
		if (fields != null) {
			this.putString("KEY_AD_ADD_CONTACT_FIELDS", this.gson.toJson(fields));
		} else {
			// Null clears through putStringList, matching the other list setters.
			this.putStringList("KEY_AD_ADD_CONTACT_FIELDS", null);
		}
	}
	public void setAddDescriptionFields(ArrayList fields) {
		if (fields != null) {
			this.putString("KEY_AD_ADD_DESCRIPTION_FIELDS", this.gson.toJson(fields));
		} else {
			this.putStringList("KEY_AD_ADD_DESCRIPTION_FIELDS", null);
		}
	}
	public void setAddImageList(ArrayList images) {
		this.putStringList("KEY_AD_ADD_IMAGELIST", images);
	}
	public void setAddLocation(LatLng latLng) {
		if (latLng != null) {
			// Written as a map with "latitude" and "longitude" keys, the shape getAddLocation
			// expects.
			HashMap<String, Double> map = new HashMap();
			map.put("latitude", latLng.latitude);
			map.put("longitude", latLng.longitude);
			this.putString("KEY_AD_ADD_LOCATION", this.gson.toJson(map));
		} else {
			this.putString("KEY_AD_ADD_LOCATION", null);
		}
	}
	public ArrayList getNotificationActionsAll() {
		// Never returns null: the stored actions and then the country-discrepancy action are each
		// offered to this new list when present, and it stays empty when neither is stored.
		ArrayList<NotificationAction> actions = new ArrayList();
		Optional.ofNullable(this.getNotificationActions()).ifPresent(new ListAddAllConsumer(actions));
		Optional.ofNullable(this.getCountryDiscrepancyAction()).ifPresent(new NotificationListCollector(actions));
		return actions;
	}
	public void setAddPlans(ArrayList plans) {
		// Null clears through putStringList, as in the other draft setters.
		if (plans != null) {
			this.putString("KEY_AD_ADD_PLANS", this.gson.toJson(plans));
		} else {
			this.putStringList("KEY_AD_ADD_PLANS", null);
		}
	}
}
