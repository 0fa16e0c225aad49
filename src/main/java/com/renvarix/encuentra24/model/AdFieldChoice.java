/*
 * One selectable option of an AdField: the value that is matched and stored, the label shown to
 * the user and an optional logo. It can be built from arguments, a JSON object or a Parcel.
 * AdField looks choices up by value and displays their label.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class AdFieldChoice implements Parcelable {

    private final String value;
    private final String label;
    private String logo;

    /**
     * Leaves logo null, unlike the JSON constructor.
     */
    public AdFieldChoice(String value, String label) {
        this.value = value;
        this.label = label;
    }

    /**
     * Uses optString, so missing keys do not throw here, unlike AdField's own choice parsing.
     */
    public AdFieldChoice(JSONObject jsonObject) {
        value = jsonObject.optString("val");
        label = jsonObject.optString("label");
        logo = "";
        logo = jsonObject.optString("logo");
    }

    public AdFieldChoice(String value, String label, String logo) {
        this.value = value;
        this.label = label;
        this.logo = logo;
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    private AdFieldChoice(Parcel in) {
        value = in.readString();
        label = in.readString();
        logo = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getLogo() {
        return logo;
    }

    public String getValue() {
        return value;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeString(label);
        dest.writeString(logo);
    }

    public static final Creator<AdFieldChoice> CREATOR = new Creator<AdFieldChoice>() {
        @Override
        public AdFieldChoice createFromParcel(Parcel in) {
            return new AdFieldChoice(in);
        }

        @Override
        public AdFieldChoice[] newArray(int size) {
            return new AdFieldChoice[size];
        }
    };
}
