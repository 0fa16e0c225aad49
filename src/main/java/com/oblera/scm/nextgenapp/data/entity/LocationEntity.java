/*
 * A location's code, key and label read from JSON. AccountEntity keeps a list of these under
 * locations.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationEntity {
    @JsonProperty("code")
    private String code;
    @JsonProperty("key")
    private String key;
    @JsonProperty("label")
    private String label;

    public String getCode() {
        return code;
    }

    public String getKey() {
        return key;
    }

    public String getLabel() {
        return label;
    }
}
