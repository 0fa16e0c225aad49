/*
 * Describes one country, built from a JSON object or restored from a Parcel, holding its numeric
 * id, name, dialing prefix and list of Currency objects. Most per-country data is not stored but
 * derived by switching on the id: default GPS position, slug, upgrade URL, time zone, two-letter
 * code and background drawable. Each of these returns null, 0 or a fallback for ids outside its
 * table. The static phone helper reads the current country and the mobile-login flag from the
 * AppPreferences and LoginUtils singletons, and the slug and URL builders read the stored language
 * from AppPreferences.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import app.bridge.AppPreferences;

import com.renvarix.encuentra24.utils.LoginUtils;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTimeZone;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

/**
 * Model for a {@link Country}.
 *
 */
public class Country implements Parcelable {

    public static final Creator<Country> CREATOR = new Creator<Country>() {
        @Override
        public Country createFromParcel(Parcel in) {
            return new Country(in);
        }

        @Override
        public Country[] newArray(int size) {
            return new Country[size];
        }
    };
    private final long id;
    private final String name;
    private final ArrayList<Currency> currencies;
    private final String prefix;
    /**
     * Dialing prefixes that mark a phone number as already carrying a country code.
     * fixCountryCodePhoneIfNeeded tests each with startsWith and stops at the first match, so the
     * order of entries does not change the result.
     */
    private static final String[] COUNTRY_PREFIX_ARRAY =
            {"00507", "00506", "00505", "00504", "00503", "0057", "001787", "001809", "00502", "00595", "0056"};

    /**
     * When the phone number already starts with a country code, this method returns the original phone.
     * Otherwise, this method returns the original phone prefixed with the current country's prefix.
     *
     * @param phone Phone number indicated by an user
     * @return number with code of country
     */
    public static String fixCountryCodePhoneIfNeeded(String phone) {

        boolean isCountryCodePhone = false;
        // Nothing changes unless the mobile login feature is on and the phone is non-empty; a null
        // or empty phone, or a disabled feature, is returned as is.
        if (LoginUtils.getInstance().isFeatureLoginMobileEnabled() && StringUtils.isNotEmpty(phone)) {
            for (String number : Country.COUNTRY_PREFIX_ARRAY) {
                if (phone.startsWith(number)) {
                    isCountryCodePhone = true;
                    break;
                }
            }

            // Prefixing happens only when no listed prefix matched and a current country is
            // stored. For example, a phone starting with 00507 is returned untouched, while one
            // starting with none of the entries gets the current country's prefix prepended with
            // no separator.
            if (!isCountryCodePhone) {
                Country country = AppPreferences.getInstance3().getCurrentCountry();
                if (country != null) {
                    return country.getPrefix() + phone;
                }
            }
        }

        return phone;
    }

    /**
     * Returns a fixed GPS position for each known country id and null for any other id. countryId
     * is unboxed with intValue, so a null argument throws NullPointerException.
     */
    public static GPS getDefaultPosition(Long countryId) {
        switch (countryId.intValue()) {
            case 521: // Colombia
                return new GPS(4.6503369, -74.2484088, 12);
            case 2: // Costa Rica
                return new GPS(9.9347615, -84.1104295, 12);
            case 919: // El Salvador
                return new GPS(13.6914097, -89.2838523, 12);
            case 2488: // Guatemala
                return new GPS(15.783471, -90.230759, 12);
            case 905: // Honduras
                return new GPS(14.0789935, -87.2317546, 12);
            case 152: // Nicaragua
                return new GPS(12.105696, -86.2413306, 12);
            case 934: // Panama
                return new GPS(9.0339999, -79.5044468, 12);
            case 427: // Puerto Rico
                return new GPS(18.4395001, -66.1731763, 12);
            case 2882: // Paraguay
                return new GPS(-25.3196592, -57.5453896, 12);
            case 5247: // Chile
                return new GPS(-35.675147, -71.542969, 12);
            case 875: // Dominican Republic
                return new GPS(18.4766186, -69.9659554, 12);
            default:
                return null;
        }
    }

    /**
     * Fills the stored language into a per-id template; for example, id 934 with language en gives
     * panama-en. Id 5247 and any unknown id return null, so callers must handle a missing slug.
     */
    public String getCountrySlug() {
        String language = AppPreferences.getInstance3().getLanguage();
        String template;
        switch ((int) id) {
            case 521:
                template = "colombia-%s";
                break;
            case 2:
                template = "costa-rica-%s";
                break;
            case 152:
                template = "nicaragua-%s";
                break;
            case 934:
                template = "panama-%s";
                break;
            case 427:
                template = "puerto-rico-%s";
                break;
            case 919:
                template = "el-salvador-%s";
                break;
            case 905:
                template = "honduras-%s";
                break;
            case 2488:
                template = "guatemala-%s";
                break;
            case 2882:
                template = "paraguay-%s";
                break;
            case 875:
                template = "dominicana-%s";
                break;
            default:
                return null;
        }

        return String.format(template, language);
    }


    /**
     * Provides a String for Upgrade Account URL.
     *
     * @return String for upgrade account URL
     */
    public String getUpgradeAccountUrl() {
        String language = AppPreferences.getInstance3().getLanguage();
        String url;

        // Repeats the same per-id slug paths as getCountrySlug rather than calling it, so a new
        // country must be added to both switches. Unknown ids and 5247 return null before any
        // token is considered.
        switch ((int) id) {
            case 521:
                url = String.format("https://m.marketplace.example/colombia-%s/upgrade", language);
                break;
            case 2:
                url = String.format("https://m.marketplace.example/costa-rica-%s/upgrade", language);
                break;
            case 919:
                url = String.format("https://m.marketplace.example/el-salvador-%s/upgrade", language);
                break;
            case 2488:
                url = String.format("https://m.marketplace.example/guatemala-%s/upgrade", language);
                break;
            case 905:
                url = String.format("https://m.marketplace.example/honduras-%s/upgrade", language);
                break;
            case 152:
                url = String.format("https://m.marketplace.example/nicaragua-%s/upgrade", language);
                break;
            case 934:
                url = String.format("https://m.marketplace.example/panama-%s/upgrade", language);
                break;
            case 427:
                url = String.format("https://m.marketplace.example/puerto-rico-%s/upgrade", language);
                break;
            case 875:
                url = String.format("https://m.marketplace.example/dominicana-%s/upgrade", language);
                break;
            case 2882:
                url = String.format("https://m.marketplace.example/paraguay-%s/upgrade", language);
                break;
            default:
                return null;
        }

        // When LoginUtils holds a non-empty session token, it is appended unchanged as the
        // apploginhash query parameter; with no token the bare URL is returned.
        if (!StringUtils.isEmpty(LoginUtils.getInstance().getSessionToken())) {
            return url + "?apploginhash=" + LoginUtils.getInstance().getSessionToken();
        }

        return url;
    }

    /**
     * Resolves this country's zone by passing its own id, narrowed to int, to the overload below.
     */
    public DateTimeZone getAppTimeZone() {
        return getAppTimeZone(((int) this.getId()));
    }

    /**
     * Returns the Time Zone for the country
     *
     * @param countryId country id
     * @return the Time Zone for the country
     */
    public DateTimeZone getAppTimeZone(int countryId) {
        // Maps the given id to a Joda DateTimeZone and ignores this instance's own id. Several ids
        // share one zone, and any id not listed falls through to the Panama zone below, so an
        // unknown id still gets a zone.
        switch (countryId) {
            case 521:
                return DateTimeZone.forID("America/Bogota");
            case 2:
                return DateTimeZone.forID("America/Costa_Rica");
            case 919:
                return DateTimeZone.forID("America/Costa_Rica");
            case 2488:
                return DateTimeZone.forID("America/Guatemala");
            case 905:
                return DateTimeZone.forID("America/Costa_Rica");
            case 152:
                return DateTimeZone.forID("America/Costa_Rica");
            case 934:
                return DateTimeZone.forID("America/Panama");
            case 427:
                return DateTimeZone.forID("America/Puerto_Rico");
            case 875:
                return DateTimeZone.forID("America/Dominica");
            case 2882:
                return DateTimeZone.forID("America/Montevideo");
            case 5247:
                return DateTimeZone.forID("America/Punta_Arenas");
        }

        // Set Panama Time Zone by default
        return DateTimeZone.forID("America/Panama");
    }

    /**
     * Checks whether this Country is be shown inside Country Selection Screen or not.
     *
     * @return TRUE if this country must to be shown inside Country Selection Screen, otherwise FALSE
     */
    public boolean showInCountrySelectionScreen() {
        // Chile is not shown in the Country Selection Screen
        return id != 5247L;
    }

    /**
     * Returns the two-letter lowercase code for each known id, including 5247, and null for any
     * other id.
     */
    public String getCountryCode() {

        switch ((int) id) {
            case 521:
                return "co";
            case 2:
                return "cr";
            case 919:
                return "sv";
            case 2488:
                return "gt";
            case 905:
                return "hn";
            case 152:
                return "ni";
            case 934:
                return "pa";
            case 427:
                return "pr";
            case 875:
                return "do";
            case 2882:
                return "py";
            case 5247:
                return "cl";
            default:
                return null;
        }
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this country's
     * currencies.
     */
    public List<Currency> getCurrencies() {
        return currencies;
    }

    /**
     * Answers whether or not this country has currencies.
     *
     * @return true if there are currencies
     */
    public boolean hasCurrencies() {
        return currencies != null && !currencies.isEmpty();
    }

    /**
     * Picks the background drawable for each id. Id 5247 and unknown ids get 0, which Android
     * treats as no resource, so callers should check the value before using it.
     */
    public int getBackgroundResource() {
        switch ((int) id) {
            case 2:
                return R.drawable.ic_country_costarica;
            case 152:
                return R.drawable.ic_country_nicaragua;
            case 934:
                return R.drawable.ic_country_panama;
            case 427:
                return R.drawable.ic_country_puertorico;
            case 521:
                return R.drawable.ic_country_colombia;
            case 919:
                return R.drawable.ic_country_elsalvador;
            case 905:
                return R.drawable.ic_country_honduras;
            case 2488:
                return R.drawable.ic_country_guatemala;
            case 2882:
                return R.drawable.ic_country_paraguay;
            case 875:
                return R.drawable.ic_country_dominicana;
            default:
                return 0;
        }
    }

    public String getPrefix() {
        return prefix;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, currencies and prefix in that order. The Parcel constructor must read them
     * in exactly this order, or values shift into the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeList(this.currencies);
        dest.writeString(this.prefix);
    }

    public Country(JSONObject json) throws JSONException {

        // The id is parsed from the countryid string with Long.parseLong. If that key is absent or
        // not numeric, construction fails with NumberFormatException rather than JSONException.
        id = Long.parseLong(json.optString("countryid"));
        name = json.optString("name");
        prefix = json.optString("prefix");
        currencies = new ArrayList<>();
        // The currency key must hold an array, otherwise getJSONArray throws JSONException. Each
        // element becomes a Currency in array order, and an empty array leaves hasCurrencies
        // false.
        JSONArray cur = json.getJSONArray("currency");
        for (int i = 0; i < cur.length(); i++) {
            currencies.add(new Currency(cur.getJSONObject(i)));
        }

    }

    private Country(Parcel in) {
        id = in.readLong();
        name = in.readString();
        currencies = new ArrayList<>();
        // readList needs Currency's class loader to rebuild the elements, which writeList stored
        // as Serializable objects.
        in.readList(currencies, Currency.class.getClassLoader());
        prefix = in.readString();
    }
}
