/*
 * Holds a top-level category as read from JSON, with Jackson filling the annotated private fields
 * and skipping unknown properties. The class exposes only getters, so it is read-only once
 * deserialized. Its subcategories are SubCategoryEntity objects, and each level carries its own
 * filter value and image limit.
 */
package com.oblera.scm.nextgenapp.data.entity.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.data.entity.FilterValueEntity;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CategoryEntity {

    @JsonProperty("code")
    private String code;

    @JsonProperty("region_picker_level")
    private String regionPickerLevel;

    @JsonProperty("label")
    private String label;

    /**
     * Filled from the JSON property all_label, unlike the other labels, which come from label.
     */
    @JsonProperty("all_label")
    private String labelAll;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("color")
    private String color;

    /**
     * This is a primitive int, so a missing max_images gives 0.
     */
    @JsonProperty("max_images")
    private int maxImages;

    /**
     * Null when the JSON has no categories array.
     */
    @JsonProperty("categories")
    private List<SubCategoryEntity> subCategoryList;

    @JsonProperty("filter_value")
    private FilterValueEntity filterValue;

    public String getCode() {
        return code;
    }

    public String getLabel() {
        return label;
    }

    public String getIcon() {
        return icon;
    }

    public int getMaxImages() {
        return maxImages;
    }

    public String getRegionPickerLevel() {
        return regionPickerLevel;
    }

    public FilterValueEntity getFilterValue() {
        return filterValue;
    }

    public String getColor() {
        return color;
    }

    public String getLabelAll() {
        return labelAll;
    }

    public List<SubCategoryEntity> getSubCategoryList() {
        return subCategoryList;
    }
}
