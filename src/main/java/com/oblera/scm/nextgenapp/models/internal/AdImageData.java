/*
 * Parcelable pair of an image URI and its MediaUploadState, which the CREATOR rebuilds from a
 * parcel. Both fields are final and are set once in either constructor.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class AdImageData implements Parcelable {
    final String uri;
    final MediaUploadState state;

    public AdImageData(String uri, MediaUploadState state) {
        this.uri = uri;
        this.state = state;
    }

    public String getUri() {
        return uri;
    }

    public MediaUploadState getState() {
        return state;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uri);
        // The parcel order, URI then state, must match the reading constructor below.
        dest.writeParcelable(this.state, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected AdImageData(Parcel in) {
        this.uri = in.readString();
        // The state's class loader is passed so the nested Parcelable can be resolved when
        // unparceling.
        this.state = in.readParcelable(MediaUploadState.class.getClassLoader());
    }

    public static final Creator<AdImageData> CREATOR = new Creator<AdImageData>() {
        @Override
        public AdImageData createFromParcel(Parcel source) {
            return new AdImageData(source);
        }

        @Override
        public AdImageData[] newArray(int size) {
            return new AdImageData[size];
        }
    };
}
