/*
 * Height-based view animations that change `LayoutParams.height` on every frame and call
 * `requestLayout()` so the parent re-lays out. `changeText` shrinks a `TextView`, swaps its text
 * at the smallest point, then grows it back. `switchViews` collapses one view, hides it, then
 * expands the other. `expandView` and `collapseView` run single-direction versions and return the
 * `Animation` to the caller. Every animation is chained through listeners and uses
 * `STANDARD_ANIMATION_DURATION`.
 */
package com.oblera.scm.nextgenapp.utils;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.TextView;

public class AnimationUtils {

    private static final String TAG = "AnimationUtils";

    /**
     * Public and not final, so any change affects every animation started afterwards; the value is
     * in milliseconds, as `setDuration` expects.
     */
    public static int STANDARD_ANIMATION_DURATION = 400;

    public static void changeText(final TextView row, final String new_text){

        // Captures the rendered height before anything changes; if the view has not been laid out
        // yet this is 0, and both per-frame steps then leave the height untouched.
        int initialHeight_in = row.getHeight();

        final int this_height = initialHeight_in;

        int duration = STANDARD_ANIMATION_DURATION;

        Animation anim_in = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // Shrinks linearly: with a height of 100, t=0.5 gives 50. At t=1 the value 0 fails
                // the guard, so the height stays at the last positive value.
                int newHeight = (int)(this_height * (1 - interpolatedTime));
                if(newHeight > 0) {
                    row.getLayoutParams().height = newHeight;
                    row.requestLayout();
                }
            }
        };

        Animation anim_out = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                // Grows linearly back toward the captured height; the final frame, where the value
                // equals `this_height`, is skipped by the guard and handled in `anim_out`'s end
                // listener.
                int newHeight = (int)(this_height * interpolatedTime);
                if(newHeight < this_height) {
                    row.getLayoutParams().height = newHeight;
                    row.requestLayout();
                }
            }
        };

        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The text is replaced only after the collapse finishes, and the expansion is
                // started from this listener, so the two animations run strictly one after the
                // other.
                row.setText(new_text);
                //change the text and invert
                row.startAnimation(anim_out);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Sets the exact original height, covering the skipped final frame and the
                // truncation of the `(int)` cast.
                row.getLayoutParams().height = this_height;
                row.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        anim_in.setDuration(duration);
        anim_out.setDuration(duration);

        row.startAnimation(anim_in);

    }


    /**
     * `initialHeight_in` comes from the caller because `view_in` may be `GONE` and have no usable
     * height of its own.
     */
    public static void switchViews(final View view_out, final View view_in, final int initialHeight_in){

        // A shared parent is expected but only logged, not enforced.
        if(view_in.getParent() != view_out.getParent())
            Log.e(TAG, "Parent views not the same, this does not look good");

        final int initialHeight_out = view_out.getHeight();
        final int HEIGHT_OUT = initialHeight_out;
        final int HEIGHT_IN = initialHeight_in;

        Animation anim_out = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                int newHeight = (int)(HEIGHT_OUT * (1 - interpolatedTime));
                if(newHeight > 0) {
                    view_out.getLayoutParams().height = newHeight;
                    view_out.requestLayout();
                }
            }
        };


        final Animation anim_in = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                super.applyTransformation(interpolatedTime, t);
                int newHeight = (int)(HEIGHT_IN * interpolatedTime);
                if(newHeight < HEIGHT_IN) {
                    view_in.getLayoutParams().height = newHeight;
                    view_in.requestLayout();
                }
            }
        };


        anim_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // `view_in` is hidden at the start so that both views are never visible while
                // `view_out` collapses.
                view_in.setVisibility(View.GONE);
                view_in.requestLayout();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                view_out.setVisibility(View.GONE);
                view_out.requestLayout();
                // `view_in` starts expanding only after `view_out` is fully gone.
                view_in.startAnimation(anim_in);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });


        anim_in.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Zero height is set before the view becomes visible, so it does not appear at
                // full size for a frame.
                view_in.getLayoutParams().height = 0;
                view_in.setVisibility(View.VISIBLE);
                view_in.requestLayout();
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Applies the full height, because the per-frame step skips the last frame.
                view_in.getLayoutParams().height = HEIGHT_IN;
                view_in.requestLayout();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });

        anim_in.setDuration(STANDARD_ANIMATION_DURATION);
        anim_out.setDuration(AnimationUtils.STANDARD_ANIMATION_DURATION);

        view_out.startAnimation(anim_out);


    }

    /**
     * Measures with the parent's width fixed and the height unconstrained to find the natural
     * height; the parent must be a laid-out `View`, since its width is read here.
     */
    public static Animation expandView(final View v) {

        //Ask for measure of the view, with WRAP_CONTENT height, in order to get the height correct.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        final int targetHeight = v.getMeasuredHeight();

        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height switches to `WRAP_CONTENT` instead of the fixed
                // pixel value, so the view can later resize with its content.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(STANDARD_ANIMATION_DURATION);
        v.startAnimation(a);
        // Returned so the caller can attach a listener or cancel it.
        return a;

    }


    public static Animation collapseView(final View v) {

        // Uses the height from the last measure pass, so `v` should already have been measured.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation()
        {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the view is set to `GONE` rather than to height 0. Otherwise
                // the height falls linearly: starting from 200, t=0.25 gives 200 - 50 = 150.
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(STANDARD_ANIMATION_DURATION);
        v.startAnimation(a);
        return a;

    }

}
