/*
 * Holds a value and label pair for a filter, with an optional list of nested pairs under "values",
 * so the options form a tree. It round-trips through Android parcels, nested entries included.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class FilterDatabase implements DataModel {

    @JsonProperty(value = "value")
    public String value;

    @JsonProperty(value = "label")
    public String label;

    @JsonProperty(value = "values", required = false)
    public List<FilterDatabase> values;

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The order must match the parcel constructor's reads. Nested entries are written through
        // the list helper and rebuilt through this class's CREATOR, so each level recurses.
        new ParcelWriter(parcel, flags)
                .writeString(value)
                .writeString(label)
                .writeParcelableList(values);
    }

    public FilterDatabase() {
    }

    private FilterDatabase(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        value = reader.readString();
        label = reader.readString();
        values = reader.readParcelableList(CREATOR);
    }

    public static Parcelable.Creator<FilterDatabase> CREATOR
            = new Parcelable.Creator<FilterDatabase>() {
        public FilterDatabase createFromParcel(Parcel in) {
            return new FilterDatabase(in);
        }

        public FilterDatabase[] newArray(int size) {
            return new FilterDatabase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
