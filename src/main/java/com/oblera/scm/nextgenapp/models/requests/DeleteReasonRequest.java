/*
 * Holds a code and an optional message explaining a deletion, sent as "code" and "message" in JSON
 * with null or empty values left out. Both strings are written to a Parcel, code first and then
 * message, and the private Parcel constructor reads them in that order.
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
public class DeleteReasonRequest implements DataModel, Parcelable {

    /**
     * Package-private, so code outside this package can set the values only through the
     * two-argument constructor.
     */
    @JsonProperty("code")
    String code;

    @JsonProperty(value = "message", required = false)
    String message;

    public DeleteReasonRequest() {
    }

    public DeleteReasonRequest(String code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(code)
                .writeString(message);
    }

    /**
     * Must read code before message to match writeToParcel.
     */
    private DeleteReasonRequest(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        code = reader.readString();
        message = reader.readString();
    }

    public static Parcelable.Creator<DeleteReasonRequest> CREATOR = new Creator<DeleteReasonRequest>() {
        @Override
        public DeleteReasonRequest createFromParcel(Parcel source) {
            return new DeleteReasonRequest(source);
        }

        @Override
        public DeleteReasonRequest[] newArray(int size) {
            return new DeleteReasonRequest[size];
        }
    };
}
