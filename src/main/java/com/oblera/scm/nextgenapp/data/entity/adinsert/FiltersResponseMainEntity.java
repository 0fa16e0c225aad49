/*
 * Holds the two required parts of a filters response: "list" goes into listingFilters and "newad"
 * goes into newAdFilters, both of type FilterResponseEntity. Parceling writes listingFilters and
 * then newAdFilters through ParcelWriter. The Parcel constructor reads them back in that order
 * through ParcelReader, using the FilterResponseEntity class. PERSISTENT_ID exposes the fixed
 * string "filters" as an identifier.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class FiltersResponseMainEntity implements DataModel {
    public static final String PERSISTENT_ID = "filters";
    @JsonProperty(required = true, value = "list")
    public FilterResponseEntity listingFilters;
    @JsonProperty(required = true, value = "newad")
    public FilterResponseEntity newAdFilters;

    public FiltersResponseMainEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, listings first, must match the reads in the Parcel constructor, because
        // both fields have the same type and would otherwise be swapped without any error.
        new ParcelWriter(dest, flags).writeParcelable(listingFilters)
                .writeParcelable(newAdFilters);
    }

    /**
     * Unlike the other entities in this package, this Parcel constructor is public, so code
     * outside CREATOR can call it as well.
     */
    public FiltersResponseMainEntity(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        listingFilters = parcelReader.readParcelable(FilterResponseEntity.class);
        newAdFilters = parcelReader.readParcelable(FilterResponseEntity.class);
    }

    public static Parcelable.Creator<FiltersResponseMainEntity> CREATOR =
            new Parcelable.Creator<FiltersResponseMainEntity>() {
                public FiltersResponseMainEntity createFromParcel(Parcel source) {
                    return new FiltersResponseMainEntity(source);
                }

                public FiltersResponseMainEntity[] newArray(int size) {
                    return new FiltersResponseMainEntity[size];
                }
            };


}
