/*
 * Carries the ad body of an insert request: it copies its values from a ParamsRequest, serializes
 * them under the JSON names in the annotations, travels between components as a Parcelable, and
 * can be turned into an Ad model. NON_EMPTY inclusion drops null values and empty strings, lists
 * and maps from the JSON, so an ad without images sends no images key at all. The parcel methods
 * share one field order, and toAd looks the category up in the DAO manager's category tree to
 * build a full Category.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.requests.GenericValue;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AdRequest implements Parcelable {

    @JsonProperty("subject")
    private String title;

    @JsonProperty("body")
    private String description;

    @JsonProperty("locations")
    private List<LocationRequest> locationList;

    @JsonProperty("category")
    private CategoryRequest category;

    @JsonProperty("type")
    private GenericValue type;

    @JsonProperty("price")
    private PriceRequest price;

    @JsonProperty("images")
    private List<MediaData> images;

    @JsonProperty("ad_details")
    private Map<String, AdDetailParameter> adDetails;

    /**
     * Copies references, not contents, from the params object, so the lists and map handed to the
     * builder are the same instances held here.
     */
    public AdRequest(ParamsRequest params) {
        this.title = params.getTitle();
        this.description = params.getDescription();
        this.locationList = params.getLocationList();
        this.category = params.getCategory();
        this.type = params.getType();
        this.price = params.getPrice();
        this.adDetails = params.getAdDetails();
        this.images = params.getImage();
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public List<LocationRequest> getLocationList() {
        return locationList;
    }

    public CategoryRequest getCategory() {
        return category;
    }

    public PriceRequest getPrice() {
        return price;
    }

    public List<MediaData> getImages() {
        return images;
    }

    public Map<String, AdDetailParameter> getAdDetails() {
        return adDetails;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeList(this.locationList);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.type, flags);
        dest.writeParcelable(this.price, flags);
        dest.writeTypedList(this.images);
        // The details map is written as its entry count followed by key and value pairs; this step
        // dereferences adDetails, so it must be non-null when the request is parcelled.
        dest.writeInt(this.adDetails.size());
        for (Map.Entry<String, AdDetailParameter> entry : this.adDetails.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeParcelable(entry.getValue(), flags);
        }
    }

    /**
     * JsonIgnore keeps this out of the JSON. Title, description, details and images are passed by
     * reference, while locations and price are not carried into the Ad.
     */
    @JsonIgnore
    public Ad toAd() {
        Ad ad = new Ad();
        ad.subject = this.title;
        ad.body = this.description;
        ad.adDetails = this.adDetails;
        // The category is resolved by code in the tree named insert_category_data; an unknown code
        // leaves ad.category unset instead of failing.
        if (category != null) {
            DbCategoryNode tempNode = M.getDaoManager().getCategoryTree("insert_category_data").getByCode(category.code);
            if (tempNode != null) {
                ad.category = new Category(tempNode);
            }
        }
        ad.mediaList = this.images;
        // The type value's code and label become an AdParameter; a null type leaves ad.type unset.
        if (this.type != null) {
            AdParameter parameter = new AdParameter();
            parameter.parameterCode = this.type.code;
            parameter.parameterLabel = this.type.label;
            ad.type = parameter;
        }
        return ad;
    }

    protected AdRequest(Parcel in) {
        this.title = in.readString();
        this.description = in.readString();
        this.locationList = new ArrayList<>();
        in.readList(this.locationList, LocationRequest.class.getClassLoader());
        this.category = in.readParcelable(CategoryRequest.class.getClassLoader());
        this.type = in.readParcelable(GenericValue.class.getClassLoader());
        this.price = in.readParcelable(PriceRequest.class.getClassLoader());
        this.images = in.createTypedArrayList(MediaData.CREATOR);

        // Always builds a map, so after a parcel round trip adDetails is an empty map when the
        // count was 0, never null.
        int adDetailsSize = in.readInt();
        this.adDetails = new HashMap<>(adDetailsSize);
        for (int i = 0; i < adDetailsSize; i++) {
            String key = in.readString();
            AdDetailParameter adDetailParameter = in.readParcelable(AdDetailParameter.class.getClassLoader());
            this.adDetails.put(key, adDetailParameter);
        }
    }

    public static final Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
        @Override
        public AdRequest createFromParcel(Parcel source) {
            return new AdRequest(source);
        }

        @Override
        public AdRequest[] newArray(int size) {
            return new AdRequest[size];
        }
    };
}
