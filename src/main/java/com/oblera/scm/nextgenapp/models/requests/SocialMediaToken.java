/*
 * Holds a single token string, serialized under "token" in JSON and written to a Parcel as one
 * string.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class SocialMediaToken implements DataModel {

    @JsonProperty("token")
    public String token;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeString(token);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Sets the token directly; the no-argument constructor leaves it null.
     */
    public SocialMediaToken(String token) {
        this.token = token;
    }

    public SocialMediaToken() {
    }

    /**
     * Public, so callers can rebuild an instance from a Parcel directly as well as through
     * CREATOR; it reads the one string that writeToParcel wrote.
     */
    public SocialMediaToken(Parcel in) {
        token = new ParcelReader(in).readString();
    }

    public static Parcelable.Creator<SocialMediaToken> CREATOR = new Parcelable.Creator<SocialMediaToken>() {
        @Override
        public SocialMediaToken createFromParcel(Parcel source) {
            return new SocialMediaToken(source);
        }

        @Override
        public SocialMediaToken[] newArray(int size) {
            return new SocialMediaToken[size];
        }
    };

}
