/*
 * Holds the media data returned under "image" and parcels it by writing and reading that single
 * nested object.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class MediaResultsApiModel implements DataModel {

    /**
     * Optional in the JSON mapping, so a reply without an image leaves this field null.
     */
    @JsonProperty(required = false, value = "image")
    public MediaData mediaData;

    public MediaResultsApiModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags).writeParcelable(mediaData);
    }

    /**
     * Reads back the one MediaData that writeToParcel wrote, at the same position.
     */
    private MediaResultsApiModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        mediaData = parcelReader.readParcelable(MediaData.class);
    }

    public static Parcelable.Creator<MediaResultsApiModel> CREATOR
            = new Parcelable.Creator<MediaResultsApiModel>() {

        @Override
        public MediaResultsApiModel createFromParcel(Parcel source) {
            return new MediaResultsApiModel(source);
        }

        @Override
        public MediaResultsApiModel[] newArray(int size) {
            return new MediaResultsApiModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
