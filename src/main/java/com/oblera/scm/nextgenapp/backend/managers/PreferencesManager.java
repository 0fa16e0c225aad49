/*
 * Reads and writes app settings in the default SharedPreferences: the default region and its label
 * stored as JSON, the last info view, the ad list mode, the locale, the last app version and
 * boolean flags. Saved ad ids go to a separate per-account file that loadUserPrefs opens. Until
 * loadUserPrefs runs with a non-null id, saving ads does nothing and loading them returns null.
 * Writes use apply(), which updates the in-memory values at once and writes to disk in the
 * background.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;
import com.oblera.scm.nextgenapp.utils.JsonMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PreferencesManager {
    private static final String APP_VERSION_NUMBER = "App_version_number";
    private static final String TAG = "preferencesManager";
    private final SharedPreferences sharedPreferences;
    private SharedPreferences userPrefs;


    public PreferencesManager(Context context) {
        super();
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void loadUserPrefs(Context context, String accountId) {
        // For accountId 42 the file is prefs_acc_id_42; a null id clears userPrefs, turning the
        // saved-ads methods into no-ops.
        if (accountId == null) {
           userPrefs = null;
        } else {
            userPrefs = context.getSharedPreferences("prefs_acc_id_" + accountId, Context.MODE_PRIVATE);
        }
    }

    public void saveLastWebInfoView(String titleName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("lastInfoUrlDisplayed", titleName);
        editor.apply();
    }

    public void saveDefaultRegion(Identifier region) {

        ObjectMapper mapper = JsonMapper.getInstance();
        SharedPreferences.Editor editor = sharedPreferences.edit();

        // If serialization fails nothing is put, yet apply still runs, so the previously saved
        // region is kept.
        try {
            editor.putString("region", mapper.writeValueAsString(region));
        } catch (JsonProcessingException e) {
            Log.e(TAG, "Error converting ad to json", e);
        }

        editor.apply();
    }

    public void removeDefaultRegion() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("region");
        editor.apply();
    }

    public void saveDefaultRegionLabel(String region) {

        ObjectMapper mapper = JsonMapper.getInstance();
        SharedPreferences.Editor editor = sharedPreferences.edit();
        try {
            // The label is stored as a JSON string literal, so North is saved with surrounding
            // quotes and must be read back through JsonMapper, as loadDefaultRegionLabel does.
            editor.putString("region_label", mapper.writeValueAsString(region));
        } catch (JsonProcessingException e) {
            Log.e(TAG, "Error converting ad to json", e);
        }

        editor.apply();
    }

    public void removeDefaultRegionLabel() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove("region_label");
        editor.apply();
    }

    public String loadLastWebInfoView() {
        // Returns an empty string when nothing has been saved.
        return sharedPreferences.getString("lastInfoUrlDisplayed", "");
    }

    public Identifier loadDefaultRegion() {
        // Returns null when no region is stored or the stored JSON cannot be parsed.
        String json = sharedPreferences.getString("region", null);
        if (json != null) {
            try {
                return JsonMapper.getInstance().readValue(json, Identifier.class);
            } catch (IOException e) {
                Log.e(TAG, "Unable to load default region", e);
            }
        }
        return null;
    }

    public String loadDefaultRegionLabel() {
        String json = sharedPreferences.getString("region_label", null);
        if (json != null) {
            try {
                return JsonMapper.getInstance().readValue(json, String.class);
            } catch (IOException e) {
                Log.e(TAG, "Unable to load default region", e);
            }
        }
        return null;
    }

    public void saveSavedAds(List<String> savedAdsList) {
        if (userPrefs == null) {
            return;
        }
        SharedPreferences.Editor editor = userPrefs.edit();
        // Stores a count plus one key per index: the list a, b gives savedAdsCount 2,
        // savedAdsIdPrefix0 a and savedAdsIdPrefix1 b. Saving just c later sets the count to 1,
        // and the leftover savedAdsIdPrefix1 stays in the file but is not read back.
        editor.putInt("savedAdsCount", savedAdsList.size());
        for (int i = 0; i < savedAdsList.size(); i++) {
            editor.putString("savedAdsIdPrefix" + String.valueOf(i), savedAdsList.get(i));
        }
        editor.apply();
    }

    public List<String> loadSavedAds() {
        // Null means no account prefs are loaded, unlike an empty list, which means none are
        // saved.
        if (userPrefs == null) {
            return null;
        }
        int savedAdsCount = userPrefs.getInt("savedAdsCount", 0);
        List<String> result = new ArrayList<>();
        for (int i = 0; i < savedAdsCount; i++) {
            String currentId = userPrefs.getString("savedAdsIdPrefix" + String.valueOf(i), null);
            // Indexes below the count with no stored id are skipped.
            if (currentId != null) {
                result.add(currentId);
            }
        }
        return result;
    }

    public String loadDefaultAdListMode() {
        // Falls back to the configured default list view mode until one is saved.
        return sharedPreferences.getString("ad_list_mode", ConfigContainer.getConfig().getDefaultListViewMode());
    }

    public void saveDefaultAdListMode(String adListMode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString("ad_list_mode", adListMode);
        editor.apply();
    }

    public Locale getPrefLanguage() {
        return getPrefLanguage(Locale.getDefault());
    }

    public Locale getPrefLanguage(Locale defaultLocale) {
        // The value uses parseLocale's lang_COUNTRY form, such as en_US. If the fallback locale
        // has no country, the default string is en_, which split reduces to just en, giving a
        // Locale with an empty country.
        Locale currentLocale = LanguageManager.parseLocale(sharedPreferences.getString("locale",defaultLocale.getLanguage() + "_" + defaultLocale.getCountry()));
        return currentLocale;
    }

    public void setPrefLanguage(Locale locale) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Written in the same lang_COUNTRY form that getPrefLanguage parses.
        editor.putString("locale", locale.getLanguage() + "_" + locale.getCountry());
        editor.apply();
    }


    public void setLastVersionNumber(int versionCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(APP_VERSION_NUMBER, versionCode);
        editor.apply();
    }

    public int getLastVersionNumber() {
        // Returns 0 when no version has been recorded.
        return sharedPreferences.getInt(APP_VERSION_NUMBER, 0);
    }

    public boolean loadBooleanValue(String key) {
        // A missing key reads as false; use contains to tell an absent key from a stored false.
        return sharedPreferences.getBoolean(key, false);
    }

    public boolean contains(String key) {
        return sharedPreferences.contains(key);
    }

    public void saveBooleanValue(String key, boolean value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
    }
}
