/*
 * Maps a JSON object whose "keys" array holds string keys and whose "settings" array holds
 * FilterSettingParamElementEntity elements. Parceling writes the key list and then the nested
 * elements. The private constructor reads them back in the same order, and uses the element type's
 * CREATOR to rebuild each setting.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class FilterSettingsParamEntity implements DataModel {

    @JsonProperty(required = true, value = "keys")
    public List<String> keys;

    @JsonProperty(required = true, value = "settings")
    public List<FilterSettingParamElementEntity> filterSettingParamElementEntities;

    public FilterSettingsParamEntity() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, keys and then settings, must match the reads in the private Parcel
        // constructor. Otherwise the string list and the parcelable list would be read into the
        // wrong fields.
        new ParcelWriter(dest, flags)
                .writeStringList(keys)
                .writeParcelableList(filterSettingParamElementEntities);
    }

    private FilterSettingsParamEntity(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        keys = parcelReader.readStringList();
        // The element CREATOR rebuilds each FilterSettingParamElementEntity that was written by
        // writeParcelableList above.
        filterSettingParamElementEntities = parcelReader.readParcelableList(FilterSettingParamElementEntity.CREATOR);
    }

    public static Parcelable.Creator<FilterSettingsParamEntity> CREATOR =
            new Parcelable.Creator<FilterSettingsParamEntity>() {
                public FilterSettingsParamEntity createFromParcel(Parcel source) {
                    return new FilterSettingsParamEntity(source);
                }

                public FilterSettingsParamEntity[] newArray(int size) {
                    return new FilterSettingsParamEntity[size];
                }
            };
}
