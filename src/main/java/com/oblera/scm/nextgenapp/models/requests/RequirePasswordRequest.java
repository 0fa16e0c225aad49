/*
 * Wraps an AccountPasswordRequireModel under the JSON key "account", which NON_EMPTY leaves out
 * when the model is null. The nested model is the only value in the Parcel: writeToParcel writes
 * it, and the private constructor that CREATOR calls reads it back as AccountPasswordRequireModel.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.AccountPasswordRequireModel;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class RequirePasswordRequest implements DataModel {

    @JsonProperty("account")
    public AccountPasswordRequireModel accountPasswordRequireModel;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(accountPasswordRequireModel);
    }

    /**
     * Leaves the model null until it is assigned, so a fresh instance writes no "account" key.
     */
    public RequirePasswordRequest() {
    }

    private RequirePasswordRequest(Parcel in) {
        accountPasswordRequireModel = new ParcelReader(in).readParcelable(AccountPasswordRequireModel.class);
    }

    public static Parcelable.Creator<RequirePasswordRequest> CREATOR = new Creator<RequirePasswordRequest>() {
        @Override
        public RequirePasswordRequest createFromParcel(Parcel source) {
            return new RequirePasswordRequest(source);
        }

        @Override
        public RequirePasswordRequest[] newArray(int size) {
            return new RequirePasswordRequest[size];
        }
    };

}
