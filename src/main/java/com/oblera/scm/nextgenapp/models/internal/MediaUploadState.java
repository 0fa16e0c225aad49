/*
 * Tracks one media item's upload: its data, a numeric status, a progress fraction, a list position
 * and a generated URI. Jackson maps each getter/setter pair to a snake_case JSON key. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them. Callers set status
 * and progress separately; nothing here keeps one in step with the other.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

public class MediaUploadState implements DataModel {

    private MediaData mMediaData;
    private int mStatus;
    /**
     * -1 marks an item created without a position; only the int constructor, setIndex or a parcel
     * assigns another.
     */
    private int index = -1;
    private String mGeneratedUri;

    /**
     * Status codes held in mStatus; both public constructors start at IMAGE_STATUS_NEW, and no
     * method here moves from one status to another.
     */
    public static final int IMAGE_STATUS_NEW = 0;
    public static final int IMAGE_STATUS_UPLOADING = 1;
    public static final int IMAGE_STATUS_UPLOADED = 2;
    public static final int IMAGE_STATUS_FAILED = 3;
    public static final int IMAGE_STATUS_RESIZED = 4;

    /**
     * Progress fractions from 0 to 1; pending and failed are both 0.0, so only mStatus tells those
     * two apart.
     */
    public static final float IMAGE_PROGRESS_PENDING = 0.0f;
    public static final float IMAGE_PROGRESS_RESIZED = 0.1f;
    public static final float IMAGE_PROGRESS_UPLOADED = 1.0f;
    public static final float IMAGE_PROGRESS_FAILED = 0.0f;


    private float mProgress;

    public MediaUploadState() {
        mStatus = IMAGE_STATUS_NEW;
    }

    public MediaUploadState(int aIndex) {
        index = aIndex;
        mStatus = IMAGE_STATUS_NEW;
    }

    @JsonProperty("media_data")
    public MediaData getMediaData() {
        return mMediaData;
    }

    @JsonProperty("media_data")
    public void setMediaData(MediaData mediaData) {
        mMediaData = mediaData;
    }

    @JsonProperty("status")
    public int getStatus() {
        return mStatus;
    }

    @JsonProperty("status")
    public void setStatus(int status) {
        mStatus = status;
    }

    @JsonProperty("index")
    public int getIndex() {
        return index;
    }

    @JsonProperty("index")
    public void setIndex(int value) {
        index = value;
    }

    @JsonProperty("progress")
    public float getProgress() {
        return mProgress;
    }

    @JsonProperty("progress")
    public void setProgress(float progress) {
        mProgress = progress;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor: index, progress, status, media data, then
        // URI.
        dest.writeInt(index); //int
        dest.writeFloat(mProgress);
        dest.writeInt(mStatus);
        dest.writeParcelable(mMediaData, flags);
        dest.writeString(mGeneratedUri);
    }

    public static Parcelable.Creator<MediaUploadState> CREATOR = new Parcelable.Creator<MediaUploadState>() {
        @Override
        public MediaUploadState createFromParcel(Parcel source) {
            return new MediaUploadState(source);
        }

        @Override
        public MediaUploadState[] newArray(int size) {
            return new MediaUploadState[size];
        }
    };

    private MediaUploadState(Parcel in){
        index = in.readInt(); //int
        mProgress = in.readFloat();
        mStatus = in.readInt();
        // MediaData's class loader is passed so the nested Parcelable can be rebuilt.
        mMediaData = in.readParcelable(MediaData.class.getClassLoader());
        mGeneratedUri = in.readString();
    }

    /**
     * Neither public constructor sets mGeneratedUri, so it stays null until setGeneratedUri or a
     * parcel provides it.
     */
    @JsonProperty("generated_uri")
    public String getGeneratedUri() {
        return mGeneratedUri;
    }

    @JsonProperty("generated_uri")
    public void setGeneratedUri(String generatedUri) {
        mGeneratedUri = generatedUri;
    }
}
