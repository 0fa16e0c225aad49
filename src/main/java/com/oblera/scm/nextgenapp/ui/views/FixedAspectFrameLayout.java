/*
 * Frame layout whose measured height is its measured width times a stored factor, so 0.5 gives a
 * box half as tall as it is wide. The factor comes from the aspect styled attribute or from
 * setAspect. onMeasure reads it on every pass, and expand changes it on each animation frame and
 * requests layout, so the height follows the animation. While the factor is zero or negative,
 * normal FrameLayout measuring applies.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;

import com.oblera.scm.nextgenapp.R;

/**
 * Custom FrameLayout that keeps its height related to its width by a factor
 * defined by aspect
 */

public class FixedAspectFrameLayout extends FrameLayout {

    /**
     * Height-to-width ratio. 0 means no fixed ratio, and any value above 0 turns on fixed-height
     * measuring in onMeasure.
     */
    private
    float aspect = 0;

    public FixedAspectFrameLayout(Context context) {
        super(context);
    }

    public FixedAspectFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setAttributes(attrs);
    }

    public FixedAspectFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setAttributes(attrs);
    }

    private void setAttributes(AttributeSet attr) {
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.FixedAspectFrameLayout);

        try {
            // Keeps the current value, 0, when the attribute is absent.
            aspect = a.getFloat(R.styleable.FixedAspectFrameLayout_aspect, aspect);
        } finally {
            a.recycle();
        }
    }

    public float getAspect() {
        return aspect;
    }

    public void setAspect(float aspect, boolean withAnimation) {
        setAspect(aspect, withAnimation, null);
    }

    /**
     * Without animation the new value is only stored and takes effect at the next measure pass.
     * The animated path also requests layout on each frame.
     */
    public void setAspect(float aspect, boolean withAnimation, final Animation.AnimationListener listener) {
        if (withAnimation) {
            expand(aspect, listener);
        } else {
            this.aspect = aspect;
        }
    }

    private void expand(final float deisredAspect, Animation.AnimationListener listener) {
        int duration = 350;
        setVisibility(View.VISIBLE);
        // Start value of the animation: the stored factor, or, when none is set, the current
        // height divided by the current width.
        final float actualAspect = calculateCurrentAspect();

        Animation animation = new Animation() {

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Blends linearly from start to target by the interpolated time, e.g. 0.5 to 1.0
                // at time 0.5 gives 0.75. At time 1 the exact target is used, so float rounding
                // cannot leave a slightly different final factor.
                float aspect = interpolatedTime == 1 ? deisredAspect : actualAspect + (deisredAspect - actualAspect) * interpolatedTime;
                setAspect(aspect, false);
                // Forces onMeasure to run again with the new factor.
                requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setAnimationListener(listener);

        animation.setInterpolator(new AccelerateDecelerateInterpolator());
        animation.setDuration(duration);
        startAnimation(animation);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    private float calculateCurrentAspect() {
        if (aspect != 0)
            return aspect;

        return ((float) getHeight()) / ((float) getWidth());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (aspect > 0) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            // Width 1080 with factor 0.5 gives height 540, and both sizes are passed down as
            // EXACTLY.
            int height = (int) (aspect * width);

            super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

}
