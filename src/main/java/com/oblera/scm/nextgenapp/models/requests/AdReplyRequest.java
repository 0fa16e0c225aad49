/*
 * Pairs an AdReplyMessage with a flag that is sent as "cc_sender" in JSON, and makes the pair
 * Parcelable. The boolean is written before the nested message, and the private Parcel constructor
 * reads them in that same order.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdReplyRequest implements DataModel {

    /**
     * Primitive, so it defaults to false and always has a value.
     */
    @JsonProperty("cc_sender")
    public boolean ccToSender;

    @JsonProperty("message")
    public AdReplyMessage message;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeBoolean(ccToSender).writeParcelable(message);
    }

    public AdReplyRequest() {
    }

    private AdReplyRequest(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        ccToSender = reader.readBoolean();
        // Read after the boolean to match the write order; reading it first would misalign the
        // parcel.
        message = reader.readParcelable(AdReplyMessage.class);
    }

    public static Parcelable.Creator<AdReplyRequest> CREATOR = new Creator<AdReplyRequest>() {
        @Override
        public AdReplyRequest createFromParcel(Parcel source) {
            return new AdReplyRequest(source);
        }

        @Override
        public AdReplyRequest[] newArray(int size) {
            return new AdReplyRequest[size];
        }
    };
}
