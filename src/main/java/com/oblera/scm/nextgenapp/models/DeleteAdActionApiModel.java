/*
 * Holds the server's reply to an ad removal as a single nested action object, whose type string
 * tells whether the ad was deleted or only deactivated. The object is parceled by writing and
 * reading just that nested action, and the two query methods compare its type against fixed
 * values.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class DeleteAdActionApiModel implements DataModel {

    /**
     * Optional in the JSON mapping, so a reply without "action" leaves this field null.
     */
    @JsonProperty(required = false, value = "action")
    public InsertAdActionApiModel action;

    public DeleteAdActionApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel constructor below must read back exactly this one parcelable, at the same
        // position.
        new ParcelWriter(dest, flags).writeParcelable(action);
    }

    private DeleteAdActionApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        action = parcelReader.readParcelable(InsertAdActionApiModel.class);
    }

    public static Parcelable.Creator<DeleteAdActionApiModel> CREATOR
            = new Parcelable.Creator<DeleteAdActionApiModel>() {

        @Override
        public DeleteAdActionApiModel createFromParcel(Parcel source) {
            return new DeleteAdActionApiModel(source);
        }

        @Override
        public DeleteAdActionApiModel[] newArray(int size) {
            return new DeleteAdActionApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @JsonIgnore
    public boolean wasDeleted() {
        return action.actionType.equals("delete");
    }

    @JsonIgnore
    public boolean wasDeactivated() {
        return action.actionType.equals("deactivate");
    }
}
