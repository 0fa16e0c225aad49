/*
 * Describes one paid ad option read from JSON. It turns the option into a price label, a badge
 * drawable, and a check of whether an existing Ad already carries that tier. The ids FEAT-1,
 * FEATGOLD-1 and FEATPLAT-1 tie it to the silver, gold and platinum flags of Ad.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import cl.evveria.R;

import resources.ResourceStrings;

import com.renvarix.encuentra24.utils.StaticResources;

import org.json.JSONObject;

public class AdOptionItem implements Parcelable {
    private final String id;
    private final Double fee;
    private final String description;
    private final String longDescription;

    private final String image;

    public AdOptionItem(JSONObject json) {
        id = json.optString("id");
        // A missing fee becomes NaN through optDouble, not null.
        fee = json.optDouble("fee");
        description = json.optString("descr");
        longDescription = json.optString("example");
        image = json.optString("image");
    }

    private Double getFee() {
        return fee;
    }

    public String getDescription() {
        return description;
    }

    public String getFeeWithCurrencyShort() {
        // A fee of 0 shows the localized free text. Any other fee shows "$" plus the amount
        // formatted by the CLP price format; for example, 1500 becomes "$" followed by the
        // formatted 1500. A null fee gives "".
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

    public String  getId(){
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getLongDescription() {
        return longDescription;
    }

    // Drawable resource id of the option badge
    public int getOptionImage() {
        // Returns the same detail badge ids that AdMap.getAdOption uses for gold, silver and
        // platinum. Any other id returns 0.
        if ("FEATGOLD-1".equals(id)) return 2131230933;
        else if ("FEAT-1".equals(id)) return 2131230937;
        else if ("FEATPLAT-1".equals(id)) return 2131230935;
        return 0;
    }

    public boolean isSelected(Ad ad) {

        // True only when the option id matches the tier the ad reports. For example, a gold ad
        // selects FEATGOLD-1 and none of the other ids here.
        return ad.isFeaturedPlatinium() && "FEATPLAT-1".equals(id) ||
                ad.isFeaturedGold() && "FEATGOLD-1".equals(id) ||
                ad.isFeaturedSilver() && "FEAT-1".equals(id);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeValue(this.fee);
        dest.writeString(this.description);
        dest.writeString(this.longDescription);
        dest.writeString(this.image);
    }

    private AdOptionItem(Parcel in) {
        this.id = in.readString();
        this.fee = (Double) in.readValue(Double.class.getClassLoader());
        this.description = in.readString();
        this.longDescription = in.readString();
        this.image = in.readString();
    }

    public static final Parcelable.Creator<AdOptionItem> CREATOR = new Parcelable.Creator<AdOptionItem>() {
        @Override
        public AdOptionItem createFromParcel(Parcel source) {
            return new AdOptionItem(source);
        }

        @Override
        public AdOptionItem[] newArray(int size) {
            return new AdOptionItem[size];
        }
    };


}
