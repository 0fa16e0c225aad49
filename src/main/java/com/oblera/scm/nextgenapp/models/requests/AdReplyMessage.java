/*
 * Holds the text and contact details of a reply to an ad: body, email, name and phone. NON_EMPTY
 * inclusion leaves null or empty strings out of the JSON. The four strings go into a Parcel in a
 * fixed order, and the private Parcel constructor reads them back in that same order.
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
public class AdReplyMessage implements DataModel {

    @JsonProperty("body")
    public String body;

    @JsonProperty("email")
    public String email;

    @JsonProperty("name")
    public String name;

    @JsonProperty("phone")
    public String phone;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is body, email, name, phone; changing it here without changing the reader would
        // shift values into the wrong fields.
        new ParcelWriter(dest, flags)
                .writeString(body)
                .writeString(email)
                .writeString(name)
                .writeString(phone);
    }

    public AdReplyMessage() {
    }

    /**
     * Mirrors writeToParcel field for field.
     */
    private AdReplyMessage(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        body = reader.readString();
        email = reader.readString();
        name = reader.readString();
        phone = reader.readString();
    }

    public static Parcelable.Creator<AdReplyMessage> CREATOR = new Creator<AdReplyMessage>() {
        @Override
        public AdReplyMessage createFromParcel(Parcel source) {
            return new AdReplyMessage(source);
        }

        @Override
        public AdReplyMessage[] newArray(int size) {
            return new AdReplyMessage[size];
        }
    };
}
