/*
 * Holds the account block of an ad, which Jackson reads from JSON and Android passes as a Parcel.
 * Unknown JSON keys are ignored instead of failing the parse. The four strings go to and from the
 * Parcel in one fixed order: name, since, profileToken, userId.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdAccount implements DataModel {

    /**
     * Android rebuilds instances through this creator, which delegates to the private Parcel
     * constructor.
     */
    public static Parcelable.Creator<AdAccount> CREATOR = new Parcelable.Creator<AdAccount>() {
        @Override
        public AdAccount createFromParcel(Parcel in) {
            return new AdAccount(in);
        }

        @Override
        public AdAccount[] newArray(int size) {
            return new AdAccount[size];
        }
    };

    @JsonProperty(value = "name")
    public String name;

    @JsonProperty(value = "since")
    public String since;

    @JsonProperty(value = "profile_token")
    public String profileToken;

    @JsonProperty(value = "user_id")
    public String userId;

    public AdAccount() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeString(name)
            .writeString(since)
            .writeString(profileToken)
            .writeString(userId);
    }

    /**
     * Only the CREATOR calls this; it must read in the same order that writeToParcel writes.
     */
    private AdAccount(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        name = reader.readString();
        since = reader.readString();
        profileToken = reader.readString();
        userId = reader.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
