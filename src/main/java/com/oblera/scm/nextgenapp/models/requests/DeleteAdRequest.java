/*
 * Combines a delete reason and a rating into one request, sent as "delete_reason" and "rating" in
 * JSON. The three-argument constructor builds the nested DeleteReasonRequest from a code and a
 * message. The reason is parcelled before the rating, and the private Parcel constructor reads
 * them back in the same order.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class DeleteAdRequest implements DataModel {

    @JsonProperty("delete_reason")
    public DeleteReasonRequest deleteReason;

    /**
     * Primitive int, so it holds 0 until set.
     */
    @JsonProperty(value = "rating", required = false)
    public int rating;

    public DeleteAdRequest() {
    }

    /**
     * rating is unboxed into the int field, so passing null throws NullPointerException.
     */
    public DeleteAdRequest(String code, String message, Integer rating) {
        deleteReason = new DeleteReasonRequest(code, message);
        this.rating = rating;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeParcelable(deleteReason)
                .writeInt(rating);
    }

    private DeleteAdRequest(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        deleteReason = reader.readParcelable(DeleteReasonRequest.class);
        rating = reader.readInt();
    }

    public static Parcelable.Creator<DeleteAdRequest> CREATOR = new Creator<DeleteAdRequest>() {
        @Override
        public DeleteAdRequest createFromParcel(Parcel source) {
            return new DeleteAdRequest(source);
        }

        @Override
        public DeleteAdRequest[] newArray(int size) {
            return new DeleteAdRequest[size];
        }
    };
}
