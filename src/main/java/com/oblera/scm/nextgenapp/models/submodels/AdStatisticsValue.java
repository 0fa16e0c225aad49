/*
 * Holds the counters for one statistics period: views, mails and phone views. All three are boxed
 * Integers, so a missing JSON key stays null. AdStatistics keeps three of these. The Parcel order
 * is views, mails, phone views on both sides.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdStatisticsValue implements DataModel {

    public static Parcelable.Creator<AdStatisticsValue> CREATOR = new Parcelable.Creator<AdStatisticsValue>() {
        @Override
        public AdStatisticsValue createFromParcel(Parcel in) {
            return new AdStatisticsValue(in);
        }

        @Override
        public AdStatisticsValue[] newArray(int size) {
            return new AdStatisticsValue[size];
        }
    };

    @JsonProperty(value = "views")
    public Integer views;

    @JsonProperty(value = "mails")
    public Integer mails;

    @JsonProperty(value = "phone_views", required = false)
    public Integer phone_views;

    public AdStatisticsValue() {
    }

    /**
     * Reads the counters in the same order writeToParcel writes them.
     */
    private AdStatisticsValue(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        views = reader.readInt();
        mails = reader.readInt();
        phone_views = reader.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeInt(views)
            .writeInt(mails)
            .writeInt(phone_views);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
