/*
 * Holds who posted an ad, either as an account object or as a plain user name; Jackson reads it
 * from JSON and Android passes it as a Parcel. The key account maps to an AdAccount. The key user
 * is an object whose name text is kept in userName. getName prefers the account's name and falls
 * back to the user name.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AdUserInfo implements DataModel {

    public static Parcelable.Creator<AdUserInfo> CREATOR = new Parcelable.Creator<AdUserInfo>() {
        @Override
        public AdUserInfo createFromParcel(Parcel in) {
            return new AdUserInfo(in);
        }

        @Override
        public AdUserInfo[] newArray(int size) {
            return new AdUserInfo[size];
        }
    };

    @JsonProperty(value = "account", required = false)
    public AdAccount adAccount;

    @JsonIgnore
    public String userName;

    /**
     * Jackson passes the whole "user" object; only the text of its "name" field is kept.
     */
    @JsonProperty(value = "user", required = false)
    public void setUserName(JsonNode userInfo) {
        userName = userInfo.get("name").textValue();
    }

    /**
     * Returns adAccount.name whenever an account is present, even if that name is null; userName
     * is used only when there is no account.
     */
    public String getName() {
        if (adAccount != null) {
            return adAccount.name;
        }
        return userName;
    }

    public AdUserInfo() {
    }

    /**
     * Writes the account before the name, the order in which the Parcel constructor reads them.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeParcelable(adAccount)
            .writeString(userName);
    }

    private AdUserInfo(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        adAccount = reader.readParcelable(AdAccount.class);
        userName = reader.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
