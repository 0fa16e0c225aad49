/*
 * Holds an ad being composed, keyed by an account id, so it can be stored as JSON through the
 * Jackson property annotations or passed between Android components as a Parcelable. Category
 * lives in two fields, a top-level model and a sub-category model, and the combined accessors
 * choose or route between them. The parcel writer and the Parcel constructor must handle fields in
 * exactly the same order, with the ad details map encoded as a count followed by key and value
 * pairs.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryContract;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryModel;
import com.oblera.scm.nextgenapp.domain.model.category.SubCategoryModel;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdDraft implements Parcelable {

    /**
     * The only property Jackson is told is required; every other one may be absent when a stored
     * draft is read.
     */
    @JsonProperty(required = true)
    public String cleanAccountId;
    @JsonProperty(required = false)
    public String description;
    @JsonProperty(required = false)
    public String title;
    @JsonProperty(required = false)
    public CategoryModel categoryModel;
    @JsonProperty(required = false)
    public SubCategoryModel subCategoryModel;
    @JsonProperty(required = false)
    public RegionModel region;
    @JsonProperty(required = false)
    public CommuneModel commune;
    @JsonProperty(required = false)
    public List<MediaData> imageList;
    @JsonProperty(required = false)
    public Map<String, AdDetailParameter> adDetails;
    @JsonProperty(required = false)
    public String price;
    @JsonProperty(required = false)
    public String type;

    /**
     * Starts an empty draft; every other field stays null until set.
     */
    public AdDraft(String cleanAccountId) {
        this.cleanAccountId = cleanAccountId;
    }

    public String getCleanAccountId() {
        return cleanAccountId;
    }

    public String getDescription() {
        return description;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Returns the sub-category when one is set, otherwise the top-level category, otherwise null,
     * so a draft holding both reports the more specific one.
     */
    public CategoryContract getCategory() {
        return subCategoryModel != null ? subCategoryModel : categoryModel != null ? categoryModel : null;
    }

    public RegionModel getRegion() {
        return region;
    }

    public CommuneModel getCommune() {
        return commune;
    }

    public List<MediaData> getImageList() {
        return imageList;
    }

    public Map<String, AdDetailParameter> getAdDetails() {
        return adDetails;
    }

    public String getPrice() {
        return price;
    }

    public String getType() {
        return type;
    }

    public void setCleanAccountId(String accountId) {
        this.cleanAccountId = accountId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Routes the value by its runtime type into one of the two category fields without clearing
     * the other, so setting a CategoryModel after a SubCategoryModel still leaves getCategory
     * returning the sub-category; null or any other CategoryContract implementation changes
     * nothing.
     */
    public void setCategory(CategoryContract categoryContract) {
        if (categoryContract instanceof CategoryModel) {
            categoryModel = (CategoryModel) categoryContract;
        } else if (categoryContract instanceof SubCategoryModel) {
            subCategoryModel = (SubCategoryModel) categoryContract;
        }
    }

    public void setRegion(RegionModel location) {
        this.region = location;
    }

    public void setCommune(CommuneModel commune) {
        this.commune = commune;
    }

    public void setImageList(List<MediaData> imageList) {
        this.imageList = imageList;
    }

    public void setAdDetails(Map<String, AdDetailParameter> adDetails) {
        this.adDetails = adDetails;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CategoryModel getCategoryModel() {
        return categoryModel;
    }

    public void setCategoryModel(CategoryModel categoryModel) {
        this.categoryModel = categoryModel;
    }

    public SubCategoryModel getSubCategoryModel() {
        return subCategoryModel;
    }

    public void setSubCategoryModel(SubCategoryModel subCategoryModel) {
        this.subCategoryModel = subCategoryModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here is the parcel format read back by the Parcel constructor; adding or
     * reordering a field needs the same change in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(cleanAccountId);
        dest.writeString(description);
        dest.writeString(title);
        dest.writeParcelable(categoryModel, flags);
        dest.writeParcelable(subCategoryModel, flags);
        dest.writeParcelable(region, flags);
        dest.writeParcelable(commune, flags);
        dest.writeTypedList(imageList);
        // After the entry count, each entry is written as its key string followed by its
        // parcelable value.
        if (adDetails != null) {
            dest.writeInt(adDetails.size());
            for (Map.Entry<String, AdDetailParameter> entry : adDetails.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeParcelable(entry.getValue(), flags);
            }
        } else {
            // The reader always expects a size entry
            dest.writeInt(0);
        }
        dest.writeString(price);
        dest.writeString(type);
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the class loaders let nested parcelables
     * of these types be rebuilt.
     */
    protected AdDraft(Parcel in) {
        this.cleanAccountId = in.readString();
        this.description = in.readString();
        this.title = in.readString();
        this.categoryModel = in.readParcelable(CategoryModel.class.getClassLoader());
        this.subCategoryModel = in.readParcelable(SubCategoryModel.class.getClassLoader());
        this.region = in.readParcelable(RegionModel.class.getClassLoader());
        this.commune = in.readParcelable(CommuneModel.class.getClassLoader());
        this.imageList = in.createTypedArrayList(MediaData.CREATOR);
        int adDetailsSize = in.readInt();
        // A count of zero leaves adDetails null, so a draft stored with an empty map comes back
        // with null instead of an empty map. For example, a map of two entries is written as 2,
        // key, value, key, value and rebuilt as a HashMap sized 2.
        if (adDetailsSize > 0) {
            this.adDetails = new HashMap<>(adDetailsSize);
            for (int i = 0; i < adDetailsSize; i++) {
                String key = in.readString();
                AdDetailParameter adDetailParameter = in.readParcelable(AdDetailParameter.class.getClassLoader());
                this.adDetails.put(key, adDetailParameter);
            }
        }
        this.price = in.readString();
        this.type = in.readString();
    }

    /**
     * Android uses this to rebuild AdDraft instances from a Parcel; it delegates to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<AdDraft> CREATOR = new Parcelable.Creator<AdDraft>() {
        @Override
        public AdDraft createFromParcel(Parcel source) {
            return new AdDraft(source);
        }

        @Override
        public AdDraft[] newArray(int size) {
            return new AdDraft[size];
        }
    };
}
