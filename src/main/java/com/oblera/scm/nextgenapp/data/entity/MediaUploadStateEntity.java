/*
 * The state of one image upload: a slot index, a numeric status, a progress fraction, the
 * resulting MediaData and a generated URI. Jackson reads and writes it through the annotated
 * getter and setter pairs. For a Parcel, writeToParcel and the private constructor must handle the
 * fields in the same order.
 */
package com.oblera.scm.nextgenapp.data.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

public class MediaUploadStateEntity implements DataModel {

    /**
     * Progress runs from 0 to 1. Pending and failed are both 0, so progress alone cannot tell them
     * apart; read status as well.
     */
    public static final float IMAGE_PROGRESS_PENDING = 0f;
    public static final float IMAGE_PROGRESS_RESIZED = 0.1f;
    public static final float IMAGE_PROGRESS_UPLOADED = 1f;
    public static final float IMAGE_PROGRESS_FAILED = 0f;

    /**
     * Status codes are plain ints whose numbers do not follow the flow: RESIZED is 4, after FAILED
     * at 3.
     */
    public static final int IMAGE_STATUS_NEW = 0;
    public static final int IMAGE_STATUS_UPLOADING = 1;
    public static final int IMAGE_STATUS_UPLOADED = 2;
    public static final int IMAGE_STATUS_FAILED = 3;
    public static final int IMAGE_STATUS_RESIZED = 4;

    private MediaData mediaData;

    private String generatedUri;

    private int status;

    private int index;

    private float progress;

    public MediaUploadStateEntity() {
        // -1 means no index is assigned. Both constructors start at IMAGE_STATUS_NEW, and progress
        // starts at the float default of 0.
        this.index = -1;
        this.status = IMAGE_STATUS_NEW;
    }

    public MediaUploadStateEntity(int index) {
        this.index = index;
        this.status = IMAGE_STATUS_NEW;
    }

    @JsonProperty("media_data")
    public MediaData getMediaData() {
        return mediaData;
    }

    @JsonProperty("media_data")
    public void setMediaData(MediaData mediaData) {
        this.mediaData = mediaData;
    }

    @JsonProperty("status")
    public int getStatus() {
        return status;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
        this.status = status;
    }

    @JsonProperty("index")
    public int getIndex() {
        return index;
    }

    @JsonProperty("index")
    public void setIndex(int index) {
        this.index = index;
    }

    @JsonProperty("progress")
    public float getProgress() {
        return progress;
    }

    @JsonProperty("progress")
    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * The JSON key is genereted_uri as spelled here; a payload must use exactly this key for
     * generatedUri to be read.
     */
    @JsonProperty("genereted_uri")
    public String getGeneratedUri() {
        return generatedUri;
    }

    @JsonProperty("genereted_uri")
    public void setGeneratedUri(String generatedUri) {
        this.generatedUri = generatedUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Written in the order index, progress, status, mediaData, generatedUri. A new field must
        // be added at the same position here and in the Parcel constructor, or the values read
        // back shift.
        parcel.writeInt(index);
        parcel.writeFloat(progress);
        parcel.writeInt(status);
        parcel.writeParcelable(mediaData, i);
        parcel.writeString(generatedUri);
    }

    private MediaUploadStateEntity(Parcel parcel) {
        index = parcel.readInt();
        progress = parcel.readFloat();
        status = parcel.readInt();
        // The MediaData class loader is used to find that type when reading it back.
        mediaData = parcel.readParcelable(MediaData.class.getClassLoader());
        generatedUri = parcel.readString();
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel through the private
     * constructor.
     */
    public static Parcelable.Creator<MediaUploadStateEntity> CREATOR
            = new Parcelable.Creator<MediaUploadStateEntity>() {
        public MediaUploadStateEntity createFromParcel(Parcel in) {
            return new MediaUploadStateEntity(in);
        }

        public MediaUploadStateEntity[] newArray(int size) {
            return new MediaUploadStateEntity[size];
        }
    };
}
