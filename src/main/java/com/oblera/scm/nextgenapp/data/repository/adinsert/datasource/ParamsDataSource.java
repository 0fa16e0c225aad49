/*
 * Carries the fields of an ad being inserted or saved as a draft from the repository to the remote
 * and local data sources. Values are gathered on the nested Builder, which requires only the
 * account id; build() or insert() then copies every builder field into a new instance once. After
 * construction no setter exists, so the object exposes only getters. Any field never set on the
 * builder stays null, and callers decide which subset to fill.
 */
package com.oblera.scm.nextgenapp.data.repository.adinsert.datasource;

import com.oblera.scm.nextgenapp.domain.model.CommuneModel;
import com.oblera.scm.nextgenapp.domain.model.RegionModel;
import com.oblera.scm.nextgenapp.domain.model.category.CategoryContract;
import com.oblera.scm.nextgenapp.models.submodels.AdDetailParameter;
import com.oblera.scm.nextgenapp.models.submodels.MediaData;

import java.util.List;
import java.util.Map;

public class ParamsDataSource {
    /**
     * The only final field. It is set from the Builder constructor and is the one value every
     * instance is built with.
     */
    private final String cleanAccountId;
    private String title;
    private String description;
    private String categoryCode;
    private String categoryName;

    /**
     * Held alongside categoryCode and categoryName. Callers may fill either the object or the code
     * and name pair, and the unused form stays null.
     */
    private CategoryContract category;
    private RegionModel region;
    private CommuneModel commune;
    /**
     * imageList and adDetails keep the exact references passed to the builder, because the
     * constructor assigns them directly. Later changes the caller makes to that List or Map show
     * through this object.
     */
    private List<MediaData> imageList;
    private Map<String, AdDetailParameter> adDetails;
    private String price;
    private String type;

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
     * Private, so instances come only from Builder.build() or insert(). Each field is read from
     * the builder at this moment, so builder changes made afterwards do not reach this object,
     * except for the shared List and Map.
     */
    private ParamsDataSource(Builder builder) {
        cleanAccountId = builder.cleanAccountId;
        description = builder.description;
        title = builder.title;
        categoryCode = builder.categoryCode;
        categoryName = builder.categoryName;
        category = builder.category;
        region = builder.region;
        commune = builder.commune;
        imageList = builder.imageList;
        adDetails = builder.adDetails;
        price = builder.price;
        type = builder.type;
    }

    /**
     * Gives the same result as builder.build(), a new instance built from the builder's current
     * values.
     */
    public static ParamsDataSource insert(Builder builder) {
        return new ParamsDataSource(builder);
    }

    /**
     * Setters store the value without checks and return this so calls can be chained. A setter
     * called twice keeps the last value.
     */
    public static class Builder {

        private final String cleanAccountId;
        private String description;
        private String title;
        private String categoryCode;
        private String categoryName;
        private String price;
        private String type;

        private CategoryContract category;
        private RegionModel region;
        private CommuneModel commune;
        private List<MediaData> imageList;
        private Map<String, AdDetailParameter> adDetails;

        /**
         * The account id cannot be changed afterwards, because the builder offers no setter for
         * it.
         */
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

        public Builder setCategoryName(String name) {
            this.categoryName = name;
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
         * Can be called more than once. Each call returns a new instance with the builder's
         * current values, and all such instances share the same List and Map references.
         */
        public ParamsDataSource build() {
            return new ParamsDataSource(this);
        }


    }
}
