/*
 * Holds the list of phone numbers for an ad, taken from the phones JSON key, and passes it as a
 * Parcelable. The list is written with writeParcelableList and read back with readParcelableList
 * using PhoneNumber's CREATOR, so that one list makes up the whole parcel layout.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.PhoneNumber;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class AdPhoneNumbersApiModel implements DataModel {
    @JsonProperty("phones")
    public List<PhoneNumber> phones;

    public AdPhoneNumbersApiModel() {

    }

    public static Parcelable.Creator<AdPhoneNumbersApiModel> CREATOR
        = new Parcelable.Creator<AdPhoneNumbersApiModel>() {
        public AdPhoneNumbersApiModel createFromParcel(Parcel in) {
            return new AdPhoneNumbersApiModel(in);
        }

        public AdPhoneNumbersApiModel[] newArray(int size) {
            return new AdPhoneNumbersApiModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeParcelableList(phones);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    private AdPhoneNumbersApiModel(Parcel in) {
        // Uses PhoneNumber.CREATOR to rebuild each element, so the elements must be the
        // PhoneNumber instances that writeParcelableList wrote.
        phones = new ParcelReader(in).readParcelableList(PhoneNumber.CREATOR);
    }
}
