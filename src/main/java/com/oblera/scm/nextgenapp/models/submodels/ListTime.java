/*
 * Pairs a numeric value with a display label, read from JSON and passed through Parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@SuppressWarnings("unused")
public class ListTime implements DataModel {

    /**
     * Both JSON fields are optional; a missing value leaves the long at 0, and a missing label
     * leaves it null.
     */
    @JsonProperty(required = false, value = "value")
    public long value;

    @JsonProperty(required = false, value = "label")
    public String label;

    public ListTime() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes label before value, the reverse of the field declaration order; the Parcel
        // constructor reads in this same order.
        new ParcelWriter(dest, flags).writeString(label).writeLong(value);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<ListTime> CREATOR = new Parcelable.Creator<ListTime>() {
        public ListTime createFromParcel(Parcel in) {
            return new ListTime(in);
        }

        public ListTime[] newArray(int size) {
            return new ListTime[size];
        }
    };

    private ListTime(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        label = reader.readString();
        value = reader.readLong();
    }

}
