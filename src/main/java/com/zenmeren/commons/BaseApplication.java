/*
 * Application base that keeps a static instance and a table mapping each language to its
 * key-to-text translations. It counts started activities to keep a foreground flag. onCreate sets
 * the instance, calls initialize and registers itself for activity lifecycle callbacks.
 * initLanguage creates and fills the table and picks the saved language, falling back to the
 * device language; translate needs it to have run first, since translations is created only there.
 */
package com.zenmeren.commons;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.Hashtable;
import java.util.Locale;

import resources.ResourceStrings;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks {

    protected static BaseApplication instance;
    /**
     * Outer keys are language codes and values are inner tables from text to its translation; the
     * table is filled by ResourceStrings.load.
     */
    private Hashtable translations;
    private String currentLanguage;

    private int pid;

    private boolean foreground = false;
    /**
     * Started minus stopped activities; zero means none are started.
     */
    private int startedActivities = 0;
    /**
     * Whether the last stopped activity stopped for a configuration change, so that one activity
     * being recreated does not flip the foreground flag.
     */
    private boolean changingConfigurations = false;

    private void loadTranslations(int resource) {
        ResourceStrings.load(this, resource, translations);
    }

    private String getSavedLanguage() {
        // No PreferencesManager has been built yet, so there is no saved language.
        if (PreferencesManager.getInstance()==null)
            return null;
        return PreferencesManager.getInstance().getLanguage();
    }

    public abstract String getAppId();

    public static BaseApplication getInstance() {
        return instance;
    }

    public static String getDeviceLanguage() {
        return Locale.getDefault().getLanguage();
    }

    private void saveLanguage(String language) {
        // Unlike getSavedLanguage this has no null check, so it needs a PreferencesManager to
        // exist.
        PreferencesManager.getInstance().setLanguage(language);
    }

    public void enterForeground() {
        foreground = true;
    }

    public void exitForeground() {
        foreground = false;
    }

    protected abstract int getTranslationResourceId();

    public String getTranslatedResource(int id) {
        return translate(getString(id));
    }

    public String translate(String text) {
        return translateForLanguage(text, currentLanguage);
    }

    public String translateForLanguage(String text, String language) {
        // Falls back to the given text when no translation exists for the language

        String toReturn = text;
        Hashtable languageTranslations = (Hashtable) translations.get(language);
        if (languageTranslations!=null) {
            String keyTranslation = (String) languageTranslations.get(text);
            if (keyTranslation != null) {
                toReturn = keyTranslation;
            }
        }
        // Turns literal backslash-n pairs into real line breaks; untranslated fallback text is
        // converted too.
        toReturn = toReturn.replace("\\n", "\n");
        return toReturn;
    }

    public void initialize() {
        getAppId();

        pid = android.os.Process.myPid();
    }

    protected void initLanguage() {
        translations = new Hashtable();
        loadTranslations(getTranslationResourceId());
        currentLanguage = getSavedLanguage();
        if (currentLanguage == null)
            currentLanguage = getDeviceLanguage();
    }

    public boolean isForeground() {
        return foreground;
    }

    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    public void onActivityDestroyed(Activity activity) {

    }

    public void onActivityPaused(Activity activity) {

    }

    public void onActivityResumed(Activity activity) {
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++startedActivities;
        // Rotation example: stop gives 1→0 with changingConfigurations true, so no exit; the new
        // start gives 0→1 with the flag still true, so no enter, and foreground stays as it was.
        if (startedActivities == 1 && !changingConfigurations) {
            enterForeground();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        --startedActivities;
        if (startedActivities == 0 && !changingConfigurations) {
            exitForeground();
        }
    }

    @Override
    public void onCreate() {
        // Set before initialize and super.onCreate so code they run can reach getInstance.
        BaseApplication.instance=this;
        initialize();
        super.onCreate();
        registerActivityLifecycleCallbacks(this);
    }

    public void setInstance(BaseApplication instance) {
        BaseApplication.instance = instance;
    }

    public void setLanguage(String language) {
        currentLanguage = language;
        saveLanguage(language);
    }
}
