/*
 * Keys under which an upload's state is stored: the generated URI, progress, status, index and
 * media data.
 */
package com.oblera.scm.nextgenapp.data.constants;

public final class MediaUploadStateFields {
    public static final String GENERATED_URI = "genereted_uri";
    public static final String PROGRESS = "progress";
    public static final String STATUS = "status";
    public static final String INDEX = "index";
    public static final String MEDIA_DATA = "media_data";
}
