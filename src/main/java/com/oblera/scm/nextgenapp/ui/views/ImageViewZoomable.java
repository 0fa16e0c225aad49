package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import uk.co.senab.photoview.PhotoView;

/**
 * Gallery image that zooms with pinch and double tap (PhotoView).
 */
public class ImageViewZoomable extends PhotoView {

    public ImageViewZoomable(Context context) {
        super(context);
    }

    public ImageViewZoomable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
