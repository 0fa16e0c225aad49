/*
 * Wraps one private SharedPreferences file. Each subclass instance becomes the static singleton
 * that BaseApplication reads the language from. Getters check contains first and return null, -1
 * or the caller's default for absent keys. Every put removes the key when given null and otherwise
 * commits synchronously. Lists are stored as comma-joined strings and split back on read.
 */
package com.zenmeren.commons;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class PreferencesManager {

    /**
     * Overwritten by each constructor call, so the last instance built wins; it stays null until a
     * subclass is constructed.
     */
    private static PreferencesManager instance;

    protected final String preferencesName = "APPLICATION_PREFERENCES";
    protected Context context;
    protected SharedPreferences preferences;

    protected PreferencesManager(Context context) {
        this.context = context;
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        PreferencesManager.instance = this;
    }

    public static PreferencesManager getInstance() {
        return instance;
    }

    protected static String joinStrings(ArrayList strings) {

        // E.g. ["a","b","c"] gives "a,b,c" and an empty list gives ""; commas are not escaped, so
        // an element holding a comma comes back as two.
        String joined = "";
        for (int i=0; i<strings.size(); i++) {
            joined += (String) strings.get(i);
            if (i<strings.size()-1)
                joined += ",";
        }
        return joined;
    }

    protected static String joinObjects(ArrayList objects) {

        String joined = "";
        for (int i=0; i<objects.size(); i++) {
            // String.valueOf turns a null element into the text "null".
            joined += String.valueOf(objects.get(i));
            if (i<objects.size()-1)
                joined += ",";
        }
        return joined;
    }

    protected static ArrayList splitStrings(String strings) {

        ArrayList array = new ArrayList<String>();
        if (strings != null && strings.length() > 0) {
            for (String one : strings.split(",")) {
                // Empty parts are skipped, so "a,,b" gives [a, b]; null or "" gives an empty list.
                if (one.length() == 0)
                    continue;
                array.add(one);
            }
        }
        return array;
    }

    protected static ArrayList splitLongs(String longs) {

        ArrayList array = new ArrayList<Long>();
        if (longs != null && longs.length() > 0) {
            for (String one : longs.split(",")) {
                if (one.length() == 0)
                    continue;
                // A piece that is not a decimal long throws NumberFormatException.
                array.add(Long.valueOf(one));
            }
        }
        return array;
    }

    public boolean getBoolean(String label, boolean defaultValue) {

        if (preferences.contains(label))
            return preferences.getBoolean(label, defaultValue);

        return defaultValue;
    }

    public Context getContext() {
        return context;
    }

    public int getInt(String label) {

        // A stored -1 and a missing key both return -1.
        if (preferences.contains(label))
            return preferences.getInt(label, -1);

        return -1;
    }

    public JSONObject getJSONObject(String label) {

        if (preferences.contains(label)) {
            String value = preferences.getString(label, null);
            try {
                return new JSONObject(value);
            } catch (JSONException e) {
                // Malformed stored JSON is rethrown unchecked rather than returned as null.
                throw new RuntimeException(e);
            }
        }
        return null;
    }

    public String getLanguage() {

        if (preferences.contains("LANGUAGE"))
            return preferences.getString("LANGUAGE", null);

        return null;
    }

    public Long getLong(String label) {

        // Returning null for a missing key keeps it apart from any stored value; the MIN_VALUE
        // default cannot be reached once contains is true.
        if (preferences.contains(label))
            return preferences.getLong(label, Long.MIN_VALUE);

        return null;
    }

    public  ArrayList getLongList(String label) {

        String value = getString(label);
        // A missing key gives null, while an empty list saved earlier (stored as "") gives an
        // empty list.
        if (value==null)
            return null;

        return splitLongs(value);
    }

    public String getString(String label) {

        if (preferences.contains(label))
            return preferences.getString(label, null);

        return null;
    }

    public ArrayList getStringList(String label) {

        String value = getString(label);
        if (value==null)
            return null;

        return splitStrings(value);
    }

    public void remove(String label) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.remove(label);
        // commit writes to disk synchronously before returning.
        editor.commit();
    }

    public void putBoolean(String label, Boolean value) {
        if (value == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(label, value);
        editor.commit();
    }

    public void putDate(String label, Date date) {
        if (date == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        // Dates are stored as epoch milliseconds; read them back with getLong and new Date(value).
        editor.putLong(label, date.getTime());
        editor.commit();
    }

    public void putInteger(String label, Integer value) {
        if (value == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(label, value);
        editor.commit();
    }

    public void putJSONObject(String label, JSONObject jsonObject) {
        if (jsonObject == null) {
            remove(label);
            return;
        }

        String value = jsonObject.toString();

        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(label, value);
        editor.commit();
    }

    public void putLong(String label, Long value) {
        if (value == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putLong(label, value);
        editor.commit();
    }

    public void putList(String label, ArrayList values) {
        if (values == null) {
            remove(label);
            return;
        }

        SharedPreferences.Editor editor = preferences.edit();
        // Uses joinObjects, so a list of Long values round-trips through getLongList.
        editor.putString(label, joinObjects(values));
        editor.commit();
    }

    public void putString(String label, String value) {
        if (value == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(label, value);
        editor.commit();
    }

    public void putStringList(String label, ArrayList values) {
        if (values == null) {
            remove(label);
            return;
        }
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(label, joinStrings(values));
        editor.commit();
    }

    public void setLanguage(String language) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("LANGUAGE", language);
        editor.commit();
    }

    /**
     * Removes every key but the language, which every request sends.
     */
    public void clear() {
        // getLanguage is evaluated before the edit runs, and an Editor applies clear before its
        // other edits whatever the call order, so the language survives.
        preferences.edit().clear().putString("LANGUAGE", getLanguage()).commit();
    }
}
