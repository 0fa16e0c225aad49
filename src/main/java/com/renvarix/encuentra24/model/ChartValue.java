/*
 * Holds one chart data point: a date string and two integer counts, nrml and feat. It is built
 * from a JSON object or from a Parcel, and it is written back to a Parcel in the same date, nrml,
 * feat order that the private Parcel constructor reads.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ChartValue implements Parcelable {
    private String date;
    private int nrml;
    private int feat;

    public String getDate() {
        return date;
    }

    public int getFeat() {
        return feat;
    }

    public int getNrml() {
        return nrml;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFeat(int feat) {
        this.feat = feat;
    }

    public void setNrml(int nrml) {
        this.nrml = nrml;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.date);
        dest.writeInt(this.nrml);
        dest.writeInt(this.feat);
    }

    public ChartValue(JSONObject jsonObject){
        // optString and optInt do not throw when a key is missing, so {"date":"x"} gives nrml 0
        // and feat 0.
        this.date = jsonObject.optString("date");
        this.nrml = jsonObject.optInt("nrml");
        this.feat = jsonObject.optInt("feat");
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them, and swapping either side
     * would shift every later value.
     */
    private ChartValue(Parcel in) {
        this.date = in.readString();
        this.nrml = in.readInt();
        this.feat = in.readInt();
    }

    /**
     * Android rebuilds parcelled instances through this field, so it must stay public, static,
     * final and named CREATOR.
     */
    public static final Parcelable.Creator<ChartValue> CREATOR = new Parcelable.Creator<ChartValue>() {
        @Override
        public ChartValue createFromParcel(Parcel source) {
            return new ChartValue(source);
        }

        @Override
        public ChartValue[] newArray(int size) {
            return new ChartValue[size];
        }
    };


}
