/*
 * Bundles an account reply with its access token and token type. Its JSON keys are the Java field
 * names themselves, not the snake_case keys that AccountApiModel uses, so JSON written from this
 * class must be read back with those same names. The parcel order is account model, access token,
 * token type, and writeToParcel and the private constructor keep it identical.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AuthorizedAccount implements DataModel {

    @JsonProperty(value = "accountApiModel")
    public AccountApiModel accountApiModel;
    @JsonProperty(value = "accessToken")
    public String accessToken;
    @JsonProperty(value = "tokenType")
    public String tokenType;

    /**
     * Jackson uses this empty constructor and then fills the fields.
     */
    public AuthorizedAccount() {
    }

    /**
     * Stores the given references as they are; the nested model is shared with the caller, not
     * copied.
     */
    public AuthorizedAccount(AccountApiModel accountApiModel, String accessToken, String tokenType) {
        this.accountApiModel = accountApiModel;
        this.accessToken = accessToken;
        this.tokenType = tokenType;
    }

    /**
     * Rebuilds the nested AccountApiModel first, then the two strings, matching writeToParcel.
     */
    private AuthorizedAccount(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        accountApiModel = parcelReader.readParcelable(AccountApiModel.class);
        accessToken = parcelReader.readString();
        tokenType = parcelReader.readString();
    }

    public static Parcelable.Creator<AuthorizedAccount> CREATOR
            = new Parcelable.Creator<AuthorizedAccount>() {
        public AuthorizedAccount createFromParcel(Parcel in) {
            return new AuthorizedAccount(in);
        }

        public AuthorizedAccount[] newArray(int size) {
            return new AuthorizedAccount[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(accountApiModel)
                .writeString(accessToken)
                .writeString(tokenType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
