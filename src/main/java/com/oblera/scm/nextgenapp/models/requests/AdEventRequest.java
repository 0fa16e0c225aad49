/*
 * Holds a single event type string, serialized to JSON as "event_type" and stored in a Parcel as
 * one string.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdEventRequest implements DataModel {

    @JsonProperty("event_type")
    public String eventType;

    public AdEventRequest() {
    }

    public AdEventRequest(String eventType) {
        this.eventType = eventType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds only this string, so the Parcel constructor reads exactly one string
        // back.
        new ParcelWriter(dest, flags).writeString(eventType);
    }

    /**
     * Public, unlike most of the Parcel constructors in these request classes, so callers can also
     * build an instance straight from a Parcel as well as through CREATOR.
     */
    public AdEventRequest(Parcel in) {
        eventType = new ParcelReader(in).readString();
    }

    public static Parcelable.Creator<AdEventRequest> CREATOR = new Creator<AdEventRequest>() {
        @Override
        public AdEventRequest createFromParcel(Parcel source) {
            return new AdEventRequest(source);
        }

        @Override
        public AdEventRequest[] newArray(int size) {
            return new AdEventRequest[size];
        }
    };
}
