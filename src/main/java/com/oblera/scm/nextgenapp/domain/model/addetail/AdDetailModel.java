/*
 * Carries an Ad, a map of string labels and SPTMetaData across Android Parcels. writeToParcel
 * writes the ad, then the label count followed by alternating key and value strings, then the
 * metadata. The Parcel constructor reads in exactly that order, so a change to one side must be
 * mirrored in the other.
 */
package com.oblera.scm.nextgenapp.domain.model.addetail;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.SPTMetaData;

import java.util.HashMap;
import java.util.Map;

public class AdDetailModel implements Parcelable {
    public Ad ad;
    /**
     * Starts empty so writeToParcel can take its size on a default-built instance; the
     * three-argument constructor replaces it, and a null passed there would fail when size() is
     * called.
     */
    public Map<String, String> labelmap = new HashMap<>();
    public SPTMetaData spt_metadata;

    public AdDetailModel() {}

    public AdDetailModel(Ad ad, Map<String, String> labelmap, SPTMetaData spt_metadata) {
        this.ad = ad;
        this.labelmap = labelmap;
        this.spt_metadata = spt_metadata;
    }

    protected AdDetailModel(Parcel in) {
        this.ad = in.readParcelable(Ad.class.getClassLoader());
        // The count tells how many key/value pairs follow; a count of 2 means four readString
        // calls before the metadata is read.
        int labelSize = in.readInt();
        this.labelmap = new HashMap<String, String>(labelSize);
        for (int i = 0; i < labelSize; i++) {
            String key = in.readString();
            String value = in.readString();
            this.labelmap.put(key, value);
        }
        this.spt_metadata = in.readParcelable(SPTMetaData.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.ad, flags);
        dest.writeInt(this.labelmap.size());
        for (Map.Entry<String, String> entry : this.labelmap.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(this.spt_metadata, flags);
    }

    public static final Parcelable.Creator<AdDetailModel> CREATOR = new Parcelable.Creator<AdDetailModel>() {
        @Override
        public AdDetailModel createFromParcel(Parcel source) {
            return new AdDetailModel(source);
        }

        @Override
        public AdDetailModel[] newArray(int size) {
            return new AdDetailModel[size];
        }
    };
}
