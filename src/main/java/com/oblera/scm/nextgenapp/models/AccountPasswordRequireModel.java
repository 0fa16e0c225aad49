/*
 * Wraps a social media account found under the facebook JSON key. NON_NULL makes Jackson leave
 * that key out of its output when the account is null. The single nested object is parcelled
 * through ParcelWriter and read back with ParcelReader in the private constructor that CREATOR
 * calls.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.SocialMediaAccount;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class AccountPasswordRequireModel implements DataModel {
    @JsonProperty("facebook")
    public SocialMediaAccount socialMediaAccount;

    /**
     * Jackson needs this constructor to create the object before it sets the field.
     */
    public AccountPasswordRequireModel() {

    }

    /**
     * To receive an instance of this class is necessary to implement a
     * Parcelable.Creator.
     */
    public static Parcelable.Creator<AccountPasswordRequireModel> CREATOR
            = new Parcelable.Creator<AccountPasswordRequireModel>() {
        public AccountPasswordRequireModel createFromParcel(Parcel in) {
            return new AccountPasswordRequireModel(in);
        }

        public AccountPasswordRequireModel[] newArray(int size) {
            return new AccountPasswordRequireModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(socialMediaAccount);
    }

    private AccountPasswordRequireModel(Parcel in) {
        // Reads the one value that writeToParcel wrote; any new field must be added to both
        // methods at the same position.
        socialMediaAccount = new ParcelReader(in).readParcelable(SocialMediaAccount.class);
    }

    @Override
    public int describeContents() {
        // No file descriptors are parcelled, so this returns no flags.
        return 0;
    }
}
