/*
 * Lets a pinch scale the shown image while other touches keep the normal image view handling.
 * onScale keeps a running scale between 1 and 4. At 1 the view returns to FIT_CENTER. Above 1 it
 * switches to MATRIX, seeding the matrix from the current image matrix so the zoom starts from the
 * fitted image. onTouchEvent gives every event to the detector first.
 */
package com.zenmeren.commons.widget;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image that pinching zooms between 1x and 4x around the fingers; a tap still reaches the
 * click listener.
 */
public class ZoomableImageView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    private final ScaleGestureDetector detector;

    public ZoomableImageView(Context context) {
        this(context, null);
    }

    public ZoomableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector d) {
                // The gesture factor is clamped so the running scale stays within 1 to 4. At scale
                // 2, a factor of 3 is cut to 4/2 = 2, bringing the scale to 4, and a factor of 0.2
                // is raised to 1/2, bringing it to 1.
                float factor = Math.max(1f / scale, Math.min(d.getScaleFactor(), MAX_SCALE / scale));
                scale *= factor;
                if (scale <= 1f) {
                    setScaleType(ScaleType.FIT_CENTER);
                    return true;
                }
                if (getScaleType() != ScaleType.MATRIX) {
                    zoom.set(getImageMatrix());
                    setScaleType(ScaleType.MATRIX);
                }
                zoom.postScale(factor, factor, d.getFocusX(), d.getFocusY());
                setImageMatrix(zoom);
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        detector.onTouchEvent(event);
        // The event is consumed while a pinch is in progress. Otherwise the image view's own
        // handling runs, so taps still click.
        return detector.isInProgress() || super.onTouchEvent(event);
    }
}
