/*
 * Holds one sort option as a display name, a sort key and a direction, built from a JSON object or
 * by hand and moved between Android components as a Parcelable. The three strings are passed
 * around unchanged, and the class never checks them.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Sort implements Parcelable {

    private final String name;
    private final String sortBy;
    private final String sortDir;

    public Sort(String name, String sortBy, String sortDir) {
        this.name = name;
        this.sortBy = sortBy;
        this.sortDir = sortDir;
    }

    public String getName() {
        return name;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getSortDir() {
        return sortDir;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.sortBy);
        dest.writeString(this.sortDir);
    }

    /**
     * The org.json optString call returns an empty string for a missing key, so an object built
     * here never holds null fields.
     */
    public Sort(JSONObject json) {
        this.name = json.optString("name");
        this.sortBy = json.optString("sortBy");
        this.sortDir = json.optString("sortDir");
    }

    /**
     * Reads the strings in the same order writeToParcel writes them (name, sortBy, sortDir), so
     * the two must change together.
     */
    protected Sort(Parcel in) {
        this.name = in.readString();
        this.sortBy = in.readString();
        this.sortDir = in.readString();
    }

    public static final Parcelable.Creator<Sort> CREATOR = new Parcelable.Creator<Sort>() {
        @Override
        public Sort createFromParcel(Parcel source) {
            return new Sort(source);
        }

        @Override
        public Sort[] newArray(int size) {
            return new Sort[size];
        }
    };
}
