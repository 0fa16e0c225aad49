/*
 * Carries a RequestAccount under the JSON key "account" and makes the wrapper Parcelable.
 * writeToParcel writes the one nested object, and the private Parcel constructor, which CREATOR
 * calls, reads it back.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AccountsRequest implements DataModel {

    @JsonProperty("account")
    public RequestAccount account;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(account);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No-argument constructor for when the account is assigned afterwards or filled in by the JSON
     * mapper.
     */
    public AccountsRequest() {
    }

    private AccountsRequest(Parcel in) {
        account = new ParcelReader(in).readParcelable(RequestAccount.class);
    }

    /**
     * Rebuilds instances through the private constructor, so reading from a Parcel stays inside
     * this class.
     */
    public static Parcelable.Creator<AccountsRequest> CREATOR = new Creator<AccountsRequest>() {
        @Override
        public AccountsRequest createFromParcel(Parcel source) {
            return new AccountsRequest(source);
        }

        @Override
        public AccountsRequest[] newArray(int size) {
            return new AccountsRequest[size];
        }
    };
}
