/*
 * Describes a publishing plan read from JSON: whether it is enabled, its fee, its image limit and
 * its days until expiry. Its helpers turn the fee into a price label or a free flag, and turn the
 * day count into localized text.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import resources.ResourceStrings;

import com.renvarix.encuentra24.utils.StaticResources;

import org.json.JSONObject;

public class AdPlan implements Parcelable {
    private final boolean enabled;
    private final String description;
    private final String plan;
    private final Double fee;
    private final String name;
    private final int maxImages;
    private final int expDays;

    public AdPlan(JSONObject json) {
        enabled = json.optBoolean("enabled");
        description = json.optString("descr");
        plan = json.optString("plan");
        // optDouble turns a missing fee into NaN, for which isFree returns false.
        fee = json.optDouble("fee");
        name = json.optString("name");
        maxImages = json.optInt("max_images");
        expDays = json.optInt("exp_days");
    }

    private int getExpDays() {
        return expDays;
    }

    public String getDescription() {
        return description;
    }

    public String getExpDaysFormatted() {
        // Fills the localized days placeholder with expDays; for example, 30 yields that text with
        // 30 in it.
        return String.format(ResourceStrings.getFormattedString(R.string.TR_DAYS_PLACEHOLDER), getExpDays());
    }

    public Double getFee() {
        return fee;
    }

    public String getFeeWithCurrency() {
        StringBuilder text = new StringBuilder();
        // Needs a non-null fee, since it unboxes directly; getFeeWithCurrencyShort checks for null
        // first and returns "". A fee of 0 gives the free text; otherwise the label is "$" plus
        // the CLP-formatted amount.
        if (getFee() == 0) {
            text.append(ResourceStrings.getString(R.string.TR_GRATIS));
        } else {
            text.append("$");
            text.append(StaticResources.getInstance().getPriceFormat("CLP").format(getFee()));
        }
        return text.toString();
    }

    public String getFeeWithCurrencyShort() {
        if (getFee() != null) {
            StringBuilder text = new StringBuilder();
            if (getFee() == 0) {
                text.append(ResourceStrings.getString(R.string.TR_GRATIS));
            } else {
                text.append("$");
                text.append(StaticResources.getInstance().getPriceFormat("CLP").format(getFee()));
            }
            return text.toString();
        } else
            return "";
    }

    public int getMaxImages() {
        return maxImages;
    }

    public String getName() {
        return name;
    }

    public String getPlan() {
        return plan;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isFree() {
        // Free means a null fee or exactly 0.0. For example, 0.0 is free, while NaN or 0.5 is not.
        return getFee() == null || getFee().equals(0d);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads these back in the same order.
        dest.writeByte(this.enabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.description);
        dest.writeString(this.plan);
        dest.writeValue(this.fee);
        dest.writeString(this.name);
        dest.writeInt(this.maxImages);
        dest.writeInt(this.expDays);
    }

    private AdPlan(Parcel in) {
        this.enabled = in.readByte() != 0;
        this.description = in.readString();
        this.plan = in.readString();
        this.fee = (Double) in.readValue(Double.class.getClassLoader());
        this.name = in.readString();
        this.maxImages = in.readInt();
        this.expDays = in.readInt();
    }

    public static final Parcelable.Creator<AdPlan> CREATOR = new Parcelable.Creator<AdPlan>() {
        @Override
        public AdPlan createFromParcel(Parcel source) {
            return new AdPlan(source);
        }

        @Override
        public AdPlan[] newArray(int size) {
            return new AdPlan[size];
        }
    };
}
