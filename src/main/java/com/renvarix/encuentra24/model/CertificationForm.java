/*
 * Bundles three text fields, content_certify, content_diagnose and content_terminos, with an image
 * link, and parcels all four strings. The getters and setters use capitalized names such as
 * getContent_Certify, while the fields themselves are lowercase. Parcel order is content_certify,
 * content_diagnose, content_terminos, then imagelink.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class CertificationForm implements Parcelable {
    private String content_certify;
    private String content_diagnose;
    private String content_terminos;
    private String imagelink;

    /**
     * Leaves all four fields null until the setters run.
     */
    public CertificationForm() { }

    public String getContent_Certify() {
        return content_certify;
    }

    public String getContent_Diagnose() {
        return content_diagnose;
    }

    public String getContent_Terminos() {
        return content_terminos;
    }

    public String getImagelink() {
        return imagelink;
    }

    public void setContent_Certify(String content_certify) {
        this.content_certify = content_certify;
    }

    public void setContent_Diagnose(String content_diagnose) {
        this.content_diagnose = content_diagnose;
    }

    public void setContent_Terminos(String content_terminos) {
        this.content_terminos = content_terminos;
    }

    public void setImagelink(String imagelink) {
        this.imagelink = imagelink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four strings in field declaration order. The Parcel constructor must read them
     * back in that same order, because Parcel strings carry no field names.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.content_certify);
        out.writeString(this.content_diagnose);
        out.writeString(this.content_terminos);
        out.writeString(this.imagelink);
    }

    /**
     * Takes the values by position in the same order as the parcel. All four are String, so the
     * compiler will not catch content_diagnose passed where content_certify belongs.
     */
    public CertificationForm(String content_certify, String content_diagnose, String content_terminos, String imagelink) {
        this.content_certify = content_certify;
        this.content_diagnose = content_diagnose;
        this.content_terminos = content_terminos;
        this.imagelink = imagelink;
    }

    protected CertificationForm(Parcel source) {
        this.content_certify = source.readString();
        this.content_diagnose = source.readString();
        this.content_terminos = source.readString();
        this.imagelink = source.readString();
    }

    public static final Parcelable.Creator<CertificationForm> CREATOR = new Parcelable.Creator<CertificationForm>() {

        @Override
        public CertificationForm createFromParcel(Parcel source) {
            return new CertificationForm(source);
        }

        @Override
        public CertificationForm[] newArray(int size) {
            return new CertificationForm[size];
        }
    };
}
