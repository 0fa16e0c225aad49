/*
 * Carries the form values for inserting or drafting an ad from a caller to AdInsertRepository. A
 * Builder collects the values; its constructor takes the account id, the only mandatory input, and
 * every setter returns the Builder so calls chain. build() or the static insert(Builder) copy each
 * Builder field into a new Params through the private constructor. Params has getters and no
 * setters, so its values stay as they were at build time, though the list and map are shared by
 * reference with whatever the caller passed in.
 */
package com.oblera.scm.nextgenapp.domain.repository.insert;

import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryContract;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.List;
import java.util.Map;

public class Params {

    /**
     * The only final field; it is always set from the Builder constructor, though nothing rejects
     * null.
     */
    private final String cleanAccountId;
    private String description;
    private String title;
    private String categoryCode;
    private String categoryName;
    private CategoryContract category;
    private RegionModel region;
    private CommuneModel commune;
    /**
     * Held by reference, so changes to the caller's list after build show up here; the same holds
     * for adDetails.
     */
    private List<MediaData> imageList;
    private Map<String, AdDetailParameter> adDetails;
    /**
     * Kept as the raw String the caller supplied; no parsing or validation happens in this class.
     */
    private String price;
    private String type;

    /**
     * Unset fields stay null, so a Params built with only the account id returns null from every
     * other getter.
     */
    public static class Builder {

        private final String cleanAccountId;
        private String description;
        private String title;
        private String categoryCode;
        private String categoryName;
        private CategoryContract category;
        private RegionModel region;
        private CommuneModel commune;
        private List<MediaData> imageList;
        private Map<String, AdDetailParameter> adDetails;
        private String price;
        private String type;

        public Builder(String cleanAccountId) {
            this.cleanAccountId = cleanAccountId;
        }

        public Builder setDescription(String description) {
            this.description = description;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
            return this;
        }

        public Builder setCategoryName(String categoryName) {
            this.categoryName = categoryName;
            return this;
        }

        public Builder setCategory(CategoryContract category) {
            this.category = category;
            return this;
        }

        public Builder setRegion(RegionModel region) {
            this.region = region;
            return this;
        }

        public Builder setCommune(CommuneModel commune) {
            this.commune = commune;
            return this;
        }

        public Builder setImageList(List<MediaData> imageList) {
            this.imageList = imageList;
            return this;
        }

        public Builder setAdDetails(Map<String, AdDetailParameter> adDetails) {
            this.adDetails = adDetails;
            return this;
        }

        public Builder setPrice(String price) {
            this.price = price;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * Each call makes a new Params; the Builder can be reused, and later setter calls do not
         * change a Params already built.
         */
        public Params build() {
            return new Params(this);
        }
    }

    /**
     * Copies field by field; a field added to Builder must also be copied here or it is silently
     * dropped.
     */
    private Params(Builder builder) {
        this.cleanAccountId = builder.cleanAccountId;
        this.description = builder.description;
        this.title = builder.title;
        this.categoryCode = builder.categoryCode;
        this.categoryName = builder.categoryName;
        this.category = builder.category;
        this.region = builder.region;
        this.commune = builder.commune;
        this.imageList = builder.imageList;
        this.adDetails = builder.adDetails;
        this.price = builder.price;
        this.type = builder.type;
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

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public CategoryContract getCategory() {
        return category;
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

    /**
     * Gives the same result as builder.build(); both routes go through the private constructor.
     */
    public static Params insert(Builder builder) {
        return new Params(builder);
    }
}
