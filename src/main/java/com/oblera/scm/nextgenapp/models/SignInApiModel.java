/*
 * Holds the result of a sign-in: an access token, the account and a token type, read from JSON and
 * carried between Android components as a Parcelable. hasRegistrationToken compares the token type
 * with a fixed registration type constant.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.Account;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class SignInApiModel implements DataModel {

    @JsonProperty("access_token")
    public String accessToken;
    @JsonProperty("account")
    public Account account;
    /**
     * Defaults to an empty string so hasRegistrationToken returns false when JSON has no
     * token_type; the Parcel constructor replaces it with the value read.
     */
    @JsonProperty("token_type")
    public String tokenType = "";

    @JsonIgnore
    private static final String REGISTRATION_TOKEN_TYPE = "tag:classifieds.example,2013:registration";

    public SignInApiModel() {
    }

    @JsonIgnore
    public boolean hasRegistrationToken() {
        // Calling equals on the constant means a null tokenType yields false rather than an
        // exception.
        return REGISTRATION_TOKEN_TYPE.equals(tokenType);
    }

    private SignInApiModel(Parcel source) {
        ParcelReader reader = new ParcelReader(source);
        accessToken = reader.readString();
        account = reader.readParcelable(Account.class);
        tokenType = reader.readString();
    }

    public static Parcelable.Creator<SignInApiModel> CREATOR = new Parcelable.Creator<SignInApiModel>() {
        @Override
        public SignInApiModel createFromParcel(Parcel source) {
            return new SignInApiModel(source);
        }

        @Override
        public SignInApiModel[] newArray(int size) {
            return new SignInApiModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order accessToken, account, tokenType must match the reads in the Parcel
        // constructor.
        new ParcelWriter(dest, flags)
                .writeString(accessToken)
                .writeParcelable(account)
                .writeString(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
