/*
 * Holds a category and a content id read from JSON "category" and "contentid", and parcels them as
 * two strings. writeToParcel and the private Parcel constructor must keep the same order, category
 * before content id. Otherwise the two values swap on the receiving side.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class SPTMetaData implements DataModel {

    public SPTMetaData() {}

    @JsonProperty(value = "category")
    public String sptCategory;

    @JsonProperty(value = "contentid")
    public String sptContentId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
                .writeString(sptCategory)
                .writeString(sptContentId);
    }

    private SPTMetaData(Parcel source) {
        ParcelReader parcelReader = new ParcelReader(source);
        sptCategory = parcelReader.readString();
        // The content id is read second, matching its place in writeToParcel.
        sptContentId = parcelReader.readString();
    }

    /**
     * Android looks this static CREATOR up by name to rebuild instances. newArray only allocates,
     * so its elements start out null.
     */
    public static Parcelable.Creator<SPTMetaData> CREATOR
            = new Parcelable.Creator<SPTMetaData>() {
        @Override
        public SPTMetaData createFromParcel(Parcel source) {
            return new SPTMetaData(source);
        }

        @Override
        public SPTMetaData[] newArray(int size) {
            return new SPTMetaData[size];
        }
    };
}
