/*
 * Holds one settings element read from JSON: a list of values alongside a list of setting results.
 * It can also be passed through an Android Parcel. writeToParcel and the private Parcel
 * constructor must handle the two lists in the same order, values first and then settingsResult.
 * CREATOR rebuilds instances from a parcel.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class FilterSettingParamElementEntity implements DataModel {

    public static final String WILDCARD = "*";
    public static final String TRUE = "true";
    public static final String FALSE = "false";
    @JsonProperty("values")
    public List<String> values;
    @JsonProperty("settings_result")
    public List<String> settingsResult;

    public FilterSettingParamElementEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes values before settingsResult. The private constructor reads them back in that
        // same order, so changing the order on only one side would swap the two lists when they
        // are restored.
        new ParcelWriter(dest, flags)
                .writeStringList(values)
                .writeStringList(settingsResult);
    }

    /**
     * Rebuilds an instance from data written by writeToParcel. It is private, so it is reached
     * only through CREATOR.
     */
    private FilterSettingParamElementEntity(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        values = parcelReader.readStringList();
        settingsResult = parcelReader.readStringList();
    }

    /**
     * FilterSettingsParamEntity passes this creator to readParcelableList to restore each of its
     * settings elements.
     */
    public static Parcelable.Creator<FilterSettingParamElementEntity> CREATOR =
            new Parcelable.Creator<FilterSettingParamElementEntity>() {
                public FilterSettingParamElementEntity createFromParcel(Parcel source) {
                    return new FilterSettingParamElementEntity(source);
                }

                public FilterSettingParamElementEntity[] newArray(int size) {
                    return new FilterSettingParamElementEntity[size];
                }
            };
}
