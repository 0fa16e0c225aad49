/*
 * Holds one filter parameter definition as Jackson reads it from JSON: label, parameter key,
 * presentation, format, location key, a required flag, a list of value entries and an optional
 * value database reference. writeToParcel and the Parcel constructor move the same eight fields in
 * the same order. That order must stay identical in both places, or fields are read into the wrong
 * slots. toString flattens the nested value list and database reference into one line.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

public class NewFilterParamMapElementEntity implements Parcelable {

    @JsonProperty(value = "label")
    public String label;

    @JsonProperty(value = "param_key")
    public String paramKey;

    @JsonProperty(value = "presentation")
    public String presentation;

    @JsonProperty(value = "format")
    public String format;

    @JsonProperty(value = "location_key")
    public String locationKey;

    @JsonProperty(value = "required")
    public boolean required;

    @JsonProperty(value = "values_list")
    public List<NewFilterValueListEntity> valuesList;

    @JsonProperty(value = "values_database")
    public NewFilterValuesDatabaseEntity valuesDatabase;

    public NewFilterParamMapElementEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(paramKey);
        dest.writeString(presentation);
        dest.writeString(format);
        dest.writeString(locationKey);
        // required is stored as a byte, 1 for true and 0 for false, and is read back as true for
        // any non-zero byte.
        dest.writeByte((byte) (required ? 1 : 0));
        // writeTypedList handles a null list, and createTypedArrayList returns null for it on the
        // reading side, so null stays distinct from an empty list.
        dest.writeTypedList(valuesList);
        dest.writeParcelable(valuesDatabase, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "NewFilterParamMapElementEntity{" +
                "label='" + label + '\'' +
                ", paramKey='" + paramKey + '\'' +
                ", presentation='" + presentation + '\'' +
                ", format='" + format + '\'' +
                ", locationKey='" + locationKey + '\'' +
                ", required=" + required +
                ", valuesList=" + stringListToString(valuesList) +
                ", valuesDatabase=" + (valuesDatabase != null ? valuesDatabase.toString() : "") +
                '}';
    }

    /**
     * Joins each entry's toString with commas, e.g. two entries printing "a" and "b" give "a,b". A
     * null list gives an empty string rather than "null".
     */
    private String stringListToString(List<NewFilterValueListEntity> valueListEntities) {
        String stringToReturn = "";

        if(valueListEntities != null) {
            List<String> valueListEntityStrings = new ArrayList<>();
            for (NewFilterValueListEntity valueListEntity : valueListEntities) valueListEntityStrings.add(valueListEntity.toString());
            stringToReturn = TextUtils.join(",", valueListEntityStrings);
        }

        return stringToReturn;
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them, using
     * NewFilterValueListEntity.CREATOR for the list entries.
     */
    protected NewFilterParamMapElementEntity(Parcel in) {
        label = in.readString();
        paramKey = in.readString();
        presentation = in.readString();
        format = in.readString();
        locationKey = in.readString();
        required = in.readByte() != 0;
        valuesList = in.createTypedArrayList(NewFilterValueListEntity.CREATOR);
        valuesDatabase = in.readParcelable(NewFilterValuesDatabaseEntity.class.getClassLoader());
    }

    public static final Creator<NewFilterParamMapElementEntity> CREATOR = new Creator<NewFilterParamMapElementEntity>() {
        @Override
        public NewFilterParamMapElementEntity createFromParcel(Parcel source) {
            return new NewFilterParamMapElementEntity(source);
        }

        @Override
        public NewFilterParamMapElementEntity[] newArray(int size) {
            return new NewFilterParamMapElementEntity[size];
        }
    };
}
