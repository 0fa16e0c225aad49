/*
 * Holds an ad's counters for three periods: the last 24 hours, the last seven days and the total.
 * Each is an AdStatisticsValue taken from the JSON keys 24h, 7d and total. getPeriod picks one of
 * them by AdStatisticsPeriod. The three values go to and from the Parcel in that same order.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

public class AdStatistics implements DataModel {

    public static Parcelable.Creator<AdStatistics> CREATOR = new Parcelable.Creator<AdStatistics>() {
        @Override
        public AdStatistics createFromParcel(Parcel in) {
            return new AdStatistics(in);
        }

        @Override
        public AdStatistics[] newArray(int size) {
            return new AdStatistics[size];
        }
    };

    @JsonProperty(value = "24h", required = false)
    public AdStatisticsValue twentyFourHours;

    @JsonProperty(value = "7d", required = false)
    public AdStatisticsValue sevenDays;

    @JsonProperty(value = "total", required = false)
    public AdStatisticsValue total;

    /**
     * Returns the field for the given period, which is null when that key was missing from the
     * JSON; a null period throws NullPointerException from the switch.
     */
    @JsonIgnore
    public AdStatisticsValue getPeriod(AdStatisticsPeriod period) {
        switch (period) {
            case LAST_24_HOURS:
                return twentyFourHours;
            case LAST_7_DAYS:
                return sevenDays;
            case TOTAL:
                return total;
            default:
                return null;
        }
    }

    public AdStatistics() {
    }

    /**
     * Reads the three periods in the order writeToParcel writes them.
     */
    private AdStatistics(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        twentyFourHours = reader.readParcelable(AdStatisticsValue.class);
        sevenDays = reader.readParcelable(AdStatisticsValue.class);
        total = reader.readParcelable(AdStatisticsValue.class);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        new ParcelWriter(dest, flags)
            .writeParcelable(twentyFourHours)
            .writeParcelable(sevenDays)
            .writeParcelable(total);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Selector for getPeriod; each constant maps to one field.
     */
    public enum AdStatisticsPeriod {
        LAST_24_HOURS,
        LAST_7_DAYS,
        TOTAL
    }
}
