/*
 * Immutable unit option of an AdField, pairing a unit name with a numeric factor, and Parcelable
 * so it travels with its field. AdField.hasUnits treats a field as offering units only when it
 * holds more than one.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AdFieldUnit implements Parcelable {
    private final String unitName;
    /**
     * A boxed Double written with writeValue and read with readValue, so a null factor survives a
     * parcel; a NaN from AdField's JSON parsing passes through as a value.
     */
    private final Double factor;

    public AdFieldUnit(String unitName, Double factor) {
        this.unitName = unitName;
        this.factor = factor;
    }

    private AdFieldUnit(Parcel in) {
        this.unitName = in.readString();
        this.factor = (Double) in.readValue(Double.class.getClassLoader());
    }

    public Double getFactor() {
        return factor;
    }

    public String getUnitName() {
        return unitName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitName);
        dest.writeValue(factor);
    }

    public static final Creator<AdFieldUnit> CREATOR = new Creator<AdFieldUnit>() {
        @Override
        public AdFieldUnit createFromParcel(Parcel in) {
            return new AdFieldUnit(in);
        }

        @Override
        public AdFieldUnit[] newArray(int size) {
            return new AdFieldUnit[size];
        }
    };
}
