/*
 * Holds a top-level category as the app uses it: display strings, icon and color, the image limit,
 * the region picker level, a filter value and the subcategories. It is filled through setters and
 * carried between components as a Parcel, with SubCategoryModel's creator rebuilding each child
 * and FilterValueModel read back through the app's class loader.
 */
package com.oblera.scm.nextgenapp.domain.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.domain.model.FilterValueModel;

import java.util.List;

/**
 * Parcelable top-level category with its subcategories. writeToParcel and the Parcel constructor
 * list the fields in the same order.
 */
public class CategoryModel implements Parcelable, CategoryContract {
    private String code;
    private String label;
    private String labelAll;
    private String icon;
    private String color;
    private int maxImages;
    private String regionPickerLevel;
    private FilterValueModel filterValue;
    private List<SubCategoryModel> subCategoryList;

    /**
     * Every field is null and maxImages is 0 until the setters run.
     */
    public CategoryModel() {
    }

    /**
     * Protected rather than private, so a subclass's parcel constructor can call it before reading
     * any fields of its own.
     */
    protected CategoryModel(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.labelAll = in.readString();
        this.icon = in.readString();
        this.color = in.readString();
        this.maxImages = in.readInt();
        this.regionPickerLevel = in.readString();
        // The class loader is passed because readParcelable needs one that can find
        // FilterValueModel; a null written value reads back as null.
        this.filterValue = in.readParcelable(FilterValueModel.class.getClassLoader());
        // A null subcategory list written by writeTypedList comes back null, not empty.
        this.subCategoryList = in.createTypedArrayList(SubCategoryModel.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.labelAll);
        dest.writeString(this.icon);
        dest.writeString(this.color);
        dest.writeInt(this.maxImages);
        dest.writeString(this.regionPickerLevel);
        // flags is forwarded so the nested filter value is written under the same flags as this
        // category.
        dest.writeParcelable(this.filterValue, flags);
        dest.writeTypedList(this.subCategoryList);
    }

    public static final Parcelable.Creator<CategoryModel> CREATOR = new Parcelable.Creator<CategoryModel>() {
        @Override
        public CategoryModel createFromParcel(Parcel source) {
            return new CategoryModel(source);
        }

        @Override
        public CategoryModel[] newArray(int size) {
            return new CategoryModel[size];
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

    public String getLabelAll() {
        return labelAll;
    }

    public void setLabelAll(String labelAll) {
        this.labelAll = labelAll;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    /**
     * Returns 0 when the limit was never set.
     */
    public int getMaxImages() {
        return maxImages;
    }

    public void setMaxImages(int maxImages) {
        this.maxImages = maxImages;
    }

    public String getRegionPickerLevel() {
        return regionPickerLevel;
    }

    public void setRegionPickerLevel(String regionPickerLevel) {
        this.regionPickerLevel = regionPickerLevel;
    }

    public FilterValueModel getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(FilterValueModel filterValue) {
        this.filterValue = filterValue;
    }

    /**
     * Returns the stored list, not a copy; changing it changes this category.
     */
    public List<SubCategoryModel> getSubCategoryList() {
        return subCategoryList;
    }

    public void setSubCategoryList(List<SubCategoryModel> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }
}
