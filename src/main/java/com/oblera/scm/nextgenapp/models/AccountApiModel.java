/*
 * Holds an account reply read from JSON with Jackson: the account, its ad statistics and counts,
 * and an optional token type and access token. It also moves between Android components as a
 * Parcelable. writeToParcel writes the fields in one order, and the private Parcel constructor
 * reads them back in the same order, so the two must change together.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.models.submodels.AdStatistics;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AccountApiModel implements DataModel {
    @JsonProperty("account")
    public Account account;
    @JsonProperty("ad_events")
    public AdStatistics adStatistics;
    /**
     * These keys may be absent from a reply, in which case the fields stay null.
     */
    @JsonProperty(value = "ad_counts", required = false)
    public AdCounts adCounts;
    @JsonProperty(value = "token_type", required = false)
    public String tokenType;
    @JsonProperty(value = "access_token", required = false)
    public String accessToken;

    /**
     * The Android framework uses this to rebuild instances from a Parcel; newArray only allocates
     * an empty array of the given size.
     */
    public static Parcelable.Creator<AccountApiModel> CREATOR
        = new Parcelable.Creator<AccountApiModel>() {
        public AccountApiModel createFromParcel(Parcel in) {
            return new AccountApiModel(in);
        }

        public AccountApiModel[] newArray(int size) {
            return new AccountApiModel[size];
        }
    };

    /**
     * Jackson needs this no-argument constructor to create the object before it fills the public
     * fields.
     */
    public AccountApiModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeParcelable(account)
            .writeParcelable(adStatistics)
            .writeParcelable(adCounts)
            .writeString(tokenType)
            .writeString(accessToken);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    private AccountApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        account = parcelReader.readParcelable(Account.class);
        adStatistics = parcelReader.readParcelable(AdStatistics.class);
        adCounts = parcelReader.readParcelable(AdCounts.class);
        tokenType = parcelReader.readString();
        accessToken = parcelReader.readString();
    }
}
