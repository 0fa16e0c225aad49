/*
 * Carries the reply to an account update: an access token, a token type and the updated account.
 * Jackson maps it from JSON, and it moves between components as a Parcelable. The parcel layout is
 * access token, account, token type. The private constructor reads in exactly that order, which
 * differs from AccountApiModel's layout, so the two parcels are not interchangeable.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AccountUpdateReply implements DataModel {
    @JsonProperty(value = "access_token", required = false)
    public String accessToken;
    @JsonProperty("account")
    public Account account;
    @JsonProperty(value = "token_type", required = false)
    public String tokenType;

    public AccountUpdateReply() {
    }

    public static Parcelable.Creator<AccountUpdateReply> CREATOR
        = new Parcelable.Creator<AccountUpdateReply>() {
        public AccountUpdateReply createFromParcel(Parcel in) {
            return new AccountUpdateReply(in);
        }

        public AccountUpdateReply[] newArray(int size) {
            return new AccountUpdateReply[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeString(accessToken)
            .writeParcelable(account)
            .writeString(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Called only through CREATOR. If its order drifted from writeToParcel's, the account bytes
     * would be read as a string, and every field after that point would be misread.
     */
    private AccountUpdateReply(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        accessToken = parcelReader.readString();
        account = parcelReader.readParcelable(Account.class);
        tokenType = parcelReader.readString();
    }
}
