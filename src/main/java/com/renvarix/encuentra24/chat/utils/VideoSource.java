package com.renvarix.encuentra24.chat.utils;

/**
 * The image-loader model for a chat video's preview frame: the video's address. Two sources with
 * the same address are the same model, so the loader's cache keys them alike.
 */
public class VideoSource {

    private final String url;

    public VideoSource(String url) {
        this.url = url;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof VideoSource && url != null && url.equals(((VideoSource) o).url);
    }

    @Override
    public int hashCode() {
        return url == null ? 0 : url.hashCode();
    }

    @Override
    public String toString() {
        return url;
    }
}
