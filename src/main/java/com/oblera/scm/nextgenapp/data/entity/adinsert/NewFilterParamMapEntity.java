/*
 * Groups the definitions of one filter parameter by presentation kind: list range, single
 * selection, multi selection, text, advice and boolean. Each kind is mapped from its own JSON
 * property and may be absent. Parceling writes the six fields in a fixed order with
 * writeParcelable, and the Parcel constructor reads them back in that same order. Adding or
 * reordering a field means changing both places together.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NewFilterParamMapEntity implements Parcelable {

    @JsonProperty(value = "list_range")
    public NewFilterParamMapElementEntity listRange;

    @JsonProperty(value = "single_selection")
    public NewFilterParamMapElementEntity singleSelection;

    @JsonProperty(value = "multi_selection")
    public NewFilterParamMapElementEntity multipleSelection;

    @JsonProperty(value = "text")
    public NewFilterParamMapElementEntity text;

    @JsonProperty(value = "advice")
    public NewFilterParamMapElementEntity advice;

    /**
     * The JSON property "boolean" maps to the field bulean, because boolean is a Java keyword and
     * cannot name a field.
     */
    @JsonProperty(value = "boolean")
    public NewFilterParamMapElementEntity bulean;

    public NewFilterParamMapEntity() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the class name with each object, or a null marker for an absent
        // kind, so a missing kind comes back as null.
        dest.writeParcelable(listRange, flags);
        dest.writeParcelable(singleSelection, flags);
        dest.writeParcelable(multipleSelection, flags);
        dest.writeParcelable(text, flags);
        dest.writeParcelable(advice, flags);
        dest.writeParcelable(bulean, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Uses each element's own toString, so an absent kind prints as "null".
     */
    @Override
    public String toString() {
        return "NewFilterParamMapEntity{" +
                "listRange=" + listRange +
                ", singleSelection=" + singleSelection +
                ", multipleSelection=" + multipleSelection +
                ", text=" + text +
                ", advice=" + advice +
                ", bulean=" + bulean +
                '}';
    }

    /**
     * Each read uses NewFilterParamMapElementEntity's class loader to find the class named in the
     * parcel and its CREATOR.
     */
    protected NewFilterParamMapEntity(Parcel in) {
        listRange = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
        singleSelection = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
        multipleSelection = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
        text = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
        advice = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
        bulean = in.readParcelable(NewFilterParamMapElementEntity.class.getClassLoader());
    }

    public static final Creator<NewFilterParamMapEntity> CREATOR = new Creator<NewFilterParamMapEntity>() {
        @Override
        public NewFilterParamMapEntity createFromParcel(Parcel source) {
            return new NewFilterParamMapEntity(source);
        }

        @Override
        public NewFilterParamMapEntity[] newArray(int size) {
            return new NewFilterParamMapEntity[size];
        }
    };
}
