/*
 * Carries the account fields an update request sends, built through Builder, written as JSON by
 * Jackson or passed between components as a Parcel. It holds only facebookToken, and the NON_NULL
 * rule drops that key from the JSON when the token is null.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * The account changes an update sends; only the values set are written.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class AccountUpdate implements DataModel {

    @JsonProperty("facebook_token")
    public String facebookToken;

    /**
     * Public no-argument constructor so Jackson and other callers can create an empty update.
     */
    public AccountUpdate() {
    }

    private AccountUpdate(Builder builder) {
        facebookToken = builder.facebookToken;
    }

    /**
     * Reads the one string writeToParcel wrote; a new field has to be added to both at the same
     * position.
     */
    private AccountUpdate(Parcel in) {
        facebookToken = new ParcelReader(in).readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeString(facebookToken);
    }

    public static final Parcelable.Creator<AccountUpdate> CREATOR = new Parcelable.Creator<AccountUpdate>() {
        public AccountUpdate createFromParcel(Parcel in) {
            return new AccountUpdate(in);
        }

        public AccountUpdate[] newArray(int size) {
            return new AccountUpdate[size];
        }
    };

    public static final class Builder {
        private String facebookToken;

        /**
         * Returns the builder for chaining; build copies the value held at that moment, so later
         * calls do not change updates already built.
         */
        public Builder setFacebookToken(String facebookToken) {
            this.facebookToken = facebookToken;
            return this;
        }

        public AccountUpdate build() {
            return new AccountUpdate(this);
        }
    }
}
