/*
 * Spinner drawn entirely in onDraw. Each frame paints two quarter arcs, an outer one at +angle and
 * an inner one at -angle. While the view is visible it then advances the angle and schedules the
 * next frame.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.oblera.scm.nextgenapp.R;

/**
 * Busy indicator: two arcs turning in opposite directions while the view is shown.
 */
public class DoubleArcProgress extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float angle;

    public DoubleArcProgress(Context context) {
        this(context, null);
    }

    public DoubleArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        // The stroke is 4dp converted to pixels.
        paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        paint.setColor(ContextCompat.getColor(context, R.color.colorAccent));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The oval is inset by a full stroke width, so the stroke stays inside the view.
        bounds.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(bounds, angle, 90, false, paint);
        // The inner oval is a quarter of the width smaller on each side; at 200px wide it shrinks
        // by 50px per side.
        float inset = getWidth() / 4f;
        bounds.inset(inset, inset);
        canvas.drawArc(bounds, -angle, 90, false, paint);
        // The angle steps 6 degrees per frame and wraps at 360. When the view is not visible no
        // new frame is posted, so the loop stops.
        if (getVisibility() == VISIBLE) {
            angle = (angle + 6) % 360;
            postInvalidateOnAnimation();
        }
    }
}
