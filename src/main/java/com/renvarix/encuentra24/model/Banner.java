/*
 * Pairs banner content with an integer position. compareTo sorts banners by ascending position,
 * and the object can be parceled.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Banner implements Comparable<Banner>, Parcelable {
    private int position;
    private String content;
  
    public Banner(int position, String content) {
        this.position = position;
        this.content = content;
    }

    public Banner(JSONObject json) {
        position = json.optInt("position");
        content = json.optString("content");
        // Strips every line feed and carriage return, so "a\r\nb" becomes "ab".
        if (content != null) content = content.replace("\n","").replace("\r","");
    }

    public String getContent() {
        return content;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Changing the position does not reorder a list that is already sorted; the list has to be
     * sorted again.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public int compareTo(Banner o) {
        // Sorts by ascending position, so banners at 3 and 1 end up as 1 then 3. Banners with
        // equal positions compare as 0.
        if (position < o.position) return -1;
        else if (position > o.position) return 1;
        else return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The private Parcel constructor reads position and content back in this same order.
        dest.writeInt(this.position);
        dest.writeString(this.content);
    }

    private Banner(Parcel in) {
        this.position = in.readInt();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<Banner> CREATOR = new Parcelable.Creator<Banner>() {
        @Override
        public Banner createFromParcel(Parcel source) {
            return new Banner(source);
        }

        @Override
        public Banner[] newArray(int size) {
            return new Banner[size];
        }
    };

}
