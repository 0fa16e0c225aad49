/*
 * Carries the list of filter database entries returned under "values" and parcels it as one list,
 * with the FilterDatabase creator rebuilding each element.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.FilterDatabase;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class FiltersDatabaseApiModel implements DataModel {

    @JsonProperty("values")
    public List<FilterDatabase> values;

    public FiltersDatabaseApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the whole parcel payload, so the parcel constructor consumes exactly one
        // list.
        new ParcelWriter(dest, flags).writeParcelableList(values);
    }

    private FiltersDatabaseApiModel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        // Entries are restored in the order they were written.
        values = reader.readParcelableList(FilterDatabase.CREATOR);
    }

    public static Parcelable.Creator<FiltersDatabaseApiModel> CREATOR
            = new Parcelable.Creator<FiltersDatabaseApiModel>() {

        @Override
        public FiltersDatabaseApiModel createFromParcel(Parcel source) {
            return new FiltersDatabaseApiModel(source);
        }

        @Override
        public FiltersDatabaseApiModel[] newArray(int size) {
            return new FiltersDatabaseApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
