/*
 * Plain holder of where an account image lives and how big it is, filled only through setters.
 */
package com.oblera.scm.nextgenapp.domain.model;

/**
 * An account image: where it is served from and its size in pixels.
 */
public class MediaModel {

    /**
     * The three strings stay null until set; nothing here joins baseUrl and path into one address.
     */
    private String baseUrl;
    private String mediaId;
    private String path;
    /**
     * Both sizes read 0 until their setters run.
     */
    private int height;
    private int width;

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
