/*
 * Holds ad counts by state, read from JSON, and parcels them as six raw ints without the helper
 * classes. The parcel order is active, all, inactive, refused, pending_review, unpaid, which
 * differs from the order the fields are declared in. writeToParcel and the private constructor
 * share that order, so it must be kept in both.
 */
package com.oblera.scm.nextgenapp.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public class AdCounts implements DataModel {
    /**
     * These are primitive ints, so any count missing from the JSON stays 0.
     */
    @JsonProperty("active")
    public int active;
    @JsonProperty("inactive")
    public int inactive;
    @JsonProperty("all")
    public int all;
    @JsonProperty("refused")
    public int refused;
    @JsonProperty("pending_review")
    public int pending_review;
    @JsonProperty("unpaid")
    public int unpaid;

    public AdCounts() {

    }

    public static Parcelable.Creator<AdCounts> CREATOR
        = new Parcelable.Creator<AdCounts>() {
        public AdCounts createFromParcel(Parcel in) {
            return new AdCounts(in);
        }

        public AdCounts[] newArray(int size) {
            return new AdCounts[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(active);
        dest.writeInt(all);
        dest.writeInt(inactive);
        dest.writeInt(refused);
        dest.writeInt(pending_review);
        dest.writeInt(unpaid);
    }

    /**
     * Reads the ints in the order they were written; swapping two reads, for example all and
     * inactive, would silently exchange their counts.
     */
    private AdCounts(Parcel in) {
        active = in.readInt();
        all = in.readInt();
        inactive = in.readInt();
        refused = in.readInt();
        pending_review = in.readInt();
        unpaid = in.readInt();
    }
}
