/*
 * Two string lists, keys and values, read from JSON. The fields are public and are also returned
 * by getters.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FilterValueEntity {

    @JsonProperty("keys")
    public List<String> keyList;

    @JsonProperty("values")
    public List<String> valueList;

    public List<String> getKeyList() {
        return keyList;
    }

    public List<String> getValueList() {
        return valueList;
    }
}
