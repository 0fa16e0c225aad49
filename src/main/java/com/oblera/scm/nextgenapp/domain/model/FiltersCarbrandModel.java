/*
 * Tree node for a selectable filter option: a label, a value, a children count and a nested list
 * of further nodes of the same type. Parcelling recurses, since writeList writes each child
 * through its own writeToParcel and readList rebuilds each child with this class's loader.
 */
package com.oblera.scm.nextgenapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FiltersCarbrandModel implements Parcelable {

    /**
     * Stored as given; nothing here keeps it equal to values.size().
     */
    private int children;
    private String label;
    private String value;
    private List<FiltersCarbrandModel> values;

    public FiltersCarbrandModel() {
    }

    public int getChildren() {
        return children;
    }

    public void setChildren(int children) {
        this.children = children;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<FiltersCarbrandModel> getValues() {
        return values;
    }

    public void setValues(List<FiltersCarbrandModel> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these four fields back in this same order.
        dest.writeInt(this.children);
        dest.writeString(this.label);
        dest.writeString(this.value);
        dest.writeList(this.values);
    }

    protected FiltersCarbrandModel(Parcel in) {
        this.children = in.readInt();
        this.label = in.readString();
        this.value = in.readString();
        // The list is created before reading, so a null values list that was written comes back as
        // an empty list, not null.
        this.values = new ArrayList<FiltersCarbrandModel>();
        in.readList(this.values, FiltersCarbrandModel.class.getClassLoader());
    }

    public static final Creator<FiltersCarbrandModel> CREATOR = new Creator<FiltersCarbrandModel>() {
        @Override
        public FiltersCarbrandModel createFromParcel(Parcel source) {
            return new FiltersCarbrandModel(source);
        }

        @Override
        public FiltersCarbrandModel[] newArray(int size) {
            return new FiltersCarbrandModel[size];
        }
    };
}
