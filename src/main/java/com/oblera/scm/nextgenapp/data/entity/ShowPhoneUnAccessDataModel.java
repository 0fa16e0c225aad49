package com.oblera.scm.nextgenapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;

/**
 * Holds the seconds left from the "secondsLeft" JSON field.
 */
public class ShowPhoneUnAccessDataModel  implements DataModel {
    @JsonProperty("secondsLeft")
    public int secondsLeft;

    /**
     * This creator builds the wrapper model, not this class.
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel form of this class is a single int, the seconds left.
        dest.writeInt(this.secondsLeft);
    }

}
