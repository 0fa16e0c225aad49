/*
 * Holds the summary of one related ad read from a JSON object and passes it between Android
 * components as a Parcelable. Most fields are copied as plain strings from keys with an f_ prefix.
 * The JSON constructor picks the title from either title or tooltip and rewrites the image URL.
 * After that, every field can be read or replaced through plain getters and setters. The Parcel
 * constructor reads the sixteen fields in the exact order writeToParcel writes them, so a change
 * to one must be made in the other too.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONException;
import org.json.JSONObject;

import util2.StringUtils;

public class RelatedAd implements Parcelable {

    /**
     * Apart from the title and image handling in the constructor, the fields hold the JSON strings
     * unchecked, and optString gives an empty string for a missing key.
     */
    private String img;
    private String title;
    private String price;
    private long id;
    private String fuel;
    private String mileage;
    private String year;
    private String used;
    private String rooms;
    private String square;
    private String lotsize;
    private String position;
    private String company;
    private String location;
    private String descr;
    private String category;

    public RelatedAd(JSONObject obj) throws JSONException {
        // A missing or non-numeric id gives 0.
        this.id = obj.optLong("id");
        // If title is missing or judged empty, the tooltip key is read instead, and when that is
        // missing too the title is an empty string.
        this.title = obj.optString(StringUtils.isEmpty(obj.optString("title")) ? "tooltip" : "title");
        // replaceFirst treats its first argument as a regular expression and changes only the
        // first match, so a URL that holds or_fh_s twice keeps the second one.
        this.img = obj.optString("img").replaceFirst("or_fh_s", "or_fh_m");
        this.price = obj.optString("price");
        this.fuel = obj.optString("f_fuel");
        this.mileage = obj.optString("f_mileage");
        this.year = obj.optString("f_year");
        this.used = obj.optString("used");
        this.rooms = obj.optString("f_rooms");
        this.square = obj.optString("f_square");
        this.lotsize = obj.optString("f_lotsize");
        this.position = obj.optString("f_position");
        this.company = obj.optString("f_company");
        this.location = obj.optString("f_location");
        this.descr = obj.optString("f_descr");
        this.category = obj.optString("f_category");
    }

    /**
     * The getters and setters below work on the fields directly with no checks, and a setter may
     * store null, which writeString accepts.
     */
    public String getCategory() {
        return category;
    }

    public String getCompany() {
        return company;
    }

    public String getDescr() {
        return descr;
    }

    public String getFuel() {
        return fuel;
    }

    public long getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getLocation() {
        return location;
    }

    public String getLotsize() {
        return lotsize;
    }

    public String getMileage() {
        return mileage;
    }

    public String getPosition() {
        return position;
    }

    public String getPrice() {
        return price;
    }

    public String getRooms() {
        return rooms;
    }

    public String getSquare() {
        return square;
    }

    public String getTitle() {
        return title;
    }

    public String getUsed() {
        return used;
    }

    public String getYear() {
        return year;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public void setFuel(String fuel) {
        this.fuel = fuel;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setLotsize(String lotsize) {
        this.lotsize = lotsize;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRooms(String rooms) {
        this.rooms = rooms;
    }

    public void setSquare(String square) {
        this.square = square;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUsed(String used) {
        this.used = used;
    }

    public void setYear(String year) {
        this.year = year;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // id is the only field that is not a string; it is written as a long in fourth place, and
        // the Parcel constructor must read it there.
        dest.writeString(this.img);
        dest.writeString(this.title);
        dest.writeString(this.price);
        dest.writeLong(this.id);
        dest.writeString(this.fuel);
        dest.writeString(this.mileage);
        dest.writeString(this.year);
        dest.writeString(this.used);
        dest.writeString(this.rooms);
        dest.writeString(this.square);
        dest.writeString(this.lotsize);
        dest.writeString(this.position);
        dest.writeString(this.company);
        dest.writeString(this.location);
        dest.writeString(this.descr);
        dest.writeString(this.category);
    }

    /**
     * Reads each value in the same position writeToParcel wrote it, because a Parcel has no field
     * names.
     */
    protected RelatedAd(Parcel in) {
        this.img = in.readString();
        this.title = in.readString();
        this.price = in.readString();
        this.id = in.readLong();
        this.fuel = in.readString();
        this.mileage = in.readString();
        this.year = in.readString();
        this.used = in.readString();
        this.rooms = in.readString();
        this.square = in.readString();
        this.lotsize = in.readString();
        this.position = in.readString();
        this.company = in.readString();
        this.location = in.readString();
        this.descr = in.readString();
        this.category = in.readString();
    }

    /**
     * Android finds this static field by name when it rebuilds instances from a parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<RelatedAd> CREATOR = new Parcelable.Creator<RelatedAd>() {
        @Override
        public RelatedAd createFromParcel(Parcel source) {
            return new RelatedAd(source);
        }

        @Override
        public RelatedAd[] newArray(int size) {
            return new RelatedAd[size];
        }
    };

}
