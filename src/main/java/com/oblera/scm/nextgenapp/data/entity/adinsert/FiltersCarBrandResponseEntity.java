/*
 * Wraps the top-level "values" array of a car brand response as a list of FiltersCarBrandEntity
 * nodes. The list is parceled with the Android typed-list calls, and the nested node CREATOR
 * rebuilds each entry. The nodes carry their own subtrees, so the entire tree travels with this
 * object.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

public class FiltersCarBrandResponseEntity implements Parcelable {

    @JsonProperty("values")
    private List<FiltersCarBrandEntity> values;

    public FiltersCarBrandResponseEntity() {
    }

    public List<FiltersCarBrandEntity> getValues() {
        return values;
    }

    public void setValues(List<FiltersCarBrandEntity> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The single field is written as a typed list, and each node in it writes its own
        // children.
        dest.writeTypedList(this.values);
    }

    protected FiltersCarBrandResponseEntity(Parcel in) {
        // Reads back the list written by writeToParcel, using the node CREATOR.
        this.values = in.createTypedArrayList(FiltersCarBrandEntity.CREATOR);
    }

    public static final Parcelable.Creator<FiltersCarBrandResponseEntity> CREATOR = new Parcelable.Creator<FiltersCarBrandResponseEntity>() {
        @Override
        public FiltersCarBrandResponseEntity createFromParcel(Parcel source) {
            return new FiltersCarBrandResponseEntity(source);
        }

        @Override
        public FiltersCarBrandResponseEntity[] newArray(int size) {
            return new FiltersCarBrandResponseEntity[size];
        }
    };
}
