/*
 * Holds one chart point, a date string and an integer value, parsed from a two-element JSON array
 * and parcelled as a string followed by an int.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONArray;
import org.json.JSONException;

public class ChartStatsValue implements Parcelable {
    private String date;
    private int value;

    public String getDate() {
        return date;
    }

    public int getValue() {
        return value;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setValue(int value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.value);
    }

    /**
     * Expects the date at index 0 and the value at index 1, and ignores any elements past index 1.
     * getString and getInt throw JSONException if either index is missing or index 1 cannot be
     * read as an int. Example: an array whose second element is 42 gives value 42.
     */
    public ChartStatsValue(JSONArray jsonObject) throws JSONException {
        this.date = jsonObject.getString(0);
        this.value = jsonObject.getInt(1);
    }

    /**
     * Reads date then value, matching the order in writeToParcel.
     */
    private ChartStatsValue(Parcel in) {
        this.date = in.readString();
        this.value = in.readInt();
    }

    public static final Parcelable.Creator<ChartStatsValue> CREATOR = new Parcelable.Creator<ChartStatsValue>() {
        @Override
        public ChartStatsValue createFromParcel(Parcel source) {
            return new ChartStatsValue(source);
        }

        @Override
        public ChartStatsValue[] newArray(int size) {
            return new ChartStatsValue[size];
        }
    };
}
