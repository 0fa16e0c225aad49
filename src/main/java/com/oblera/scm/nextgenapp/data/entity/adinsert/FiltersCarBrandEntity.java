/*
 * Represents one node of a car brand tree. Each node has a label/value pair, a children number and
 * an optional "values" list of nested nodes of the same type, so a single instance can carry a
 * whole subtree. NON_NULL leaves null fields out of the JSON that Jackson writes. Parceling writes
 * children, label, value and the nested list in that order, and the protected constructor reads
 * them back the same way.
 */
package com.oblera.scm.nextgenapp.data.entity.adinsert;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonInclude(JsonInclude.Include.NON_NULL)
public class FiltersCarBrandEntity implements Parcelable {

    /**
     * As a primitive int this is 0 when the JSON has no "children" field, and NON_NULL never
     * leaves it out on output.
     */
    @JsonProperty("children")
    private int children;

    @JsonProperty("label")
    private String label;

    @JsonProperty("value")
    private String value;

    /**
     * This list is optional. A leaf node may keep it null, and NON_NULL then leaves it out of the
     * JSON that is written.
     */
    @JsonProperty(required = false, value = "values")
    private List<FiltersCarBrandEntity> values;

    public FiltersCarBrandEntity() {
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

    public List<FiltersCarBrandEntity> getValues() {
        return values;
    }

    public void setValues(List<FiltersCarBrandEntity> values) {
        this.values = values;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.children);
        dest.writeString(this.label);
        dest.writeString(this.value);
        // Android's writeTypedList writes each nested node through its own writeToParcel, so the
        // whole subtree is written recursively. A null list is marked so that createTypedArrayList
        // later returns null again.
        dest.writeTypedList(this.values);
    }

    protected FiltersCarBrandEntity(Parcel in) {
        this.children = in.readInt();
        this.label = in.readString();
        this.value = in.readString();
        // Passes this class's own CREATOR, so reading recurses through nested nodes just as
        // writing did.
        this.values = in.createTypedArrayList(CREATOR);
    }

    public static final Parcelable.Creator<FiltersCarBrandEntity> CREATOR = new Parcelable.Creator<FiltersCarBrandEntity>() {
        @Override
        public FiltersCarBrandEntity createFromParcel(Parcel source) {
            return new FiltersCarBrandEntity(source);
        }

        @Override
        public FiltersCarBrandEntity[] newArray(int size) {
            return new FiltersCarBrandEntity[size];
        }
    };
}
