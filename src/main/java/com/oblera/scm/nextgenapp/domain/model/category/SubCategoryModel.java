/*
 * Represents one subcategory, built either from a DbCategoryNode or by reading an Android Parcel,
 * and exposed through CategoryContract plus plain setters. writeToParcel writes the fields in a
 * fixed order, with the filter value last as a Parcelable, and the Parcel constructor reads them
 * in that same order, so both must change together. The DbCategoryNode constructor never sets
 * filterValue, leaving it null until setFilterValue is called.
 */
package com.oblera.scm.nextgenapp.domain.model.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.domain.model.FilterValueModel;

public class SubCategoryModel implements Parcelable, CategoryContract {
    private String code;
    private String label;
    private String icon;
    private int maxImages;
    private String regionPickerLevel;
    private FilterValueModel filterValue;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.code);
        dest.writeString(this.label);
        dest.writeString(this.icon);
        dest.writeInt(this.maxImages);
        dest.writeString(this.regionPickerLevel);
        // Written as a Parcelable so the null filter value left by the DbCategoryNode constructor
        // round-trips; the reader rebuilds it with FilterValueModel's class loader.
        dest.writeParcelable(this.filterValue, flags);
    }

    public SubCategoryModel() {
    }

    public SubCategoryModel(DbCategoryNode dbCategoryNode) {
        this.code = dbCategoryNode.getCode();
        this.label = dbCategoryNode.getLabel();
        this.icon = dbCategoryNode.getIcon();
        // The limit is not read from the node: every subcategory built this way gets the same
        // default from the global config, which setMaxImages can later override.
        this.maxImages = ConfigContainer.getConfig().getDefaultMaxImagesPerAd();
        this.regionPickerLevel = dbCategoryNode.getRegionPickerLevel();
    }

    protected SubCategoryModel(Parcel in) {
        this.code = in.readString();
        this.label = in.readString();
        this.icon = in.readString();
        this.maxImages = in.readInt();
        this.regionPickerLevel = in.readString();
        this.filterValue = in.readParcelable(FilterValueModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SubCategoryModel> CREATOR = new Parcelable.Creator<SubCategoryModel>() {
        @Override
        public SubCategoryModel createFromParcel(Parcel source) {
            return new SubCategoryModel(source);
        }

        @Override
        public SubCategoryModel[] newArray(int size) {
            return new SubCategoryModel[size];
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

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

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
}
