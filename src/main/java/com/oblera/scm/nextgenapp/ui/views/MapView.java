/*
 * Shows a static map image for one coordinate, fetched by URL from the Google Static Maps API, and
 * stays hidden until a position is set. onMeasure fixes the height to mAspect times the width, and
 * loadImage builds the URL from the measured size, centre, zoom and an optional marker. loadImage
 * runs from setPosition and from every onLayout, but mIsRequested limits it to one request per
 * position, and a zero width defers it to the next layout. An orientation change clears that flag
 * so the next layout requests an image at the new size.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.config.ConfigContainer;
import com.oblera.scm.nextgenapp.models.submodels.Coordinate;
import com.oblera.scm.nextgenapp.utils.Utils;

import java.util.Objects;

public class MapView extends StatefulImageView {

    private final static String TAG = MapView.class.getSimpleName();

    private static final float DEFAULT_ASPECT = 0.33333f;
    /**
     * The size sent in the URL is the measured size divided by this value, and the same value is
     * sent as the scale parameter.
     */
    private static final int SCALE = 2;
    /**
     * Upper bound on the requested width after dividing by SCALE.
     */
    private static final int SIZE_LIMIT = 640;
    private static final int DEFAULT_ZOOM = 13;
    private float mAspect = DEFAULT_ASPECT;

    // Google Maps center
    private double mLatitude = 0.0;
    private double mLongitude = 0.0;
    private boolean mHasPosition = false;
    private boolean mIsRequested = false;

    // Google Maps zoom
    private int mZoom = DEFAULT_ZOOM;

    // Google Maps label
    private String mLabel;
    private String mLocation;

    public MapView(Context context) {
        super(context);
        // Throws NullPointerException if the config has not been loaded before the view is built.
        Objects.requireNonNull(ConfigContainer.getConfig());
        mAspect = DEFAULT_ASPECT;
        init(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Objects.requireNonNull(ConfigContainer.getConfig());
        mAspect = DEFAULT_ASPECT;
        setAttributes(attrs);
        init(context);
    }

    private void init(Context context) {
        setScaleType(ImageView.ScaleType.CENTER_CROP);
        setBackgroundColor(Color.GRAY);
        setVisibility(View.GONE);
    }

    private void setAttributes(AttributeSet attrs) {
        // Reads map_aspect from XML and falls back to DEFAULT_ASPECT; the typed array is recycled
        // even if reading fails.
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.MapView);

        try {
            mAspect = a.getFloat(R.styleable.MapView_map_aspect, DEFAULT_ASPECT);
        } finally {
            a.recycle();
        }
    }

    public void clearPosition() {
        mLatitude = 0.0;
        mLongitude = 0.0;
        // The three-argument setPosition keeps the current zoom, so clearing restores the default.
        mZoom = DEFAULT_ZOOM;
        mLabel = null;
        mHasPosition = false;
        mIsRequested = false;

        setVisibility(View.GONE);
        setImageBitmap(null);
    }

    /**
     * Resets mIsRequested so the new position is fetched; if the view has no width yet, the
     * request waits for onLayout.
     */
    public void setPosition(double lat, double lng, int zoom, String label) {
        mLatitude = lat;
        mLongitude = lng;
        mZoom = zoom;
        mLabel = label;
        mHasPosition = true;
        mIsRequested = false;
        setVisibility(View.VISIBLE);
        loadImage();
    }

    public void setPosition(double lat, double lng, String label) {
        mLatitude = lat;
        mLongitude = lng;
        mLabel = label;
        mHasPosition = true;
        mIsRequested = false;
        setVisibility(View.VISIBLE);
        loadImage();
    }

    public Coordinate getPosition() {
        return new Coordinate(mLatitude, mLongitude);
    }

    private void loadImage() {
        // Returns when the view is not yet laid out, when there is no position, or when the image
        // for this position has already been requested.
        if (getWidth() <= 0 || !mHasPosition || mIsRequested) {
            return;
        }

        mIsRequested = true;

        // Example: a measured size of 1600x533 gives 800x266; since 800 exceeds 640, the ratio 0.8
        // yields 640x212, keeping the aspect.
        int newWidth = (int) (getMeasuredWidth() / (float) SCALE);
        int newHeight = (int) (getMeasuredHeight() / (float) SCALE);

        // make sure the sizes are within the limit
        if (SIZE_LIMIT < newWidth) {
            final float ratio = SIZE_LIMIT / (float) newWidth;
            newWidth = SIZE_LIMIT;
            newHeight = (int) (ratio * newHeight);
        }

        final String mapColorHex = "0x" + Utils.intToHex(getResources().getColor(R.color.black));
        final String mapLocation = "" + mLatitude + "," + mLongitude;

        final Uri.Builder urlBuilder = Uri.parse("https://maps.googleapis.com/maps/api/staticmap").buildUpon();

        // Only the null check on mLabel is used here; its text is not added to the URL.
        if (mLabel != null) {
            urlBuilder.appendQueryParameter("markers", "color:" + mapColorHex + "|" + mapLocation);
        }

        final String url = urlBuilder.appendQueryParameter("center", mapLocation)
                .appendQueryParameter("scale", "" + SCALE).appendQueryParameter("zoom", "" + mZoom)
                .appendQueryParameter("size", newWidth + "x" + newHeight).appendQueryParameter("sensor", "false").build()
                .toString();

        setImageUrl(url);
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        switch (newConfig.orientation) {
        case Configuration.ORIENTATION_LANDSCAPE:
        case Configuration.ORIENTATION_PORTRAIT:
            // Rotation clears the flag so the layout pass at the new size requests a fresh image.
            mIsRequested = false;
            break;
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Each layout retries the load, which is how a position set before the first layout gets
        // its image.
        loadImage();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height ignores the incoming height spec: with the default aspect, a width of 900
        // gives (int)(0.33333*900) = 299.
        final int height = (int) (mAspect * width);
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
