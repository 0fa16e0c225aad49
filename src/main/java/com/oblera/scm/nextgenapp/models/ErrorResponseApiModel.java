/*
 * Wraps the error description found under "error" in an API error reply and parcels it by writing
 * and reading that single nested object.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class ErrorResponseApiModel implements DataModel {

    @JsonProperty("error")
    public ErrorDescription error;

    public ErrorResponseApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested ErrorDescription writes only its code and causes; its field lookup is rebuilt
        // when it is read back.
        new ParcelWriter(dest, flags).writeParcelable(error);
    }

    private ErrorResponseApiModel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        // Must match the single write above in position and type.
        error = reader.readParcelable(ErrorDescription.class);
    }

    public static Parcelable.Creator<ErrorResponseApiModel> CREATOR
            = new Parcelable.Creator<ErrorResponseApiModel>() {

        @Override
        public ErrorResponseApiModel createFromParcel(Parcel source) {
            return new ErrorResponseApiModel(source);
        }

        @Override
        public ErrorResponseApiModel[] newArray(int size) {
            return new ErrorResponseApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
