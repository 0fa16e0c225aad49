/*
 * Image data read from JSON: a base URL, a path, an id, a height and a width. Unknown properties
 * are ignored.
 */
package com.oblera.scm.nextgenapp.data.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MediaEntity {
    @JsonProperty("base_url")
    private String baseUrl;
    /**
     * No name is given, so Jackson uses the field name: the JSON key is the camel-case mediaId,
     * unlike the snake_case keys around it.
     */
    @JsonProperty
    private String mediaId;
    @JsonProperty("path")
    private String path;
    /**
     * Height and width are ints and stay 0 when missing.
     */
    @JsonProperty("height")
    private int height;
    @JsonProperty("width")
    private int width;

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getPath() {
        return path;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }
}
