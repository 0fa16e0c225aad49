/*
 * Wraps one AccountUpdate so that it is sent in JSON under the "account" key, and lets the wrapper
 * travel through Android Parcels. writeToParcel and the private Parcel constructor each handle the
 * single nested object through ParcelWriter and ParcelReader, and CREATOR rebuilds instances
 * through that constructor.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AccountUpdateRequest implements DataModel {

    @JsonProperty("account")
    public AccountUpdate accountUpdate;

    public AccountUpdateRequest(AccountUpdate accountUpdate) {
        this.accountUpdate = accountUpdate;
    }

    public AccountUpdateRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(accountUpdate);
    }

    /**
     * Reads the nested object back as AccountUpdate; it is the only value in the parcel, so there
     * is no other value whose order has to match.
     */
    private AccountUpdateRequest(Parcel in) {
        accountUpdate = new ParcelReader(in).readParcelable(AccountUpdate.class);
    }

    public static Parcelable.Creator<AccountUpdateRequest> CREATOR = new Creator<AccountUpdateRequest>() {
        @Override
        public AccountUpdateRequest createFromParcel(Parcel source) {
            return new AccountUpdateRequest(source);
        }

        @Override
        public AccountUpdateRequest[] newArray(int size) {
            return new AccountUpdateRequest[size];
        }
    };
}
