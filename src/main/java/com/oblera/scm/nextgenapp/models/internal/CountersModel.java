/*
 * Caches a total ad count and a new ad count along with the time they were set, and reports
 * whether they are still fresh. Both counts start at -1 as an unset marker, and the timestamp
 * starts at 0.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DataModel;

import java.util.Date;

public class CountersModel implements DataModel {
    private static int UNDEFINED = -1;
    private int mTotalAds;
    private int mNewAds;
    private long mTimeStamp;

    public CountersModel() {
        mNewAds = mTotalAds = UNDEFINED;
        mTimeStamp = 0;
    }

    @JsonIgnore
    public boolean isUpdated() {
        long currentTime = new Date().getTime();
        // counters stay valid for one minute after they were set
        if (currentTime - mTimeStamp <= ConfigContainer.getConfig().SAVED_SEARCHES_COUNTERS_LIFETIME && mTotalAds != UNDEFINED && mNewAds != UNDEFINED) {
            return true;
        }
        return false;
    }

    @JsonIgnore
    public long getTimeStamp() {
        return mTimeStamp;
    }

    @JsonIgnore
    public int getTotalAds() {
        return mTotalAds;
    }

    @JsonIgnore
    public int getNewAds() {
        return mNewAds;
    }

    public void resetTimeStamp() {
        // A zero timestamp makes the age equal to the current epoch time, so isUpdated reports
        // stale while the counts themselves are kept.
        mTimeStamp = 0;
    }

    @JsonIgnore
    public void setValues(int totalAds, int newAds) {
        mTotalAds = totalAds;
        mNewAds = newAds;
        mTimeStamp = new Date().getTime();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    private CountersModel(Parcel in) {
    }

    public static Creator<CountersModel> CREATOR = new Creator<CountersModel>() {
        @Override
        public CountersModel createFromParcel(Parcel source) {
            return new CountersModel(source);
        }

        @Override
        public CountersModel[] newArray(int size) {
            return new CountersModel[size];
        }
    };
}
