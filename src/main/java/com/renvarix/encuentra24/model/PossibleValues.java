/*
 * Immutable key/value pair for one selectable option; in FilterField and InspectValuateField the
 * key is the option's code and the value its label. CREATOR lets lists of them be parcelled with
 * writeTypedList and read back with createTypedArrayList.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PossibleValues implements Parcelable {
    private final String key;
    private final String value;

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads key then value, so the two writes must keep this order.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    public PossibleValues(String key, String value) {
        this.key = key;
        this.value = value;
    }

    private PossibleValues(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<PossibleValues> CREATOR = new Parcelable.Creator<PossibleValues>() {
        @Override
        public PossibleValues createFromParcel(Parcel source) {
            return new PossibleValues(source);
        }

        @Override
        public PossibleValues[] newArray(int size) {
            return new PossibleValues[size];
        }
    };
}
