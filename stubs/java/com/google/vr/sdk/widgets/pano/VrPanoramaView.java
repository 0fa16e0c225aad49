/*
 * Keeps the last bitmap and calls the listener's onLoadSuccess, or onLoadError for null, before
 * loadImageFromBitmap returns; options are ignored.
 */
package com.google.vr.sdk.widgets.pano;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.google.vr.sdk.widgets.common.VrWidgetView;

/**
 * Stand-in for the Google VR SDK's 360-degree image widget: it keeps the image and reports it
 * loaded; it renders nothing.
 */
public class VrPanoramaView extends VrWidgetView {

    public static class Options {
        public static final int TYPE_MONO = 1;
        public static final int TYPE_STEREO_OVER_UNDER = 2;
        public int inputType = TYPE_MONO;
    }

    private VrPanoramaEventListener eventListener;
    private Bitmap image;

    public VrPanoramaView(Context context) {
        super(context);
    }

    public VrPanoramaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEventListener(VrPanoramaEventListener listener) {
        eventListener = listener;
    }

    public void loadImageFromBitmap(Bitmap bitmap, Options options) {
        image = bitmap;
        if (eventListener != null) {
            if (bitmap != null) {
                eventListener.onLoadSuccess();
            } else {
                eventListener.onLoadError("No image");
            }
        }
    }
}
