/*
 * Holds one search suggestion: the label to show, an optional value and an integer view type. A
 * list adapter can use the view type to choose how the row is drawn. Instances are immutable and
 * can be passed between components as a Parcelable.
 */
package com.renvarix.encuentra24.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SuggestionKeyword implements Parcelable {

    private final String label;
    private final String value;
    private final int viewType;

    public SuggestionKeyword(String label, String value, int viewType) {
        this.label = label;
        this.value = value;
        this.viewType = viewType;
    }

    /**
     * Used for rows that carry no separate value; the value becomes "" rather than null.
     */
    public SuggestionKeyword(String label, int viewType) {
        this(label,"", viewType);
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public int getViewType() {
        return viewType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeInt(this.viewType);
    }

    private SuggestionKeyword(Parcel in) {
        this.label = in.readString();
        this.value = in.readString();
        this.viewType = in.readInt();
    }

    public static final Parcelable.Creator<SuggestionKeyword> CREATOR = new Parcelable.Creator<SuggestionKeyword>() {
        @Override
        public SuggestionKeyword createFromParcel(Parcel source) {
            return new SuggestionKeyword(source);
        }

        @Override
        public SuggestionKeyword[] newArray(int size) {
            return new SuggestionKeyword[size];
        }
    };
}
