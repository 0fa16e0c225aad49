/*
 * Holds a filter response: a list of settings parameters and a string-keyed map of polymorphic
 * filter parameters, both bound from JSON. The list is parceled with the plain parcelable-list
 * helpers. The map is parceled with the inherited-map helpers, which are given
 * FilterParamMapEntity.CREATOR, the helper that maps each parameter subclass to and from an int
 * type code. The private Parcel constructor reads the list and then the map, the same order in
 * which writeToParcel writes them.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;
import java.util.Map;

public class FilterResponseEntity implements DataModel {

    @JsonProperty("settings_param")
    public List<FilterSettingsParamEntity> filterSettingsParamEntity;

    @JsonProperty("param_map")
    public Map<String, FilterParamMapEntity> paramMap;

    public static Parcelable.Creator<FilterResponseEntity> CREATOR =
            new Parcelable.Creator<FilterResponseEntity>() {
                @Override
                public FilterResponseEntity createFromParcel(Parcel source) {
                    return new FilterResponseEntity(source);
                }

                @Override
                public FilterResponseEntity[] newArray(int size) {
                    return new FilterResponseEntity[size];
                }
            };

    /**
     * Jackson uses this no-arg constructor and then fills the public fields.
     */
    public FilterResponseEntity() {
    }

    private FilterResponseEntity(Parcel parcel) {
        ParcelReader reader = new ParcelReader(parcel);
        this.filterSettingsParamEntity = reader.readParcelableList(FilterSettingsParamEntity.CREATOR);
        // Must follow the list read; swapping the two reads would misread the parcel.
        this.paramMap = reader.readInheritedParcelableMap(FilterParamMapEntity.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the list first and then the map, the order the Parcel constructor expects.
        new ParcelWriter(parcel, i).writeParcelableList(this.filterSettingsParamEntity)
                .writeInheritedParcelableMap(this.paramMap, FilterParamMapEntity.CREATOR);
    }
}
