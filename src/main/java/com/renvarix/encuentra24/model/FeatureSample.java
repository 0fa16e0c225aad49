/*
 * Plain holder for a title, content text and image link, filled through its constructors or
 * setters and passed between components as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes a featured sample.
 *
 */
public class FeatureSample implements Parcelable {

    public static final Parcelable.Creator<FeatureSample> CREATOR = new Parcelable.Creator<FeatureSample>() {
        public FeatureSample createFromParcel(Parcel in) {
            return new FeatureSample(in);
        }

        @Override
        public FeatureSample[] newArray(int size) {
            return new FeatureSample[size];
        }
    };
    private String title;
    private String contenttext;
    private String imagelink;

    public String getContenttext() {
        return contenttext;
    }

    public String getImagelink() {
        return imagelink;
    }

    public String getTitle() {
        return title;
    }


    public void setContenttext(String contenttext) {
        this.contenttext = contenttext;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Leaves all three fields null until setters fill them; writeString accepts null, so an empty
     * sample still round-trips through a Parcel.
     */
    public FeatureSample() {
    }

    public FeatureSample(String title, String contenttext, String imagelink) {
        this.title = title;
        this.contenttext = contenttext;
        this.imagelink = imagelink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes title, contenttext and imagelink. The protected Parcel constructor reads them back in
     * this same order, and any new field must follow that order on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.contenttext);
        dest.writeString(this.imagelink);
    }

    /**
     * Protected, so subclasses can also call it; CREATOR uses it for each instance read from a
     * Parcel.
     */
    protected FeatureSample(Parcel in) {
        this.title = in.readString();
        this.contenttext = in.readString();
        this.imagelink = in.readString();
    }
}
