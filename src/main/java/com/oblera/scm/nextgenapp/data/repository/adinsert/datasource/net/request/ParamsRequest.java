/*
 * Collects the fields of an ad request through a fluent Builder and hands them to the AdRequest
 * constructor, which reads each one through its getter. Every setter returns the builder so calls
 * can be chained, and build wraps the builder's current values in a new ParamsRequest. Any field
 * never set stays null, and values are passed on by reference rather than copied.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.net.request;

import com.oblera.scm.nextgenapp.models.requests.GenericValue;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.List;
import java.util.Map;

public class ParamsRequest {
    private String title;
    private String description;
    private List<LocationRequest> locationList;
    private CategoryRequest category;
    private GenericValue type;
    private PriceRequest price;
    private Map<String, AdDetailParameter> adDetails;
    private List<MediaData> images;

    /**
     * Takes every field from the builder at construction time; setters called on the same builder
     * afterwards don't change this instance, though the shared lists and maps still can change.
     */
    public ParamsRequest(Builder builder) {
        this.title = builder.title;
        this.description = builder.description;
        this.locationList = builder.locationList;
        this.category = builder.category;
        this.price = builder.price;
        this.type = builder.type;
        this.adDetails = builder.adDetails;
        this.images = builder.images;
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

    public GenericValue getType() {
        return type;
    }

    public PriceRequest getPrice() {
        return price;
    }

    public Map<String, AdDetailParameter> getAdDetails() {
        return adDetails;
    }

    /**
     * Returns the images field; AdRequest reads it to fill its own image list.
     */
    public List<MediaData> getImage() {
        return images;
    }

    /**
     * Has no required fields and performs no validation, so build succeeds even with nothing set.
     */
    public static class Builder {
        private String title;
        private String description;
        private List<LocationRequest> locationList;
        private CategoryRequest category;
        private GenericValue type;
        private PriceRequest price;
        private Map<String, AdDetailParameter> adDetails;
        private List<MediaData> images;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setLocationList(List<LocationRequest> locationList) {
            this.locationList = locationList;
            return this;
        }

        public Builder setCategory(CategoryRequest category) {
            this.category = category;
            return this;
        }

        public Builder setType(GenericValue type) {
            this.type = type;
            return this;
        }

        public Builder setPrice(PriceRequest price) {
            this.price = price;
            return this;
        }

        public Builder setAdDetails(Map<String, AdDetailParameter> adDetails) {
            this.adDetails = adDetails;
            return this;
        }

        public Builder setImages(List<MediaData> images) {
            this.images = images;
            return this;
        }

        /**
         * Each call creates a new ParamsRequest, so one builder can produce several requests that
         * share the same list and map references.
         */
        public ParamsRequest build() {
            return new ParamsRequest(this);
        }
    }
}
