/*
 * Holds a commune's label, code and key and lets it travel between Android components as a Parcel.
 * writeToParcel writes the three strings and the private Parcel constructor, reached only through
 * CREATOR, reads them back in the same order, so a new field has to be added to both at the same
 * place.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A commune of a region: label, code and key, parcelled in that order.
 */
public class CommuneModel implements Parcelable {

    private String label;
    private String code;
    private String key;

    /**
     * Empty constructor for code that fills the fields through the setters; until then every field
     * is null.
     */
    public CommuneModel() {
    }

    private CommuneModel(Parcel in) {
        this.label = in.readString();
        this.code = in.readString();
        this.key = in.readString();
    }

    /**
     * Zero, because the model holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.code);
        dest.writeString(this.key);
    }

    public static final Creator<CommuneModel> CREATOR = new Creator<CommuneModel>() {
        @Override
        public CommuneModel createFromParcel(Parcel in) {
            return new CommuneModel(in);
        }

        @Override
        public CommuneModel[] newArray(int size) {
            return new CommuneModel[size];
        }
    };

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
