/*
 * Resolves string resources and translation keys to display text. load fills a shared table of
 * per-language key/text tables from a JSON raw resource and keeps a context. Lookups go to the
 * running BaseApplication when there is one; otherwise translate uses the table for the device
 * language, and getString first reads the resource's key through the stored context. The other id-
 * and key-taking methods are aliases of these two.
 */
package resources;

import android.content.Context;

import com.zenmeren.commons.BaseApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Texts of program R. Each string resource holds a translation key (e.g. "TR_ACEPTAR"); the raw
 * resource loaded by {@link #load} maps each language to its key/text table, as JSON:
 * {"es": {"TR_ACEPTAR": "Aceptar", ...}, "en": {...}}. A key with no text in the current
 * language is shown as it is.
 */
public final class ResourceStrings {

    /**
     * Set only by load; getString without a running application throws NullPointerException if
     * load has not run.
     */
    private static Context context;
    /**
     * The caller's table passed to load, shared rather than copied; null until load.
     */
    private static Hashtable translations;

    private ResourceStrings() {
    }

    /**
     * Reads the raw resource into translations: language -> (key -> text).
     */
    @SuppressWarnings("unchecked")
    public static void load(Context ctx, int resource, Hashtable target) {
        // Keeps the application context where there is one, so the static field does not hold on
        // to an activity.
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        // Assigned before parsing, so after a failed read translate still uses target with
        // whatever it already holds.
        translations = target;
        try (InputStream in = ctx.getResources().openRawResource(resource)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The whole resource is read as UTF-8 before parsing; a language value that is not an
            // object throws, and languages already put stay in target.
            JSONObject languages = new JSONObject(out.toString("UTF-8"));
            for (Iterator<String> it = languages.keys(); it.hasNext(); ) {
                String language = it.next();
                JSONObject texts = languages.getJSONObject(language);
                Hashtable table = new Hashtable();
                for (Iterator<String> keys = texts.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    table.put(key, texts.getString(key));
                }
                // Replaces any earlier table for the same language.
                target.put(language, table);
            }
        } catch (IOException | JSONException e) {
            util2.Logger.error("Translations not loaded: " + e.getMessage());
        }
    }

    /**
     * The text of a key in the current language; through the application when it is running.
     */
    public static String translate(String key) {
        // A running application does the lookup itself, bypassing the local table.
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            return app.translate(key);
        }
        String text = key;
        // Tables are keyed by Locale.getDefault().getLanguage(), e.g. "es"; with no table for the
        // device language the key itself is the text.
        Hashtable table = translations == null ? null : (Hashtable) translations.get(Locale.getDefault().getLanguage());
        if (table != null && key != null && table.get(key) != null) {
            text = (String) table.get(key);
        }
        // Turns a backslash followed by n into a line break, so "Uno\nDos" as stored shows on two
        // lines; a null key returns null.
        return text == null ? null : text.replace("\\n", "\n");
    }

    public static String getString(int id) {
        BaseApplication app = BaseApplication.getInstance();
        if (app != null) {
            return app.getTranslatedResource(id);
        }
        // Without an application the resource holds a key such as TR_ACEPTAR, which translate
        // turns into text or returns unchanged if missing.
        return translate(context.getString(id));
    }

    /**
     * Alias of getString, like each id-taking method down to b.
     */
    public static String get(int id) {
        return getString(id);
    }

    public static String getFormat(int id) {
        return getString(id);
    }

    public static String getFormatString(int id) {
        return getString(id);
    }

    public static String getFormattedString(int id) {
        return getString(id);
    }

    public static String getTemplate(int id) {
        return getString(id);
    }

    public static String getText(int id) {
        return getString(id);
    }

    public static String getRawString(int id) {
        return getString(id);
    }

    public static String getTranslatedResource(int id) {
        return getString(id);
    }

    public static String getTranslatedResourceForFormat(int id) {
        return getString(id);
    }

    public static String asResString(int id) {
        return getString(id);
    }

    public static String b(int id) {
        return getString(id);
    }

    /**
     * lookup and formatTranslation are aliases of translate.
     */
    public static String lookup(String key) {
        return translate(key);
    }

    public static String formatTranslation(String key) {
        return translate(key);
    }

    /** The text with its first letter upper-case. */
    public static String capitalize(String text) {
        // Null and empty text come back as they are.
        if (text == null || text.isEmpty()) {
            return text;
        }
        // Only the first char changes, upper-cased in the default locale: "aceptar" becomes
        // "Aceptar".
        return text.substring(0, 1).toUpperCase() + text.substring(1);
    }

    public static String formatForDisplay(String text) {
        return capitalize(text);
    }
}
