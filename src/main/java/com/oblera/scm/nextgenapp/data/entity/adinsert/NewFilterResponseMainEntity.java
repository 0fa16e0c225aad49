/*
 * Top-level filter response holding two filter configurations, one under the JSON property "list"
 * and one under "newad", each a NewFilterResponseEntity. Both are marked required for Jackson.
 * Both are parceled as nested Parcelables and read back in the same order, the listing filters
 * first.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewFilterResponseMainEntity implements Parcelable {

    @JsonProperty(value = "list", required = true)
    public NewFilterResponseEntity listingFilters;

    @JsonProperty(value = "newad", required = true)
    public NewFilterResponseEntity newAdFilters;

    public NewFilterResponseMainEntity() {

    }

    /**
     * Either field may be null; writeParcelable then stores a null marker, and readParcelable
     * returns null for it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(listingFilters, flags);
        dest.writeParcelable(newAdFilters, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected NewFilterResponseMainEntity(Parcel in) {
        listingFilters = in.readParcelable(NewFilterResponseParamMapEntity.class.getClassLoader());
        newAdFilters = in.readParcelable(NewFilterResponseParamMapEntity.class.getClassLoader());
    }

    public static final Creator<NewFilterResponseMainEntity> CREATOR = new Creator<NewFilterResponseMainEntity>() {
        @Override
        public NewFilterResponseMainEntity createFromParcel(Parcel source) {
            return new NewFilterResponseMainEntity(source);
        }

        @Override
        public NewFilterResponseMainEntity[] newArray(int size) {
            return new NewFilterResponseMainEntity[size];
        }
    };
}
