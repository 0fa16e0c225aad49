/*
 * Keeps the app's resource locale in step with the language saved in preferences and the languages
 * listed as supported in ConfigContainer. The constructor applies the saved language through
 * setupLocale, which falls back to the first supported language. changeApplicationLanguage saves
 * the choice. When the language differs from the one recorded in the config, it applies it,
 * subscribes to the bus from M and queues ClearDiskCacheJob. When a DiskCacheClearedMessage
 * arrives, onCacheCleared unsubscribes and relaunches the app. setLocale records the language in
 * the config, and isCurrentLanguage compares against that record.
 */
package com.oblera.scm.nextgenapp.backend.managers;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.backend.bus.messages.DiskCacheClearedMessage;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.utils.jobs.ClearDiskCacheJob;
import com.squareup.otto.Subscribe;

import java.util.Locale;

public class LanguageManager {

    private Context context;

    public LanguageManager(Context context) {
        // Keeps the application context, which is not tied to the lifetime of the caller's
        // activity.
        this.context = context.getApplicationContext();
        PreferencesManager prefs = new PreferencesManager(context);
        Locale currentLocale = prefs.getPrefLanguage();
        setupLocale(currentLocale);
    }

    public static boolean multilingual() {
        return ConfigContainer.getConfig().getSupportedLanguages().length > 1;
    }

    /**
     * Saves the locale even when nothing changes; returns true only when a switch and app relaunch
     * have been started.
     */
    public boolean changeApplicationLanguage(Locale locale) {
        PreferencesManager prefs = new PreferencesManager(context);
        prefs.setPrefLanguage(locale);
        if (!isCurrentLanguage(locale)) {
            setLocale(locale);
            // Current language changed, so app needs to clear cache & reload properly.
            M.getMessageBus().register(this);
            // The subscription is made before the job is queued, so a cache clear that finishes
            // quickly on a background consumer still reaches onCacheCleared.
            ClearDiskCacheJob job = new ClearDiskCacheJob();
            M.getJobManager().getJobManager().addJobInBackground(job);
            return true;
        }
        return false;
    }

    private void restartActviity() {
        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(context.getPackageName());
        intent.putExtra("EXTRA_SWITCH_LANGUAGE", true);
        // addFlags keeps the launch intent's own flags and adds CLEAR_TASK, so the current
        // activities are discarded and the launcher activity is rebuilt with resources in the new
        // locale; the extra marks the launch as a language switch.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Subscribe
    public void onCacheCleared(DiskCacheClearedMessage message) {
        // Removes us from the bus so we don't continue triggering this event on every cache clear.
        M.getMessageBus().unregister(this);
        restartActviity();
    }

    /**
     * Compares only the language part. With es recorded, both es_CL and es_AR count as current, so
     * a country-only change makes changeApplicationLanguage return false and triggers no reload.
     */
    private boolean isCurrentLanguage(Locale locale) {
        String currentLang = ConfigContainer.getConfig().getApplicationLanguage();
        if (locale.getLanguage().equals(currentLang)) {
            return true;
        }
        return false;
    }

    public void setupLocale(Locale locale) {
        Locale currentLocale;

        // Default locale value
        String[] supportedLanguages = ConfigContainer.getConfig().getSupportedLanguages();
        // Requires at least one supported language; the first entry is the fallback.
        Locale defaultLocale = parseLocale(supportedLanguages[0]);

        for (String supportedLanguage : supportedLanguages) {
            // An entry matches only when it equals the bare language code. For locale es_CL and
            // entries en and es, es is chosen as a Locale with an empty country; for fr_FR nothing
            // matches and en is used.
            if (supportedLanguage.equals(locale.getLanguage())) {
                defaultLocale = parseLocale(supportedLanguage);
                break;
            }
        }
        currentLocale = defaultLocale;

        setLocale(currentLocale);
    }

    private void setLocale(Locale locale){
        // The date format is updated first, then the resources, then the recorded language that
        // isCurrentLanguage reads.
        ConfigContainer.getConfig().updateDateFormat(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        context.getResources().updateConfiguration(
                config,
                context.getResources().getDisplayMetrics());

        ConfigContainer.getConfig().setApplicationLanguage(config.locale.getLanguage());
    }

    public static Locale parseLocale(String str) {
        // Splits on underscore: pt_BR gives Locale(pt, BR), en gives language en with an empty
        // country, and parts after the second are ignored.
        String[] codes = str.split("_");
        String lang = "";
        String country = "";
        if( 0 < codes.length) {
            lang = codes[0];
        }
        if ( 1 < codes.length ) {
            country = codes[1];
        }

        return new Locale(lang, country);
    }
}
