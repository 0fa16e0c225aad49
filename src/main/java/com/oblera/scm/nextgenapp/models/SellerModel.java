/*
 * Wraps a single seller token, set from a string or from the "token" JSON property, and passes it
 * between Android components as a Parcelable holding just that string.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;

public class SellerModel implements DataModel {

    @JsonProperty("token")
    public String token;

    public SellerModel(String sellerInfo) {
        this.token = sellerInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The token is the only value in the parcel; the Parcel constructor reads it back with
        // ParcelReader.readString.
        dest.writeString(token);
    }

    public SellerModel(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        this.token = parcelReader.readString();
    }

    public static Parcelable.Creator<SellerModel> CREATOR = new Parcelable.Creator<SellerModel>() {
        @Override
        public SellerModel createFromParcel(Parcel source) {
            return new SellerModel(source);
        }

        @Override
        public SellerModel[] newArray(int size) {
            return new SellerModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

}
