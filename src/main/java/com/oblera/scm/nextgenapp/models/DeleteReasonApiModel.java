/*
 * Carries the list of deletion reasons returned under "delete_reasons" and passes it between
 * components as a parcel. Writing and reading each move the whole list through the parcel helpers,
 * and the DeleteReason creator rebuilds each element.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.DeleteReason;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;

public class DeleteReasonApiModel implements DataModel {

    @JsonProperty("delete_reasons")
    public List<DeleteReason> deleteReasons;

    public DeleteReasonApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is the whole payload, so the parcel constructor must consume exactly this one
        // list.
        new ParcelWriter(dest, flags).writeParcelableList(deleteReasons);
    }

    private DeleteReasonApiModel(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        // Elements come back in the order they were written.
        deleteReasons = reader.readParcelableList(DeleteReason.CREATOR);
    }

    public static Parcelable.Creator<DeleteReasonApiModel> CREATOR
            = new Parcelable.Creator<DeleteReasonApiModel>() {

        @Override
        public DeleteReasonApiModel createFromParcel(Parcel source) {
            return new DeleteReasonApiModel(source);
        }

        @Override
        public DeleteReasonApiModel[] newArray(int size) {
            return new DeleteReasonApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
