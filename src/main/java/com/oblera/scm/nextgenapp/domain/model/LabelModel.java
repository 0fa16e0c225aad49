/*
 * Holds a code and its display label as a Parcelable pair, written to a Parcel as two strings and
 * recreated through CREATOR in the same order.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LabelModel implements Parcelable {

    private String code;
    private String label;

    /**
     * Leaves both fields null until the setters are called.
     */
    public LabelModel() {

    }

    public LabelModel(String code, String label) {
        this.code = code;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before label, and the private parcel constructor reads them in this
        // order; changing one side alone would swap the two values.
        dest.writeString(code);
        dest.writeString(label);
    }

    private LabelModel(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
    }

    public static final Creator<LabelModel> CREATOR = new Creator<LabelModel>() {
        @Override
        public LabelModel createFromParcel(Parcel in) {
            return new LabelModel(in);
        }

        @Override
        public LabelModel[] newArray(int size) {
            return new LabelModel[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

}
