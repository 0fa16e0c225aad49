/*
 * Represents a group of possible values under one key with an optional logo, built from a JSON
 * object or directly and carried between components as a Parcelable. The JSON constructor reads
 * only the "val" of each nested entry and uses it as both the key and the label of a
 * PossibleValues.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SubdataValues implements Parcelable {
    private String key;
    private String logo;
    private List<PossibleValues> values;


    /**
     * The logo defaults to an empty string here, so getLogo does not return null for objects built
     * this way.
     */
    public SubdataValues(String key, List<PossibleValues> values) {
        this.key = key;
        this.logo = "";
        this.values = values;
    }

    /**
     * Reads the key from "val" and the logo from "logo"; a missing "data" array leaves an empty
     * values list, never null.
     */
    public SubdataValues(JSONObject jsonObject) throws JSONException {
        this.key = jsonObject.optString("val");
        this.logo = "";
        this.logo = jsonObject.optString(("logo"));
        JSONArray jsonValues = jsonObject.optJSONArray("data");
        values = new ArrayList<>();
        if (jsonValues != null) {
            for (int i=0; i < jsonValues.length(); i++ ) {
                JSONObject possibleValueJSON = jsonValues.getJSONObject(i);
                // getString throws if an entry lacks "val", and that aborts construction; entries
                // whose "val" is empty are skipped.
                if (!possibleValueJSON.getString("val").isEmpty()) {
                    // The same "val" string is passed twice, so each value's key and label are
                    // identical; for example, "Blue" becomes the pair ("Blue", "Blue").
                    PossibleValues possibleValues = new PossibleValues(possibleValueJSON.getString("val"), possibleValueJSON.getString("val"));
                    this.values.add(possibleValues);
                }
            }
        }
    }

    public String getKey() {
        return key;
    }

    public String getLogo() {
        return logo;
    }

    public List<PossibleValues> getValues() {
        return values;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setValues(List<PossibleValues> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.logo);
        dest.writeTypedList(this.values);
    }

    private SubdataValues(Parcel in) {
        this.key = in.readString();
        this.logo = in.readString();
        this.values = in.createTypedArrayList(PossibleValues.CREATOR);
    }

    public static final Parcelable.Creator<SubdataValues> CREATOR = new Parcelable.Creator<SubdataValues>() {
        @Override
        public SubdataValues createFromParcel(Parcel source) {
            return new SubdataValues(source);
        }

        @Override
        public SubdataValues[] newArray(int size) {
            return new SubdataValues[size];
        }
    };
}
