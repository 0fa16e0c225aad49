/*
 * Carries a social login token and its type, bound to JSON "token" and "token_type". Null fields
 * are left out of serialized output. The instance is parceled as two strings, type first and then
 * token. The one-argument constructor fills only the token, so tokenType stays null and is omitted
 * when serialized.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class SocialMediaAccount implements DataModel {

    public SocialMediaAccount() {}

    public SocialMediaAccount(String socialMediaToken) {
        this();
        this.authenticationToken = socialMediaToken;
    }

    /**
     * These fields are package-private, so other packages cannot read them directly. Jackson still
     * binds them because of the annotations.
     */
    @JsonProperty(value = "token_type", required = false)
    String tokenType;

    @JsonProperty(value = "token", required = false)
    String authenticationToken;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(tokenType)
                .writeString(authenticationToken);
    }

    private SocialMediaAccount(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        // Must follow writeToParcel's order, tokenType before authenticationToken.
        tokenType = parcelReader.readString();
        authenticationToken = parcelReader.readString();
    }

    public static Parcelable.Creator<SocialMediaAccount> CREATOR
            = new Parcelable.Creator<SocialMediaAccount>() {
        @Override
        public SocialMediaAccount createFromParcel(Parcel source) {
            return new SocialMediaAccount(source);
        }

        @Override
        public SocialMediaAccount[] newArray(int size) {
            return new SocialMediaAccount[size];
        }
    };
}
