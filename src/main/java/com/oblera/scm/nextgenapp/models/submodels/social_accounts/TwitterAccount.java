/*
 * Holds a screen name taken from the JSON key screen_name and moves it through Android Parcels.
 */
package com.oblera.scm.nextgenapp.models.submodels.social_accounts;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

public class TwitterAccount implements DataModel {

    @JsonProperty("screen_name")
    public String screenName;

    public TwitterAccount() { }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.screenName);
    }

    /**
     * Must read exactly what writeToParcel wrote, in the same order; a null name written there
     * comes back as null.
     */
    private TwitterAccount(Parcel in) {
        this.screenName = in.readString();
    }

    /**
     * Used by Android to recreate instances from a Parcel and to allocate typed arrays.
     */
    public static Parcelable.Creator<TwitterAccount> CREATOR = new Parcelable.Creator<TwitterAccount>() {

        public TwitterAccount createFromParcel(Parcel source) {
            return new TwitterAccount(source);
        }

        public TwitterAccount[] newArray(int size) {
            return new TwitterAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
