/*
 * Describes an action taken on an ad as a type string and an id string, both optional in JSON. It
 * is parceled as two strings in a fixed order, and the insert and delete reply models embed it as
 * their action.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class InsertAdActionApiModel implements DataModel {

    /**
     * Left null when absent from the reply; DeleteAdActionApiModel compares this value with
     * "delete" and "deactivate".
     */
    @JsonProperty(required = false, value = "action_type")
    public String actionType;

    @JsonProperty(required = false, value = "action_id")
    public String actionId;

    public InsertAdActionApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Type goes first and id second. The constructor below reads them in that order, and
        // swapping either side would put the id into actionType.
        new ParcelWriter(dest, flags)
                .writeString(actionType)
                .writeString(actionId);
    }

    private InsertAdActionApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        actionType = parcelReader.readString();
        actionId = parcelReader.readString();
    }

    public static Parcelable.Creator<InsertAdActionApiModel> CREATOR
            = new Parcelable.Creator<InsertAdActionApiModel>() {

        @Override
        public InsertAdActionApiModel createFromParcel(Parcel source) {
            return new InsertAdActionApiModel(source);
        }

        @Override
        public InsertAdActionApiModel[] newArray(int size) {
            return new InsertAdActionApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
