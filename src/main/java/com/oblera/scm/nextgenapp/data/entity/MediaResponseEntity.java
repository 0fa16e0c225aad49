/*
 * The MediaData returned under the JSON key image, plus the local URI it came from. The entity can
 * be passed through a Parcel, but only mediaData is written, so originalUri is null in a copy made
 * from a Parcel.
 */
package com.oblera.scm.nextgenapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class MediaResponseEntity implements DataModel {

    @JsonProperty("image")
    private MediaData mediaData;

    /**
     * Has no JSON annotation and is not written to the Parcel; callers set it through
     * setOriginalUri.
     */
    private String originalUri;

    /**
     * Public no-argument constructor for Jackson; the Parcel constructor below is private.
     */
    public MediaResponseEntity() {
    }

    public MediaData getMediaData() {
        return mediaData;
    }

    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    public String getOriginalUri() {
        return originalUri;
    }

    public void setOriginalUri(String originalUri) {
        this.originalUri = originalUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes only mediaData, passing the flags on to ParcelWriter. The private Parcel
        // constructor must read the same fields in the same order.
        new ParcelWriter(parcel, i)
                .writeParcelable(mediaData);
    }

    private MediaResponseEntity(Parcel parcel) {
        mediaData = new ParcelReader(parcel).readParcelable(MediaData.class);
    }

    /**
     * Android uses this static CREATOR to rebuild instances through the private Parcel
     * constructor.
     */
    public static Parcelable.Creator<MediaResponseEntity> CREATOR
            = new Parcelable.Creator<MediaResponseEntity>() {
        public MediaResponseEntity createFromParcel(Parcel in) {
            return new MediaResponseEntity(in);
        }

        public MediaResponseEntity[] newArray(int size) {
            return new MediaResponseEntity[size];
        }
    };
}
