/*
 * Moves a floating action button in response to vertical nested scrolling inside a
 * CoordinatorLayout. The layout asks onStartNestedScroll whether to follow a scroll and then
 * reports each step to onNestedScroll, which passes the consumed vertical distance to the slide
 * handler. Positive dyConsumed on a visible button translates it down by its height plus 16dp with
 * an accelerating curve, and negative dyConsumed translates it back to zero with a decelerating
 * one. A second handler scales and fades the button down to GONE and back, and uses animationState
 * so a hide that is already running is not restarted.
 */
package com.oblera.scm.nextgenapp.utils;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ScrollFabBehavior extends FloatingActionButton.Behavior {

    private static final float ANIMATION_SHOW_SCALE = 1.0f;
    private static final float ANIMATION_HIDE_SCALE = 0f;

    /**
     * Shared by both scale-and-fade animations, while each slide animation builds a fresh
     * accelerate or decelerate interpolator.
     */
    private static final Interpolator INTERPOLATOR = new FastOutSlowInInterpolator();

    /**
     * With factor 2 the accelerate curve follows t to the fourth power, and the decelerate curve
     * follows 1 minus (1 minus t) to the fourth.
     */
    private static final int ACCELERATION_FACTOR = 2;

    /**
     * Compared against dyConsumed, where above it means the content scrolled toward its end and
     * below it means back toward its start; it is also reused as the resting translationY.
     */
    private static final int ZERO_PIXELS_CONSUMED_BY_SCROLLING = 0;

    private static final int ANIMATION_TYPE_APPEAR = 0;
    private static final int ANIMATION_TYPE_SLIDE = 1;

    /**
     * Margin in dp, converted to pixels by getViewDimension and added to the button height to give
     * the slide distance.
     */
    private static final int VALUE_TO_BE_CONVERTED = 16;

    /**
     * True only while a hide animation runs, as set by that animation's listener, so another hide
     * cannot start until it ends or is cancelled.
     */
    private boolean animationState = false;

    /**
     * CoordinatorLayout needs this (Context, AttributeSet) constructor to create the behavior when
     * a layout names it in its behavior attribute; neither argument is used.
     */
    public ScrollFabBehavior(Context context, AttributeSet atts) {
    }

    /**
     * Returning true subscribes the button to the rest of the scroll. Only an axes value exactly
     * equal to vertical is accepted here, so any other value, including vertical combined with
     * horizontal, is left to the superclass.
     */
    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, View directTargetChild, View target,
            int nestedScrollAxes) {
        return isVerticalScrolling(coordinatorLayout, floatingActionButton, directTargetChild, target, nestedScrollAxes);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, View target,
            int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        super.onNestedScroll(coordinatorLayout, floatingActionButton, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Only dyConsumed drives the animation, so unconsumed distance such as overscroll at a
        // list end is ignored, and a step with dyConsumed 0 starts nothing.
        startNestedScroll(ANIMATION_TYPE_SLIDE, dyConsumed, floatingActionButton, target);
    }

    /**
     * Any animation type other than the two constants does nothing.
     */
    private void startNestedScroll(int animationType, int dyConsumed, FloatingActionButton floatingActionButton, View target) {
        if (animationType == ANIMATION_TYPE_APPEAR) {
            animationAppear(dyConsumed, floatingActionButton);
        } else if (animationType == ANIMATION_TYPE_SLIDE) {
            animationSlide(dyConsumed, floatingActionButton, target);
        }
    }

    private boolean isVerticalScrolling(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton, View directTargetChild, View target,
            int nestedScrollAxes) {
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL ||
                super.onStartNestedScroll(coordinatorLayout, floatingActionButton, directTargetChild, target, nestedScrollAxes);
    }

    /**
     * Hide is checked first, so a single call either hides or shows the button, never both.
     */
    private void animationAppear(int dyConsumed, FloatingActionButton floatingActionButton) {
        if (isVisibleAppearFabButton(dyConsumed, floatingActionButton)) {
            hideAppearAnimationFabButton(floatingActionButton);
        } else if (isInVisibleAppearFabButton(dyConsumed, floatingActionButton)) {
            showAppearAnimationFabButton(floatingActionButton);
        }
    }

    private boolean isVisibleAppearFabButton(int dyConsumed, FloatingActionButton floatingActionButton) {
        // The visibility check skips a button that is already GONE, and animationState stops
        // repeated downward steps from restarting a hide that is still running.
        return dyConsumed > ZERO_PIXELS_CONSUMED_BY_SCROLLING && !animationState && floatingActionButton.getVisibility() == View.VISIBLE;
    }

    private void showAppearAnimationFabButton(FloatingActionButton floatingActionButton) {
        // show() brings the GONE button back before it is scaled and faded in to full size.
        floatingActionButton.show();
        ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(floatingActionButton);
        animatorCompat.scaleX(ANIMATION_SHOW_SCALE);
        animatorCompat.scaleY(ANIMATION_SHOW_SCALE);
        animatorCompat.alpha(ANIMATION_SHOW_SCALE);
        animatorCompat.setInterpolator(INTERPOLATOR);
        animatorCompat.withLayer();
        // Clears any listener left from the hide animation on this view's animator, so its end
        // callback cannot set the button GONE again after it reappears.
        animatorCompat.setListener(null);
        animatorCompat.start();
    }

    private boolean isInVisibleAppearFabButton(int dyConsumed, FloatingActionButton floatingActionButton) {
        return dyConsumed < ZERO_PIXELS_CONSUMED_BY_SCROLLING && floatingActionButton.getVisibility() == View.GONE;
    }

    private void hideAppearAnimationFabButton(final FloatingActionButton floatingActionButton) {
        ViewPropertyAnimatorCompat animatorCompat = ViewCompat.animate(floatingActionButton);
        animatorCompat.scaleX(ANIMATION_HIDE_SCALE);
        animatorCompat.scaleY(ANIMATION_HIDE_SCALE);
        animatorCompat.alpha(ANIMATION_HIDE_SCALE);
        animatorCompat.setInterpolator(INTERPOLATOR);
        animatorCompat.withLayer();
        // Only a normal end sets GONE, which is the state the show condition waits for; a
        // cancelled hide leaves the button VISIBLE but shrunk.
        animatorCompat.setListener(new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                animationState = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                animationState = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(View view) {
                animationState = false;
            }
        });
        animatorCompat.start();
    }

    /**
     * Positive dyConsumed on a visible button slides it out, while any negative dyConsumed slides
     * it back whatever its visibility.
     */
    private void animationSlide(int dyConsumed, FloatingActionButton floatingActionButton, View target) {
        if (isVisibleSlideFabButton(dyConsumed, floatingActionButton)) {
            showSlideAnimationFabButton(floatingActionButton, target);
        } else if (isInVisibleSlideFabButton(dyConsumed)) {
            hideSlideAnimationFabButton(floatingActionButton);
        }
    }

    private boolean isVisibleSlideFabButton(int dyConsumed, FloatingActionButton floatingActionButton) {
        return dyConsumed > ZERO_PIXELS_CONSUMED_BY_SCROLLING && floatingActionButton.getVisibility() == View.VISIBLE;
    }

    private void showSlideAnimationFabButton(FloatingActionButton floatingActionButton, View target) {
        // For a 56px-tall button on a screen with density 2.0, the target is translationY 56 + 32
        // = 88 pixels. The value is absolute, so repeated calls end at the same position rather
        // than moving the button further.
        addAnimationToFabButton(floatingActionButton,floatingActionButton.getHeight() + getViewDimension(target), new AccelerateInterpolator(ACCELERATION_FACTOR));
    }

    private void addAnimationToFabButton(FloatingActionButton floatingActionButton, float getHeight, TimeInterpolator accelerateInterpolator) {
        // Starting a new translation on the view's animator replaces one already running on the
        // same property, so a change of scroll direction reverses the button partway.
        floatingActionButton.animate().translationY(getHeight).setInterpolator(accelerateInterpolator).start();
    }

    private float getViewDimension(View target) {
        // applyDimension multiplies 16 by the display density, so the margin scales with the
        // screen.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, VALUE_TO_BE_CONVERTED, target.getContext().getResources().getDisplayMetrics());
    }

    private boolean isInVisibleSlideFabButton(int dyConsumed) {
        return dyConsumed < ZERO_PIXELS_CONSUMED_BY_SCROLLING;
    }

    private void hideSlideAnimationFabButton(FloatingActionButton floatingActionButton) {
        // Translation 0 returns the button to its laid-out position.
        addAnimationToFabButton(floatingActionButton,ZERO_PIXELS_CONSUMED_BY_SCROLLING, new DecelerateInterpolator(ACCELERATION_FACTOR));
    }
}
