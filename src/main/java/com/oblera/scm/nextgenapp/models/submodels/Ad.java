/*
 * Maps an ad from the API's JSON and carries it between screens as a Parcel. Jackson fills the
 * public fields by their JSON names, while the locations array goes through the JsonCreator
 * constructor into a RegionPathApiModel and comes back out through getChildren. The JsonIgnore
 * helpers derive clean ids, image URLs and status checks from those fields. writeToParcel and the
 * private Parcel constructor handle 27 values in one fixed order, so any new field must be added
 * to both at the same place.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.RegionPathApiModel;
import com.oblera.scm.nextgenapp.models.deserializers.BooleanDeserializer;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

import java.util.List;
import java.util.Map;

/**
 * An ad as the API gives it. The ids are paths whose last piece is the clean id.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Ad implements DataModel {

    /**
     * Each constant's value is the exact status string the API sends; the status checks compare
     * the status field against these values, case sensitive.
     */
    public enum Status {
        ACTIVE("active"),
        INACTIVE("inactive"),
        PENDING_REVIEW("pending_review"),
        REFUSED("refused"),
        UNPAID("unpaid");

        private final String value;

        Status(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    /**
     * publicId comes from list_id and privateId from ad_id; the two clean-id getters pass them to
     * Utils.getAdCleanId.
     */
    @JsonProperty(value = "list_id", required = false)
    public String publicId;
    @JsonProperty(value = "ad_id", required = false)
    public String privateId;
    @JsonProperty(value = "subject", required = false)
    public String subject;
    @JsonProperty(value = "body", required = false)
    public String body;
    @JsonProperty(value = "category", required = false)
    public Category category;
    @JsonProperty(value = "type", required = false)
    public AdParameter type;
    @JsonProperty(value = "ad_details", required = false)
    public Map<String, AdDetailParameter> adDetails;
    @JsonProperty(value = "list_price", required = false)
    public PriceParameter listPrice;
    @JsonProperty(value = "prices", required = false)
    public List<PriceParameter> prices;
    @JsonProperty(value = "images", required = false)
    public List<MediaData> mediaList;
    @JsonProperty(value = "thumbnail", required = false)
    public MediaData thumbInfo;
    @JsonProperty(value = "list_time", required = false)
    public ListTime listTime;
    @JsonProperty(value = "user", required = false)
    public AdUserInfo sellerInfo;
    @JsonProperty(value = "share_url", required = false)
    public String shareUrl;
    /**
     * Kept as the raw string, so a status with no enum constant still maps without error.
     */
    @JsonProperty(value = "status", required = false)
    public String status;
    /**
     * BooleanDeserializer turns "1", "true" or "TRUE" into true, turns "0" or any other non-empty
     * text such as "yes" into false, and fails on an empty string.
     */
    @JsonProperty(value = "highlight_price", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean highlightPrice;
    /**
     * Stays false when the JSON has no company_ad.
     */
    @JsonProperty(value = "company_ad", required = false)
    @JsonDeserialize(using = BooleanDeserializer.class)
    public Boolean companyAd = false;
    @JsonProperty(value = "phone_hidden", required = false)
    public boolean phoneHidden;
    @JsonProperty(value = "premium", required = false)
    public boolean premium;
    @JsonProperty(value = "has_plate", required = false)
    public boolean hasPlate;
    @JsonProperty(value = "inserting_fee", required = false)
    public boolean isInsertingFee;
    /**
     * Defaults to true, so an ad whose JSON omits can_edit stays editable.
     */
    @JsonProperty(value = "can_edit", required = false)
    public boolean canEdit = true;
    @JsonProperty(value = "payment_enabled", required = false)
    public boolean paymentEnabled;
    /**
     * deleted and isNew are never read from or written to JSON, but they are parcelled, so values
     * the app sets survive passing the ad between screens.
     */
    @JsonIgnore
    public boolean deleted;
    @JsonIgnore
    public boolean isNew;

    /**
     * region is built from the JSON locations array, and adRegion is set by setAdRegion or the
     * parcel. Their getters and setters are JsonIgnore, so JSON reaches region only through the
     * creator and getChildren.
     */
    private RegionPathApiModel region;
    private RegionModel adRegion;

    public Ad() {
    }

    /**
     * Jackson calls this with the locations array; when the JSON has no locations, children is
     * null and region stays null.
     */
    @JsonCreator
    public Ad(@JsonProperty("locations") RegionNode[] children) {
        if (children != null) {
            region = new RegionPathApiModel(children);
        }
    }

    @JsonIgnore
    public RegionPathApiModel getRegion() {
        return region;
    }

    @JsonIgnore
    public void setRegion(RegionPathApiModel region) {
        this.region = region;
    }

    /**
     * Writes the region back under locations, so an ad written as JSON can be read in again
     * through the creator; it returns null when no region was set.
     */
    @JsonProperty("locations")
    public RegionNode[] getChildren() {
        return region != null ? region.getLocations() : null;
    }

    /**
     * The region chosen in the ad insertion form, kept beside the API's region path.
     */
    @JsonIgnore
    public RegionModel getAdRegion() {
        return adRegion;
    }

    @JsonIgnore
    public void setAdRegion(RegionModel adRegion) {
        this.adRegion = adRegion;
    }

    @JsonIgnore
    public void setCategory(Category category) {
        this.category = category;
    }

    /**
     * Derived from publicId, so an ad without list_id passes null to Utils.getAdCleanId.
     */
    @JsonIgnore
    public String getCleanId() {
        return Utils.getAdCleanId(publicId);
    }

    @JsonIgnore
    public String getCleanPrivateId() {
        return Utils.getAdCleanId(privateId);
    }

    @JsonIgnore
    public String getItemName() {
        return subject;
    }

    /**
     * The thumbnail's URL, or null for an ad without images.
     */
    @JsonIgnore
    public String getItemThumbImage() {
        return thumbInfo != null ? thumbInfo.getLargestResourceURL() : null;
    }

    @JsonIgnore
    public String getItemMainImage() {
        // Prefers the first image in the list; an empty or missing list falls back to the
        // thumbnail, and with no thumbnail either the result is null.
        if (mediaList != null && !mediaList.isEmpty()) {
            return mediaList.get(0).getLargestResourceURL();
        }
        return getItemThumbImage();
    }

    @JsonIgnore
    public boolean isActive() {
        // Calling equals on the constant keeps a null status from throwing: an ad with no status
        // answers false to every check.
        return Status.ACTIVE.getValue().equals(status);
    }

    @JsonIgnore
    public boolean isInactive() {
        return Status.INACTIVE.getValue().equals(status);
    }

    @JsonIgnore
    public boolean isPendingReview() {
        return Status.PENDING_REVIEW.getValue().equals(status);
    }

    @JsonIgnore
    public boolean isUnpaid() {
        return Status.UNPAID.getValue().equals(status);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes 27 values; this order is the format the Parcel constructor reads, so reorder both
        // or neither.
        new ParcelWriter(dest, flags)
                .writeString(publicId)
                .writeString(privateId)
                .writeString(subject)
                .writeString(body)
                .writeParcelable(category)
                .writeParcelable(type)
                .writeParcelableMap(adDetails)
                .writeParcelable(listPrice)
                .writeParcelableList(prices)
                .writeParcelableList(mediaList)
                .writeParcelable(thumbInfo)
                .writeParcelable(listTime)
                .writeParcelable(sellerInfo)
                .writeString(shareUrl)
                .writeString(status)
                .writeBoolean(highlightPrice)
                .writeBoolean(companyAd)
                .writeBoolean(phoneHidden)
                .writeBoolean(premium)
                .writeBoolean(hasPlate)
                .writeBoolean(isInsertingFee)
                .writeBoolean(canEdit)
                .writeBoolean(paymentEnabled)
                .writeBoolean(deleted)
                .writeBoolean(isNew)
                .writeParcelable(region)
                .writeParcelable(adRegion);
    }

    /**
     * Mirrors writeToParcel value for value; one read out of place would shift every later read
     * onto the wrong field.
     */
    private Ad(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        publicId = reader.readString();
        privateId = reader.readString();
        subject = reader.readString();
        body = reader.readString();
        category = reader.readParcelable(Category.class);
        type = reader.readParcelable(AdParameter.class);
        adDetails = reader.readParcelableMap(AdDetailParameter.class);
        listPrice = reader.readParcelable(PriceParameter.class);
        // Lists are read with the element type's CREATOR and single objects with their class,
        // matching what each ParcelReader method takes.
        prices = reader.readParcelableList(PriceParameter.CREATOR);
        mediaList = reader.readParcelableList(MediaData.CREATOR);
        thumbInfo = reader.readParcelable(MediaData.class);
        listTime = reader.readParcelable(ListTime.class);
        sellerInfo = reader.readParcelable(AdUserInfo.class);
        shareUrl = reader.readString();
        status = reader.readString();
        // highlightPrice and companyAd are Boolean objects while the other flags are primitives;
        // all of them go through readBoolean in the order written.
        highlightPrice = reader.readBoolean();
        companyAd = reader.readBoolean();
        phoneHidden = reader.readBoolean();
        premium = reader.readBoolean();
        hasPlate = reader.readBoolean();
        isInsertingFee = reader.readBoolean();
        canEdit = reader.readBoolean();
        paymentEnabled = reader.readBoolean();
        deleted = reader.readBoolean();
        isNew = reader.readBoolean();
        region = reader.readParcelable(RegionPathApiModel.class);
        adRegion = reader.readParcelable(RegionModel.class);
    }

    /**
     * Android uses this creator to rebuild parcelled ads and arrays of them.
     */
    public static final Parcelable.Creator<Ad> CREATOR = new Parcelable.Creator<Ad>() {
        public Ad createFromParcel(Parcel in) {
            return new Ad(in);
        }

        public Ad[] newArray(int size) {
            return new Ad[size];
        }
    };
}
