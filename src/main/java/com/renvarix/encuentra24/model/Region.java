/*
 * Models one region of a location hierarchy, built from JSON and passed between Android components
 * as a Parcelable. There are two JSON constructors: one reads the slug from the object, the other
 * takes it from the caller and also fills parent, fieldset, coordinates, zoom and sort order.
 * Identity rests on the slug alone, because equals and hashCode both use only it. writeToParcel
 * and the Parcel constructor must keep one field order.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONObject;
import com.google.android.gms.maps.model.LatLng;

import app.ads.adapters.CategoryItem;

public class Region implements Parcelable, CategoryItem, Serializable {

    private final boolean isLeaf;
    private final String name;
    private final String slug;
    private String fieldset;
    private String path;
    private String parent;
    private double latitude;
    private double longitude;
    private int mapZoom;
    private int sort;

    /**
     * Short form: reads only the leaf flag, name and slug, so parent and fieldset stay null and
     * coordinates, zoom and sort stay 0.
     */
    public Region(JSONObject obj) {
        this.isLeaf = obj.optBoolean("isleaf");
        // Every "&gt;" is removed from the name, so "A &gt; B" becomes "A  B" with two spaces.
        this.name = obj.optString("name").replace("&gt;", "");
        this.slug = obj.optString("slug");
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) return false;
        if (!(obj instanceof Region)) return false;
        Region a = (Region) obj;
        return this.slug.equals(a.slug);
    }

    public int getMapZoom() {
        return mapZoom;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getImageResource() {
        return 0;
    }

    public LatLng getPosition() {
        // Built fresh on each call, and it is 0.0, 0.0 unless the full constructor found both lat
        // and lon.
        return new LatLng(latitude, longitude);
    }

    @Override
    public String getSlug() {
        return slug;
    }

    @Override
    public int getSort() {
        return sort;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        // Example: a slug whose hash is h gives 37 + h, so equal slugs always give equal hashes,
        // as equals requires.
        hash = 37 * hash + this.slug.hashCode();
        return hash;
    }

    @Override
    public boolean isLeaf() {
        return isLeaf;
    }

    public void setPath(String path) {
        this.path = path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeByte(this.isLeaf ? (byte) 1 : (byte) 0);
        dest.writeString(this.fieldset);
        dest.writeString(this.slug);
        dest.writeString(this.parent);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.mapZoom);
        dest.writeInt(this.sort);
    }

    /**
     * Full form: the slug comes from the caller, not from the JSON, and the name gets the same
     * &gt; stripping as the short form.
     */
    public Region(String slug, JSONObject r) {
        this.isLeaf = r.optBoolean("isleaf");
        this.name = r.optString("name").replace("&gt;", "");
        this.parent = r.optString("parent");
        this.fieldset = r.optString("fieldset");
        this.slug = slug;
        // Both keys must be present, otherwise both coordinates keep 0.0 rather than the NaN that
        // optDouble returns for a missing key.
        if (r.has("lat") && r.has("lon")) {
            this.latitude = r.optDouble("lat");
            this.longitude = r.optDouble("lon");
        }
        mapZoom = r.optInt("zoom");
        this.sort = r.optInt("sortnr");
    }

    /**
     * Reads in the order writeToParcel writes, and any byte other than 0 reads back as a leaf.
     */
    protected Region(Parcel in) {
        this.name = in.readString();
        this.isLeaf = in.readByte() != 0;
        this.fieldset = in.readString();
        this.slug = in.readString();
        this.parent = in.readString();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.mapZoom = in.readInt();
        this.sort = in.readInt();
    }

    public static final Parcelable.Creator<Region> CREATOR = new Parcelable.Creator<Region>() {
        @Override
        public Region createFromParcel(Parcel source) {
            return new Region(source);
        }

        @Override
        public Region[] newArray(int size) {
            return new Region[size];
        }
    };

}
