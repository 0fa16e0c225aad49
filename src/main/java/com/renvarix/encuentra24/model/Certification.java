/*
 * Carries a text and an image link, set through the constructor or the setters, and parcels both
 * strings.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class Certification implements Parcelable {
    private String contenttext;
    private String imagelink;

    /**
     * Leaves both fields null until the setters run.
     */
    public Certification() { }

    public String getContenttext() {
        return contenttext;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setContenttext(String contenttext) {
        this.contenttext = contenttext;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * contenttext is written before imagelink, and the Parcel constructor reads them in that
     * order. Swapping either side would silently swap the two values.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.contenttext);
        out.writeString(this.imagelink);
    }

    public Certification(String contenttext, String imagelink) {
        this.contenttext = contenttext;
        this.imagelink = imagelink;
    }

    protected Certification(Parcel source) {
        this.contenttext = source.readString();
        this.imagelink = source.readString();
    }

    public static final Parcelable.Creator<Certification> CREATOR = new Parcelable.Creator<Certification>() {

        @Override
        public Certification createFromParcel(Parcel source) {
            return new Certification(source);
        }

        @Override
        public Certification[] newArray(int size) {
            return new Certification[size];
        }
    };
}
