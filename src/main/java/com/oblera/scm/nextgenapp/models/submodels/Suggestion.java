/*
 * Holds one suggestion message from the API and passes it between components as a Parcel; JSON
 * fields other than message are ignored instead of failing the mapping.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

/**
 * A suggestion the API adds to an ad reply: a message for the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Suggestion implements DataModel {
    @JsonProperty(value = "message", required = false)
    public String message;

    /**
     * Jackson needs this no-argument constructor to create the object before setting message,
     * which stays null if the JSON lacks it.
     */
    public Suggestion() {
    }

    /**
     * Reads back the single string writeToParcel writes.
     */
    private Suggestion(Parcel in) {
        message = new ParcelReader(in).readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeString(message);
    }

    /**
     * Android uses this creator to rebuild parcelled suggestions.
     */
    public static final Parcelable.Creator<Suggestion> CREATOR = new Parcelable.Creator<Suggestion>() {
        public Suggestion createFromParcel(Parcel in) {
            return new Suggestion(in);
        }

        public Suggestion[] newArray(int size) {
            return new Suggestion[size];
        }
    };
}
