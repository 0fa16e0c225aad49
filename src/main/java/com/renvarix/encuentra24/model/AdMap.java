/*
 * Builds a map ad from a JSON record with short keys. It ranks the ad by featured tier and picks
 * badge and marker drawables from that tier and from category words in its link. Equality and
 * hashing use only the id, so two records with the same id count as one in sets and maps.
 * compareTo puts higher tiers first when sorting. Callers set the Marker and the biSent flag after
 * construction. The marker is not written to the parcel, so an unparceled copy has a null marker.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class AdMap implements Comparable<AdMap>, Parcelable {

    private final String id;
    private final Double lat;
    private final Double lng;

    private final boolean isFeaturedSilver;
    private final boolean isFeaturedGold;
    private final boolean isFeaturedPlatinum;
    private final boolean isFeaturedPlatinumPlus;
    private final String link;
    private final String title;
    private final String descr;
    private final String price;
    private final String rent;
    private final String image;
    /**
     * Assigned through setMarker by callers; it is left out of writeToParcel.
     */
    private Marker marker;

    private String biurl;
    private boolean biSent = false;

    /**
     * optDouble yields NaN for a missing or non-numeric coordinate, and getLatLng treats that as
     * no position.
     */
    public AdMap(JSONObject json) throws JSONException {
        id = json.optString("lid");
        lat = json.optDouble("lat");
        lng = json.optDouble("lng");

        isFeaturedSilver = json.optBoolean("fea");
        isFeaturedGold = json.optBoolean("feg");
        isFeaturedPlatinum = json.optBoolean("fep");
        isFeaturedPlatinumPlus = json.optBoolean("fes");

        link = json.optString("lin");
        title = json.optString("tit");
        descr = json.optString("des");
        price = json.optString("pri");
        rent = json.optString("ren");
        image = json.optString("img");

        // Reads biurl only when the key exists and its text is not the literal "null". Otherwise
        // the field stays null instead of holding the string "null".
        if(json.has("biurl") && json.getString("biurl") != null && !json.getString("biurl").equals("null"))
            biurl = json.getString("biurl");
    }

    private String getImage() {
        return image;
    }

    private String getLink() {
        return link;
    }

    private boolean isFeaturedGold() {
        return isFeaturedGold;
    }

    private boolean isFeaturedPlatinum() {
        return isFeaturedPlatinum;
    }

    private boolean isFeaturedSilver() {
        return isFeaturedSilver;
    }

    @Override
    public boolean equals(Object o) {
        // Compares ids only. Passing null or any non-AdMap object returns false.
        if (o instanceof AdMap) return ((AdMap) o).id.equals(id);
        else return false;
    }

    // Drawable resource ids of the featured badge
    public int getAdOption(boolean isDetail) {
        // For the platinum-plus tier, the badge depends only on category: real estate gets one id,
        // while cars and every other category share another, and isDetail is ignored. Lower tiers
        // pick a detail or a list variant. An ad with no tier returns 0.
        if (isFeaturedPlatinumPlus()) return isRealEstate() ? 2131231674 : isCars() ? 2131231673 : 2131231673;
        if (isFeaturedPlatinum()) return isDetail ? 2131230935 : 2131230936;
        if (isFeaturedGold()) return isDetail ? 2131230933 : 2131230934;
        if (isFeaturedSilver()) return isDetail ? 2131230937 : 2131230938;
        return 0;
    }

    // Drawable resource ids of the map marker
    public int getAdOptionMap(boolean isDetail) {
        // Works like getAdOption but returns map markers. Platinum-plus markers vary by both
        // category and isDetail. An ad with no tier still gets a plain marker id instead of 0.
        if (isFeaturedPlatinumPlus()) return isRealEstate() ? (isDetail ? 2131231651 : 2131231649) : isCars() ? (isDetail ? 2131231650 : 2131231648) : (isDetail ? 2131231650 : 2131231648);
        if (isFeaturedPlatinum()) return isDetail ? 2131231652 : 2131231664;
        if (isFeaturedGold()) return isDetail ? 2131231647 : 2131231663;
        if (isFeaturedSilver()) return isDetail ? 2131231653 : 2131231665;
        return isDetail ? 2131231646 : 2131231644;
    }

    public String getBiurl() {
        return biurl;
    }

    public String getDefaultImage(String size) {
        // Swaps only the first "small" in the image URL. For example, size "large" turns
        // ".../small/a.jpg" into ".../large/a.jpg".
        return getImage().replaceFirst("small", size);
    }

    public String getDescr() {
        return descr;
    }

    public String getId() {
        return id;
    }

    public Double getLat() {
        return lat;
    }

    public LatLng getLatLng() {
        // Returns null when either coordinate is null or NaN, for example for a record without
        // "lat".
        return lat != null && lng != null && !lat.isNaN() && !lng.isNaN() ? new LatLng(lat, lng) : null;
    }

    public Double getLng() {
        return lng;
    }

    public Marker getMarker() {
        return marker;
    }

    public String getPrice() {
        return price;
    }

    public String getRent() {
        return rent;
    }

    public String getTitle() {
        return title;
    }

    public boolean hasImages() {
        // Returns false when the image URL contains the fixed placeholder path.
        return !getImage().contains("//static.classifieds.example/images/temp/img1.jpg");
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    public boolean isBiSent() {
        return biSent;
    }

    public boolean isCars() {
        // isCars, isJobs and isRealEstate each match the link against either of two path words as
        // substrings.
        return link.contains("autos") || link.contains("cars-auto-trucks");
    }

    public boolean isFeaturedPlatinumPlus() {
        return isFeaturedPlatinumPlus;
    }

    public boolean isJobs() {
        return link.contains("empleos") || link.contains("jobs-work-employ");
    }

    public boolean isRealEstate() {
        return link.contains("bienes-raices") || link.contains("real-estate");
    }

    public void setBiSent(boolean biSent) {
        this.biSent = biSent;
    }

    public void setBiurl(String biurl) {
        this.biurl = biurl;
    }

    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    @Override
    public int compareTo(AdMap o) {
        // Returns 0 for equal badges or for two platinum-plus ads. The second test is needed
        // because platinum-plus badge ids differ by category. Otherwise, the highest tier found
        // decides, checking this ad before the other at each level. For example, gold against
        // silver returns -1, so gold sorts first.
        if(getAdOption(false) == o.getAdOption(false) || (isFeaturedPlatinumPlus() && o.isFeaturedPlatinumPlus()))
            return 0;
        else {
            if(isFeaturedPlatinumPlus())
                return -1;
            else if(o.isFeaturedPlatinumPlus())
                return 1;
            else if(isFeaturedPlatinum())
                return -1;
            else if(o.isFeaturedPlatinum())
                return 1;
            else if(isFeaturedGold())
                return -1;
            else if(o.isFeaturedGold())
                return 1;
            else if (isFeaturedSilver())
                return -1;
            else if(o.isFeaturedSilver())
                return 1;
            else
                return -1;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the private Parcel constructor. lat and lng go through
        // writeValue so that a null Double survives the round trip.
        dest.writeString(this.id);
        dest.writeValue(this.lat);
        dest.writeValue(this.lng);
        dest.writeByte(this.isFeaturedSilver ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeaturedGold ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeaturedPlatinum ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isFeaturedPlatinumPlus ? (byte) 1 : (byte) 0);
        dest.writeString(this.link);
        dest.writeString(this.title);
        dest.writeString(this.descr);
        dest.writeString(this.price);
        dest.writeString(this.rent);
        dest.writeString(this.image);
        dest.writeString(this.biurl);
        dest.writeByte(this.biSent ? (byte) 1 : (byte) 0);
    }

    private AdMap(Parcel in) {
        this.id = in.readString();
        this.lat = (Double) in.readValue(Double.class.getClassLoader());
        this.lng = (Double) in.readValue(Double.class.getClassLoader());
        this.isFeaturedSilver = in.readByte() != 0;
        this.isFeaturedGold = in.readByte() != 0;
        this.isFeaturedPlatinum = in.readByte() != 0;
        this.isFeaturedPlatinumPlus = in.readByte() != 0;
        this.link = in.readString();
        this.title = in.readString();
        this.descr = in.readString();
        this.price = in.readString();
        this.rent = in.readString();
        this.image = in.readString();
        this.biurl = in.readString();
        this.biSent = in.readByte() != 0;
    }

    public static final Parcelable.Creator<AdMap> CREATOR = new Parcelable.Creator<AdMap>() {
        @Override
        public AdMap createFromParcel(Parcel source) {
            return new AdMap(source);
        }

        @Override
        public AdMap[] newArray(int size) {
            return new AdMap[size];
        }
    };
}
