/*
 * Tracks the upload of one media item: its position, progress, media data, status code and
 * generated URI. A model starts with status NEW and is filled through setters or copied from a
 * MediaUploadStateEntity by create. The constants give the status codes and, except for UPLOADING,
 * a progress value for each status. All five fields are written to a Parcel and read back in the
 * same order.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.data.entity.MediaUploadStateEntity;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

public class MediaUploadStateModel implements DataModel {

    /**
     * -1 when built with the no-argument constructor; otherwise the position the caller passed.
     */
    private int index;
    /**
     * The progress constants lie between 0.0f and 1.0f, but nothing here clamps a value set
     * through setmProgress.
     */
    private float mProgress;
    private MediaData mMediaData;
    private int mStatus;
    private String mGeneratedUri;

    /**
     * Status codes are distinct ints that do not follow progress order: RESIZED is 4, although its
     * progress of 0.1f sits between NEW and UPLOADED.
     */
    public static final int IMAGE_STATUS_NEW = 0;
    public static final float IMAGE_PROGRESS_PENDING = 0.0f;

    public static final int IMAGE_STATUS_RESIZED = 4;
    public static final float IMAGE_PROGRESS_RESIZED = 0.1f;

    public static final int IMAGE_STATUS_UPLOADING = 1;

    public static final int IMAGE_STATUS_UPLOADED = 2;
    public static final float IMAGE_PROGRESS_UPLOADED = 1.0f;

    /**
     * FAILED uses progress 0.0f, the same as PENDING, so progress alone cannot tell a failed
     * upload from a new one; mStatus is what separates them.
     */
    public static final int IMAGE_STATUS_FAILED = 3;
    public static final float IMAGE_PROGRESS_FAILED = 0.0f;

    /**
     * index -1 marks a model with no position yet, and progress keeps its default of 0.0f, equal
     * to IMAGE_PROGRESS_PENDING.
     */
    public MediaUploadStateModel() {
        this.index = -1;
        this.mStatus = IMAGE_STATUS_NEW;
    }

    public MediaUploadStateModel(int index) {
        this.index = index;
        this.mStatus = IMAGE_STATUS_NEW;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public float getmProgress() {
        return mProgress;
    }

    public void setmProgress(float mProgress) {
        this.mProgress = mProgress;
    }

    public MediaData getmMediaData() {
        return mMediaData;
    }

    public void setmMediaData(MediaData mediaData) {
        this.mMediaData = mediaData;
    }

    public int getmStatus() {
        return mStatus;
    }

    public void setmStatus(int status) {
        this.mStatus = status;
    }

    public String getmGeneratedUri() {
        return mGeneratedUri;
    }

    public void setmGeneratedUri(String mGeneratedUri) {
        this.mGeneratedUri = mGeneratedUri;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the same object as the CREATOR field.
     */
    public static Parcelable.Creator<MediaUploadStateModel> getCREATOR() {
        return CREATOR;
    }

    /**
     * Fields go out as index, progress, media data, status and URI; the parcel constructor must
     * read them in exactly this order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.index);
        parcel.writeFloat(this.mProgress);
        parcel.writeParcelable(this.mMediaData, i);
        parcel.writeInt(this.mStatus);
        parcel.writeString(this.mGeneratedUri);
    }

    protected MediaUploadStateModel(Parcel in) {
        this.index = in.readInt();
        this.mProgress = in.readFloat();
        // The class loader lets the nested parcelable be recreated as MediaData.
        this.mMediaData = in.readParcelable(MediaData.class.getClassLoader());
        this.mStatus = in.readInt();
        this.mGeneratedUri = in.readString();
    }

    public static final Parcelable.Creator<MediaUploadStateModel> CREATOR = new Parcelable.Creator<MediaUploadStateModel>() {
        @Override
        public MediaUploadStateModel createFromParcel(Parcel source) {
            return new MediaUploadStateModel(source);
        }

        @Override
        public MediaUploadStateModel[] newArray(int size) {
            return new MediaUploadStateModel[size];
        }
    };

    /**
     * Copies every field from the entity, so the entity's index and status replace the -1 and NEW
     * set by the no-argument constructor.
     */
    public static MediaUploadStateModel create(MediaUploadStateEntity mediaUploadStateEntity) {
        MediaUploadStateModel mediaUploadStateModel = new MediaUploadStateModel();
        mediaUploadStateModel.setIndex(mediaUploadStateEntity.getIndex());
        mediaUploadStateModel.setmGeneratedUri(mediaUploadStateEntity.getGeneratedUri());
        mediaUploadStateModel.setmMediaData(mediaUploadStateEntity.getMediaData());
        mediaUploadStateModel.setmProgress(mediaUploadStateEntity.getProgress());
        mediaUploadStateModel.setmStatus(mediaUploadStateEntity.getStatus());

        return mediaUploadStateModel;
    }
}
