/*
 * Keys of a media item: its id, the image, and the base URL, path, height and width that go with
 * it.
 */
package com.oblera.scm.nextgenapp.data.constants;

public class MediaFields {

    public static final String MEDIA_ID = "media_id";
    public static final String IMAGE = "image";
    public static final String BASE_URL = "base_url";
    public static final String PATH = "path";
    public static final String HEIGHT = "height";
    public static final String WIDTH = "width";
}
