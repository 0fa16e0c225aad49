/*
 * Holds a single id string mapped from the JSON key facebook_id and lets it travel between Android
 * components as a Parcel; writeToParcel and the private Parcel constructor must handle fields in
 * the same order, and CREATOR rebuilds instances from that stream.
 */
package com.oblera.scm.nextgenapp.models.submodels.social_accounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

public class FacebookAccount implements DataModel {

	@JsonProperty("facebook_id")
    public String facebookId;

    public FacebookAccount() { }

    /**
     * Copies the id from another instance; a null argument throws a NullPointerException.
     */
    public FacebookAccount(FacebookAccount facebookAccount) {
        this.facebookId = facebookAccount.facebookId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.facebookId);
    }

    private FacebookAccount(Parcel in) {
        this.facebookId = in.readString();
    }

    public static Parcelable.Creator<FacebookAccount> CREATOR = new Parcelable.Creator<FacebookAccount>() {
        public FacebookAccount createFromParcel(Parcel source) {
            return new FacebookAccount(source);
        }

        public FacebookAccount[] newArray(int size) {
            return new FacebookAccount[size];
        }
    };

}
