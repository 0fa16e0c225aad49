/*
 * Immutable pair of an image URI string and its MediaUploadState, parcelled through the DataModel
 * contract. Both fields are final and set once, either by the public constructor or from a Parcel.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.internal.MediaUploadState;

public class AdImageDataModel implements DataModel {

    final String uri;
    final MediaUploadState state;

    public AdImageDataModel(String uri, MediaUploadState state) {
        this.uri = uri;
        this.state = state;
    }

    public String  getUri() {
        return uri;
    }

    public MediaUploadState getState() {
        return state;
    }

    protected AdImageDataModel(Parcel in) {
        this.uri = in.readString();
        // Order must match writeToParcel: the URI string, then the state; the state class's own
        // loader is passed so it can be unmarshalled.
        this.state = in.readParcelable(MediaUploadState.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri);
        dest.writeParcelable(state, flags);
    }

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }

    public static final Parcelable.Creator<AdImageDataModel> CREATOR = new Parcelable.Creator<AdImageDataModel>(){
        @Override
        public AdImageDataModel createFromParcel(Parcel in) {
            return new AdImageDataModel(in);
        }

        @Override
        public AdImageDataModel[] newArray(int size) {
            return new AdImageDataModel[size];
        }
    };
}
