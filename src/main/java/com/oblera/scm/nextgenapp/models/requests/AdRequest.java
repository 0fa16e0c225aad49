/*
 * Describes an ad to submit, with subject, body, details, category, type, price, images and
 * region, and turns it into an Ad through toAd. The region is kept as a RegionPathApiModel that
 * JSON never sees directly: getChildren exposes its nodes as "locations" on output, and the
 * JsonCreator constructor wraps incoming "locations" back into a RegionPathApiModel. NON_EMPTY
 * inclusion leaves null or empty values out. writeToParcel and the private Parcel constructor move
 * all eight fields in one fixed order.
 */
package com.oblera.scm.nextgenapp.models.requests;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.database.vo.DbCategoryNode;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.AdParameter;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;
import com.oblera.scm.nextgenapp.models.submodels.PriceParameter;
import com.oblera.scm.nextgenapp.models.submodels.RegionNode;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@JsonInclude(JsonInclude.Include.NON_EMPTY)
public class AdRequest implements DataModel {

    @JsonProperty(value = "ad_details", required = false)
    public Map<String, AdDetailParameter> adDetails;

    @JsonProperty(value = "body", required = false)
    public String body;

    @JsonProperty(value = "category", required = false)
    public GenericValue category;

    @JsonProperty(value = "images", required = false)
    public List<MediaData> images;

    /**
     * Hidden from JSON as a field; it reaches JSON only through getChildren and the creator
     * constructor.
     */
    @JsonIgnore
    public RegionPathApiModel region;

    @JsonProperty(value = "price", required = false)
    public PriceParameter price;

    @JsonProperty(value = "subject", required = false)
    public String subject;

    @JsonProperty(value = "type", required = false)
    public GenericValue type;

    /**
     * Returns the region's location nodes, or null when no region is set, in which case NON_EMPTY
     * drops "locations" from the output.
     */
    @JsonProperty("locations")
    public RegionNode[] getChildren() {
        if (region != null) {
            return region.getLocations();
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public AdRequest() {
    }

    /**
     * Jackson builds instances through this constructor and then fills the other properties
     * through their annotated fields. With null or missing locations, region stays null.
     */
    @JsonCreator
    public AdRequest(@JsonProperty("locations") RegionNode[] children) {
        if (children != null) {
            region = new RegionPathApiModel(children);
        }
    }

    /**
     * Builds an Ad from this request, using the location nodes when present. subject, body,
     * adDetails and images are assigned by reference, so the Ad shares the same map and list
     * instances as this request.
     */
    @JsonIgnore
    public Ad toAd() {
        Ad ad;
        RegionNode[] children = getChildren();
        if (children != null) {
            ad = new Ad(children);
        } else {
            ad = new Ad();
        }

        ad.subject = subject;
        ad.body = body;
        ad.adDetails = adDetails;
        if (category != null) {
            // Looks the category up by its code in the category tree; when no node matches,
            // ad.category is left unset instead of failing.
            DbCategoryNode categoryNode = M.getDaoManager().getCategoryTree("insert_category_data").getByCode(category.code);
            if (categoryNode != null) {
                ad.category = new Category(categoryNode);
            }
        }
        ad.mediaList = images;
        // The Ad keeps a list of prices, so the single price becomes a one-element list; with no
        // price, ad.prices is left as it was.
        if (price != null) {
            ArrayList<PriceParameter> prices = new ArrayList<>();
            prices.add(price);
            ad.prices = prices;
        }

        // Converts the type's code and label into an AdParameter.
        if (type != null) {
            AdParameter adType = new AdParameter();
            adType.parameterCode = type.code;
            adType.parameterLabel = type.label;
            ad.type = adType;
        }

        return ad;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here must match the private Parcel constructor exactly: details map, body,
        // category, images, region, price, subject, type.
        new ParcelWriter(dest, flags)
                .writeParcelableMap(adDetails)
                .writeString(body)
                .writeParcelable(category)
                .writeParcelableList(images)
                .writeParcelable(region)
                .writeParcelable(price)
                .writeString(subject)
                .writeParcelable(type);
    }

    private AdRequest(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        adDetails = reader.readParcelableMap(AdDetailParameter.class);
        body = reader.readString();
        category = reader.readParcelable(GenericValue.class);
        images = reader.readParcelableList(MediaData.CREATOR);
        region = reader.readParcelable(RegionPathApiModel.class);
        price = reader.readParcelable(PriceParameter.class);
        subject = reader.readString();
        type = reader.readParcelable(GenericValue.class);
    }

    public static Parcelable.Creator<AdRequest> CREATOR = new Creator<AdRequest>() {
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
