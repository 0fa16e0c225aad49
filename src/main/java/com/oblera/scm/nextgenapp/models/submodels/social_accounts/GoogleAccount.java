/*
 * Carries one id string, read from the JSON key google_id, and flattens it to a Parcel so it can
 * pass through Intents or Bundles.
 */
package com.oblera.scm.nextgenapp.models.submodels.social_accounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

public class GoogleAccount implements DataModel {

    @JsonProperty("google_id")
    public String googleId;
    
    public GoogleAccount() { }

    /**
     * Copy constructor; the id is a String, so sharing the reference is enough.
     */
    public GoogleAccount(GoogleAccount googleAccount) {
        this.googleId = googleAccount.googleId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.googleId);
    }

    /**
     * Reads the single string written by writeToParcel; adding a field means changing both methods
     * in the same order.
     */
    private GoogleAccount(Parcel in) {
        this.googleId = in.readString();
    }

    public static Parcelable.Creator<GoogleAccount> CREATOR = new Parcelable.Creator<GoogleAccount>() {

        public GoogleAccount createFromParcel(Parcel source) {
            return new GoogleAccount(source);
        }

        public GoogleAccount[] newArray(int size) {
            return new GoogleAccount[size];
        }
    };
}
