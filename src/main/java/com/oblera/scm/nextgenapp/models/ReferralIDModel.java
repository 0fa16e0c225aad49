/*
 * Wraps a single list id string, used as the referral id of a lead, and parcels it as that one
 * string.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;

public class ReferralIDModel implements DataModel{

    @JsonProperty("list_id")
    public String listID;

    /**
     * Sets the list id directly, for building a referral id in code rather than from JSON or a
     * parcel.
     */
    public ReferralIDModel(String listID) {
        this.listID = listID;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // One string goes out, and the parcel constructor reads it back as one string.
        dest.writeString(listID);
    }

    public ReferralIDModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        listID = parcelReader.readString();
    }

    public static Parcelable.Creator<ReferralIDModel> CREATOR = new Parcelable.Creator<ReferralIDModel>() {

        @Override
        public ReferralIDModel createFromParcel(Parcel source) {
            return new ReferralIDModel(source);
        }

        @Override
        public ReferralIDModel[] newArray(int size) {
            return new ReferralIDModel[size];
        }
    };
}
