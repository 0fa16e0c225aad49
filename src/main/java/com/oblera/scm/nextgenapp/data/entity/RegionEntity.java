/*
 * Jackson-bound read-only holder for one region: its key, code and label, the communes taken from
 * the JSON "locations" array, and a commune count taken from the separate "children" property
 * rather than from the list's size. Unknown JSON properties are skipped, and values come out only
 * through getters.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RegionEntity {

    @JsonProperty(value = "key")
    private String key;

    @JsonProperty(value = "code")
    private String code;

    @JsonProperty(value = "label")
    private String label;

    @JsonProperty(value = "locations")
    private List<CommuneEntity> communeList;

    @JsonProperty(value = "children")
    private int communeCount;

    public String getLabel() {
        return label;
    }

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public int getCommuneCount() {
        return communeCount;
    }

    public List<CommuneEntity> getCommuneList() {
        return communeList;
    }
}
