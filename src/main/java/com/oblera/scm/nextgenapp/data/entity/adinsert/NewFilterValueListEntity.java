/*
 * Holds one label/value pair that Jackson reads from JSON and that Android components pass as a
 * Parcelable. writeToParcel writes label then value, and the Parcel constructor reads them back in
 * that same order, so the two must change together.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One entry of a parameter's inline "values_list": the label shown and the value sent.
 */
public class NewFilterValueListEntity implements Parcelable {

    @JsonProperty(value = "label")
    private String label;

    @JsonProperty(value = "value")
    private String value;

    /**
     * Jackson uses this no-argument constructor to create the object before filling the annotated
     * private fields.
     */
    public NewFilterValueListEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(label);
        dest.writeString(value);
    }

    protected NewFilterValueListEntity(Parcel in) {
        label = in.readString();
        value = in.readString();
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    @Override
    public String toString() {
        return "NewFilterValueListEntity{" +
                "label='" + label + '\'' +
                ", value='" + value + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The platform looks up this field by name to rebuild instances from a Parcel, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<NewFilterValueListEntity> CREATOR = new Creator<NewFilterValueListEntity>() {
        @Override
        public NewFilterValueListEntity createFromParcel(Parcel source) {
            return new NewFilterValueListEntity(source);
        }

        @Override
        public NewFilterValueListEntity[] newArray(int size) {
            return new NewFilterValueListEntity[size];
        }
    };
}
