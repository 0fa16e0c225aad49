/*
 * Holds one filter configuration read from JSON. This is a map from String keys to per-kind
 * parameter definitions, plus a list of settings parameters. When parceled, the map goes through
 * writeMap and comes back from readHashMap. The list goes through the typed list calls, paired
 * with FilterSettingsParamEntity.CREATOR.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;
import java.util.Map;

public class NewFilterResponseEntity implements Parcelable {

    @JsonProperty(value = "param_map")
    public Map<String, NewFilterParamMapEntity> paramMap;

    @JsonProperty(value = "settings_param")
    public List<FilterSettingsParamEntity> filterSettingsParamEntity;

    public NewFilterResponseEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeMap writes each value with its class, which works here because
        // NewFilterParamMapEntity is Parcelable. readHashMap always returns a HashMap, whatever
        // map type Jackson built, so entry order is not kept across a round trip.
        dest.writeMap(paramMap);
        dest.writeTypedList(filterSettingsParamEntity);
    }

    @Override
    public String toString() {
        return "NewFilterResponseEntity{" +
                "paramMap=" + paramMap +
                ", filterSettingsParamEntity=" + filterSettingsParamEntity +
                '}';
    }

    protected NewFilterResponseEntity(Parcel in) {
        paramMap = in.readHashMap(NewFilterParamMapEntity.class.getClassLoader());
        filterSettingsParamEntity = in.createTypedArrayList(FilterSettingsParamEntity.CREATOR);
    }

    public static final Creator<NewFilterResponseEntity> CREATOR = new Creator<NewFilterResponseEntity>() {
        @Override
        public NewFilterResponseEntity createFromParcel(Parcel source) {
            return new NewFilterResponseEntity(source);
        }

        @Override
        public NewFilterResponseEntity[] newArray(int size) {
            return new NewFilterResponseEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
