/*
 * Turns a deep-link URI into routing data for DeepLinkingJumperActivity: a DeepLinkType chosen
 * from the host, plus the optional query values category, name, account_id, title, url, keyword,
 * id and region. The constructor first collects the query parameter names from the raw query.
 * parameterNames then reads only the values whose names are present, so absent parameters stay
 * null. Parcelable support carries the parsed fields across the activity's saved state, and the
 * write and read orders must match field for field.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

public class DeepLink implements Parcelable {

    private static final String PARAM_ACCOUNT_ID = "account_id";
    private static final String PARAM_CATEGORY = "category";
    private static final String PARAM_NAME = "name";
    private static final String PARAM_REGION = "region";
    private static final String PARAM_ID = "id";
    private static final String PARAM_TITLE = "title";
    private static final String PARAM_URL = "url";
    private static final String PARAM_KEYWORD = "keyword";

    public static final Creator<DeepLink> CREATOR = new Creator<DeepLink>() {
        @Override
        public DeepLink createFromParcel(Parcel in) {
            return new DeepLink(in);
        }

        @Override
        public DeepLink[] newArray(int size) {
            return new DeepLink[size];
        }
    };

    public DeepLinkType type;
    public String categoryCode;
    public String eventName;
    public Identifier regionIdentifier;
    public String accountId;
    public String title;
    public String url;
    public String keyword;
    /**
     * Holds every value of a repeated "id" parameter; it stays null when the query has no "id".
     */
    private List<String> ids;
    /**
     * Insertion-ordered names seen in the raw query. getParam depends on it, so it must be filled
     * before parameterNames runs.
     */
    private LinkedHashSet<String> queryParameterNames;
    /**
     * The host is upper-cased and matched in two ways. If it contains the configured yapo host,
     * the type is YAPO. Otherwise it must equal a constant name exactly: "list" becomes LIST,
     * while "search" makes valueOf throw and falls back to DEFAULT.
     */
    public DeepLink(Uri data, Context context) {
        try {
            String dataHost=  data.getHost().toUpperCase(Locale.ROOT);
            Timber.d(dataHost);
            if (dataHost.contains(context.getString(R.string.host_yapo_cl).toUpperCase(Locale.ROOT))) {
                type = DeepLinkType.YAPO;
            } else {
                type = DeepLinkType.valueOf(dataHost);
            }
        } catch (IllegalArgumentException e) {
            type = DeepLinkType.DEFAULT;
        }
        // Must come before parameterNames(data), because every lookup there goes through this set.
        queryParameterNames = new LinkedHashSet<>(getQueryParameterNames(data));
        parameterNames(data);
    }

    private void parameterNames(Uri data) {
        categoryCode = getParam(data, PARAM_CATEGORY);
        eventName = getParam(data, PARAM_NAME);
        accountId = getParam(data, PARAM_ACCOUNT_ID);
        title = getParam(data, PARAM_TITLE);
        url = getParam(data, PARAM_URL);
        keyword = getParam(data, PARAM_KEYWORD);
        // getQueryParameters returns all values in order, so "id=5&id=6" yields ["5", "6"].
        if (queryParameterNames.contains(PARAM_ID)) {
            ids = data.getQueryParameters(PARAM_ID);
        }
        // The region value is wrapped as an Identifier with the single key "region" and its value,
        // which the jumper later checks for validity and hands to RegionsBrowser.
        if (queryParameterNames.contains(PARAM_REGION)) {
            regionIdentifier = new Identifier();
            regionIdentifier.keys.add(PARAM_REGION);
            regionIdentifier.values.add(data.getQueryParameter(PARAM_REGION));
        }
    }

    /**
     * Returns null, not an empty string, when the name is absent, so callers can test for null to
     * mean "not in the link".
     */
    private String getParam(Uri uri, String paramName) {
        return (queryParameterNames.contains(paramName)) ? uri.getQueryParameter(paramName) : null;
    }

    /**
     * Splits the still-encoded query on '&' and keeps each part's text before the first '=', so
     * names are not URL-decoded. For example, "a=1&b&a=2" yields {a, b}, with the duplicate "a"
     * kept once in first-seen order.
     */
    private LinkedHashSet<String> getQueryParameterNames(final Uri uri) {
        String query = uri.getEncodedQuery();
        if (query == null) return new LinkedHashSet<>();
        LinkedHashSet<String> orederedNames = new LinkedHashSet<>();
        String[] paramStrings = query.split("&");
        for (int i = 0; i < paramStrings.length; i++) {
            int index = paramStrings[i].indexOf("=");
            // A parameter without a value is named by the whole part
            String nameAtI = index < 0 ? paramStrings[i] : paramStrings[i].substring(0, index);
            orederedNames.add(nameAtI);
        }
        return orederedNames;
    }

    public Identifier getRegionIdentifier() {
        return regionIdentifier;
    }

    public List<String> getIds() {
        return ids;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. queryParameterNames is not
     * written, so a restored instance carries only the parsed values.
     */
    protected DeepLink(Parcel in) {
        type = (DeepLinkType) in.readSerializable();
        categoryCode = in.readString();
        eventName = in.readString();
        regionIdentifier = in.readParcelable(Identifier.class.getClassLoader());
        ids = in.createStringArrayList();
        accountId = in.readString();
        title = in.readString();
        url = in.readString();
        keyword = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The type enum goes through writeSerializable, and the constructor above reads it back
        // with a cast.
        dest.writeSerializable(type);
        dest.writeString(categoryCode);
        dest.writeString(eventName);
        dest.writeParcelable(regionIdentifier, flags);
        // ids is written as a string list, which the reading constructor restores with
        // createStringArrayList.
        dest.writeStringList(ids);
        dest.writeString(accountId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(keyword);
    }

}
