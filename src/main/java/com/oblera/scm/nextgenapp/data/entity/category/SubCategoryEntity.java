/*
 * Holds a nested category read from JSON, with the same fields as CategoryEntity apart from color,
 * the all-label and further subcategories. Jackson fills the private fields, unknown properties
 * are skipped, and getters give read-only access.
 */
package com.oblera.scm.nextgenapp.data.entity.category;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.data.entity.FilterValueEntity;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategoryEntity {

    @JsonProperty("code")
    private String code;

    @JsonProperty("region_picker_level")
    private String regionPickerLevel;

    @JsonProperty("label")
    private String label;

    @JsonProperty("icon")
    private String icon;

    /**
     * This is a primitive int, so it reads as 0 when max_images is missing from the JSON.
     */
    @JsonProperty("max_images")
    private int maxImages;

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
}
