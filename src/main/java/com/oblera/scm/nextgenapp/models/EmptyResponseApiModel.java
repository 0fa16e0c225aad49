/*
 * Stands for a reply body whose content is not needed: JSON with any fields maps onto it, and its
 * parcel form carries no data.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Unknown fields are dropped instead of failing the mapping, so any JSON object can be read into
 * this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EmptyResponseApiModel implements DataModel {

    public EmptyResponseApiModel() {}

    /**
     * Reads nothing, which matches writeToParcel writing nothing.
     */
    private EmptyResponseApiModel(Parcel in) {
    }

    public static Parcelable.Creator<EmptyResponseApiModel> CREATOR
            = new Parcelable.Creator<EmptyResponseApiModel>() {

        @Override
        public EmptyResponseApiModel createFromParcel(Parcel source) {
            return new EmptyResponseApiModel(source);
        }

        @Override
        public EmptyResponseApiModel[] newArray(int size) {
            return new EmptyResponseApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
