/*
 * Holds one selectable list entry: a key sent as JSON "value", a display label and an optional
 * presentation hint stored in filter. The three public fields are parcelled as three strings in
 * key, label, filter order, and all three take part in equals and hashCode.
 */
package com.oblera.scm.nextgenapp.models.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.utils.Utils;

public class ValueListItem implements DataModel {

    @JsonProperty("value")
    public String key;
    @JsonProperty("label")
    public String label;

    @JsonProperty(value = "presentation", required = false)
    public String filter;

    public ValueListItem() {

    }

    /**
     * Reads the fields in writeToParcel's order; CREATOR calls this constructor.
     */
    public ValueListItem(Parcel in) {
        key = in.readString();
        label = in.readString();
        filter = in.readString();
    }

    /**
     * Stores the int key as decimal text, so new ValueListItem(5, "x") equals new
     * ValueListItem("5", "x").
     */
    public ValueListItem(int key, String label){
        this.key = String.valueOf(key);
        this.label = label;
    }

    public ValueListItem(String key, String label){
        this.key = key;
        this.label = label;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(key);
        dest.writeString(label);
        dest.writeString(filter);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ValueListItem)) return false;
        ValueListItem obj = (ValueListItem) o;
        // Compares each field through Utils.compare in turn and stops at the first mismatch.
        if (!Utils.compare(key, obj.key)) return false;
        if (!Utils.compare(label, obj.label)) return false;
        return Utils.compare(filter, obj.filter);
    }

    @Override
    public int hashCode() {
        // Combines the three field hashes with the 31 multiplier, counting null as 0, over the
        // same fields equals compares.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (label != null ? label.hashCode() : 0);
        result = 31 * result + (filter != null ? filter.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        final StringBuffer sb = new StringBuffer("ValueListItem{");
        sb.append("key='").append(key).append('\'');
        sb.append(", label='").append(label).append('\'');
        sb.append(", filter='").append(filter).append('\'');
        sb.append('}');
        return sb.toString();
    }

    public static Parcelable.Creator<ValueListItem> CREATOR = new Parcelable.Creator<ValueListItem>() {
        @Override
        public ValueListItem createFromParcel(Parcel source) {
            return new ValueListItem(source);
        }

        @Override
        public ValueListItem[] newArray(int size) {
            return new ValueListItem[size];
        }
    };
}
