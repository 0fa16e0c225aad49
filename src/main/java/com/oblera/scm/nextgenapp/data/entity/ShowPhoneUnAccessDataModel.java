/*
 * Holds the seconds-left count from the JSON "secondsLeft" field and parcels it as one int.
 * writeToParcel and CREATOR.createFromParcel must agree on that single int, so a new field has to
 * be written and read at the same position in both.
 */
package com.oblera.scm.nextgenapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

public class ShowPhoneUnAccessDataModel  implements DataModel {
    @JsonProperty("secondsLeft")
    public int secondsLeft;

    /**
     * Reads back the single int that writeToParcel writes.
     */
    public static Parcelable.Creator<ShowPhoneUnAccessDataModel> CREATOR = new Parcelable.Creator<ShowPhoneUnAccessDataModel>() {
        @Override
        public ShowPhoneUnAccessDataModel createFromParcel(Parcel source) {
            // Built with the implicit no-arg constructor and then filled field by field, so no
            // Parcel constructor is needed.
            ShowPhoneUnAccessDataModel model = new ShowPhoneUnAccessDataModel();
            model.secondsLeft = source.readInt();
            return model;
        }

        @Override
        public ShowPhoneUnAccessDataModel[] newArray(int size) {
            return new ShowPhoneUnAccessDataModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.secondsLeft);
    }

}
