/*
 * A country read from JSON: the all_label text, the children number and the list of RegionEntity
 * objects under locations.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CountryEntity {

    @JsonProperty("all_label")
    private String label;

    /**
     * Here children is a number, not a list, and nothing checks it against the size of regionList.
     */
    @JsonProperty("children")
    private int regionsCount;

    @JsonProperty("locations")
    List<RegionEntity> regionList;

    public String getLabel() {
        return label;
    }

    public int getRegionsCount() {
        return regionsCount;
    }

    public List<RegionEntity> getRegionList() {
        return regionList;
    }
}
