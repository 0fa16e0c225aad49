/*
 * Describes one stored image by id, base URL and path, plus an optional pixel size, and builds
 * URLs to its sized copies. A URL is the base URL, then a size segment, then the path, joined with
 * UrlConstructor.concatenate. The size comes from the screen width in dp, from the last configured
 * image size, or from the caller. Thumbnails use a fixed thumbs segment instead of a size. The
 * object is filled from JSON, copied field by field, or restored from a Parcel in the order
 * writeToParcel uses.
 */
package com.oblera.scm.nextgenapp.models.submodels;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.view.Display;
import android.view.WindowManager;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.DataModel;
import com.oblera.scm.nextgenapp.models.deserializers.IntDeserializer;
import com.oblera.scm.nextgenapp.utils.UrlConstructor;
import com.oblera.scm.nextgenapp.utils.Utils;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelReader;
import com.oblera.scm.nextgenapp.utils.parcel.ParcelWriter;

@SuppressWarnings("unused")
public class MediaData implements DataModel {

    /**
     * Path segment placed between the base URL and the path for thumbnails.
     */
    private static final String THUMB_URL = "thumbs";

    @JsonProperty(required = true, value = "media_id")
    public String mediaId;

    @JsonProperty(required = true, value = "base_url")
    public String mediaBaseUrl;

    @JsonProperty(required = true, value = "path")
    public String mediaPath;

    /**
     * Width and height are optional and parsed with IntDeserializer; when absent they stay 0.
     */
    @JsonProperty(required = false, value = "width")
    @JsonDeserialize(using = IntDeserializer.class)
    public int mediaWidth;

    @JsonProperty(required = false, value = "height")
    @JsonDeserialize(using = IntDeserializer.class)
    public int mediaHeight;

    public MediaData() {}

    /**
     * Copies all five fields; the source must not be null.
     */
    public MediaData(MediaData mediaData) {
        this.mediaBaseUrl = mediaData.mediaBaseUrl;
        this.mediaHeight = mediaData.mediaHeight;
        this.mediaId = mediaData.mediaId;
        this.mediaPath = mediaData.mediaPath;
        this.mediaWidth = mediaData.mediaWidth;
    }

    @JsonIgnore
    public String getResourceURL(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        display.getMetrics(metrics);
        // Converts the screen width from pixels to dp. For example, 1080 px at density 3.0 gives
        // 360 dp, which Utils.calculatePreferredImageSize maps to a size segment.
        float dpWidth  = metrics.widthPixels / metrics.density;
        return getResourceURL(Utils.calculatePreferredImageSize(dpWidth));
    }

    @JsonIgnore
    public String getLargestResourceURL() {
        // Takes the last entry of the configured ordered image sizes and uses the Pair's second
        // element as the size segment.
        String largestSize = (String) ((Pair) ConfigContainer.getConfig().getOrderedImageSizes().getLast()).second;
        return getResourceURL(largestSize);
    }

    @JsonIgnore
    public String getResourceURL(String imageSize) {
        String resourceURL = null;
        // Returns null when the size, base URL or path is missing. For base B, size S and path P,
        // the result is concatenate(concatenate(B, S), P).
        if (imageSize != null && mediaBaseUrl != null && mediaPath != null) {
            String urlWithSize = UrlConstructor.concatenate(mediaBaseUrl, imageSize);
            resourceURL = UrlConstructor.concatenate(urlWithSize, mediaPath);
        }
        return resourceURL;
    }

    @JsonIgnore
    public String getThumbURL() {
        String thumbUrl = null;
        // Requires mediaId and the base URL, otherwise returns null.
        if (mediaId != null && mediaBaseUrl != null) {
            // Flickr-hosted images are used as-is, without the thumbs folder
            boolean containsStaticflickr = mediaBaseUrl.contains("staticflickr");
            String urlWithThumb = containsStaticflickr ? mediaBaseUrl :
                    UrlConstructor.concatenate(mediaBaseUrl, THUMB_URL);
            thumbUrl = UrlConstructor.concatenate(urlWithThumb, mediaPath);
        }
        return thumbUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the private Parcel constructor.
        new ParcelWriter(dest, flags)
                .writeString(mediaId)
                .writeString(mediaBaseUrl)
                .writeString(mediaPath)
                .writeInt(mediaWidth)
                .writeInt(mediaHeight);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static Parcelable.Creator<MediaData> CREATOR = new Parcelable.Creator<MediaData>() {
        public MediaData createFromParcel(Parcel in) {
            return new MediaData(in);
        }

        public MediaData[] newArray(int size) {
            return new MediaData[size];
        }
    };

    private MediaData(Parcel in) {
        ParcelReader reader = new ParcelReader(in);
        mediaId = reader.readString();
        mediaBaseUrl = reader.readString();
        mediaPath = reader.readString();
        mediaWidth = reader.readInt();
        mediaHeight = reader.readInt();
    }

    /**
     * equals and hashCode keep Object's identity behavior, so two instances with the same fields
     * are not equal.
     */
    @Override
    public int hashCode() {
        return super.hashCode();
    }

    @Override
    public boolean equals(Object o) {
        return super.equals(o);
    }
}
