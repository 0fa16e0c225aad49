/*
 * Jackson maps each public field to the JSON key named in its annotation, and unknown keys are
 * skipped on read, so stored searches with extra keys still load. A missing key leaves its field
 * null, except parameters, which keeps its empty HashMap; the two times are boxed Longs for the
 * same reason, staying null when absent.
 */
package com.oblera.scm.nextgenapp.backend.containers;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.oblera.scm.nextgenapp.models.interfaces.ParameterValue;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.models.submodels.Identifier;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The JSON form in which a saved search is stored.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SearchParametersStorage {
    @JsonProperty("category")
    public String category;
    @JsonProperty("region")
    public Identifier region;
    @JsonProperty("coordinates")
    public Coordinate locationCoordinates;
    @JsonProperty("text")
    public String textSearch;
    @JsonProperty("parameters")
    public Map<String, ParameterValue> parameters = new HashMap<>();
    @JsonProperty("ad_listing_ids")
    public List<String> adListingIds;
    @JsonProperty("last_viewed_time")
    public Long lastViewedTime;
    @JsonProperty("creation_time")
    public Long creationTime;
}
