/*
 * Holds one email address, sent in JSON as "email" and nested inside AccountsRequest under
 * "account". Its Parcel form is that single string, written by writeToParcel and read back by the
 * private constructor that CREATOR uses.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class RequestAccount implements DataModel {

    @JsonProperty("email")
    public String email;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeString(email);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RequestAccount() {

    }

    /**
     * Private, so outside code rebuilds instances from a Parcel only through CREATOR.
     */
    private RequestAccount(Parcel in) {
        email = new ParcelReader(in).readString();
    }

    public static Parcelable.Creator<RequestAccount> CREATOR = new Creator<RequestAccount>() {
        @Override
        public RequestAccount createFromParcel(Parcel source) {
            return new RequestAccount(source);
        }

        @Override
        public RequestAccount[] newArray(int size) {
            return new RequestAccount[size];
        }
    };
}
