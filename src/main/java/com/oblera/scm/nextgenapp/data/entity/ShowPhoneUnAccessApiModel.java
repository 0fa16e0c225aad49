/*
 * Wraps the JSON "data" object, which carries a seconds-left value, so it can travel in an Android
 * Parcel. CREATOR rebuilds an instance through the Parcel constructor, which reads the nested
 * model back with ParcelReader, while writeToParcel writes it with ParcelWriter. The write and the
 * read must stay paired on the same helper and the same order, or the nested model is misread.
 */
package com.oblera.scm.nextgenapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class ShowPhoneUnAccessApiModel implements DataModel {
    @JsonProperty("data")
    public ShowPhoneUnAccessDataModel data;

    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel.
     */
    public static Parcelable.Creator<ShowPhoneUnAccessApiModel> CREATOR = new Parcelable.Creator<ShowPhoneUnAccessApiModel>() {
        @Override
        public ShowPhoneUnAccessApiModel createFromParcel(Parcel source) {
            return new ShowPhoneUnAccessApiModel(source);
        }

        @Override
        public ShowPhoneUnAccessApiModel[] newArray(int size) {
            return new ShowPhoneUnAccessApiModel[size];
        }
    };

    /**
     * Reads back the single parcelable that writeToParcel writes, so both sides must change
     * together.
     */
    public ShowPhoneUnAccessApiModel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        data = reader.readParcelable(ShowPhoneUnAccessDataModel.class);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeParcelable(data);
    }

}
