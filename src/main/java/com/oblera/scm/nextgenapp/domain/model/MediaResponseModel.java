/*
 * Wraps the media data returned for an upload together with the URI it came from, filled either by
 * Jackson from JSON or from a MediaResponseEntity through create. Only the media data is written
 * to a Parcel, through the ParcelWriter and ParcelReader helpers, so a copy recreated from a
 * parcel carries a null originalUri.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.data.entity.MediaResponseEntity;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class MediaResponseModel implements DataModel {

    /**
     * Jackson reads and writes this field under the JSON name image, not mediaData.
     */
    @JsonProperty("image")
    private MediaData mediaData;
    private String originalUri;

    public MediaResponseModel() {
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
    public void writeToParcel(Parcel dest, int flags) {
        // A new writer wraps this call's parcel and flags; the private parcel constructor reads
        // back with a ParcelReader over the same single field.
        ParcelWriter parcelWriter = new ParcelWriter(dest, flags);
        parcelWriter.writeParcelable(mediaData);
    }

    public static Parcelable.Creator<MediaResponseModel> CREATOR = new Parcelable.Creator<MediaResponseModel>() {
        public MediaResponseModel createFromParcel(Parcel in) {
            return new MediaResponseModel(in);
        }

        public MediaResponseModel[] newArray(int size) {
            return new MediaResponseModel[size];
        }
    };

    private MediaResponseModel(Parcel in) {
        ParcelReader parcelReader = new ParcelReader(in);
        this.mediaData = parcelReader.readParcelable(MediaData.class);
    }

    /**
     * Copies both fields from the entity, including originalUri, which the parcel form does not
     * keep; a null entity throws NullPointerException.
     */
    public static MediaResponseModel create(MediaResponseEntity mediaResponseEntity) {
        MediaResponseModel mediaResponseModel = new MediaResponseModel();
        mediaResponseModel.setMediaData(mediaResponseEntity.getMediaData());
        mediaResponseModel.setOriginalUri(mediaResponseEntity.getOriginalUri());

        return mediaResponseModel;
    }
}
