/*
 * Runs show and hide animations on single views and keeps their visibility in step. Each show or
 * hide method builds an Animation and hands it to run. The Animation is a fade, a vertical slide
 * measured in multiples of the view's own height, or one loaded from a resource. run applies the
 * default duration where none is set, manages visibility and forwards the events to the caller's
 * listener. animateReveal uses a circular-reveal Animator instead. createFloatProperty adapts a
 * FloatProp to the platform FloatProperty for property animators.
 */
package com.renvarix.encuentra24.utils;

import android.animation.Animator;
import android.content.Context;
import android.util.FloatProperty;
import android.util.Property;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;

/**
 * Show/hide animations of the screens: fades, and slides in from or out to the top or bottom
 * edge. The view is made visible before a show and hidden (INVISIBLE, or GONE for the *Gone
 * forms) when a hide ends; the listener, if any, hears the animation too.
 */
public final class AnimationUtilsE24 {

    /**
     * In milliseconds. Used for the circular reveal and for any Animation whose duration is still
     * 0 when run gets it.
     */
    private static final long DURATION = 300L;

    private AnimationUtilsE24() {
    }

    public static void fadeIn(Context context, View view, Animation.AnimationListener listener) {
        run(view, new AlphaAnimation(0f, 1f), listener, true, View.VISIBLE);
    }

    public static void fadeIn(Context context, View view, Animation.AnimationListener listener, int animRes) {
        run(view, AnimationUtils.loadAnimation(context, animRes), listener, true, View.VISIBLE);
    }

    public static void fadeOut(Context context, View view, Animation.AnimationListener listener) {
        run(view, new AlphaAnimation(1f, 0f), listener, false, View.INVISIBLE);
    }

    public static void fadeOut(Context context, View view, Animation.AnimationListener listener, int animRes) {
        run(view, AnimationUtils.loadAnimation(context, animRes), listener, false, View.INVISIBLE);
    }

    public static void showTop(Context context, View view, Animation.AnimationListener listener) {
        // A start of -1 of its own height puts the view one full height above its place, so it
        // slides down into view. showBottom starts at +1 and slides up.
        run(view, slide(-1f, 0f), listener, true, View.VISIBLE);
    }

    public static void hideTop(Context context, View view, Animation.AnimationListener listener) {
        run(view, slide(0f, -1f), listener, false, View.INVISIBLE);
    }

    public static void hideTopGone(Context context, View view, Animation.AnimationListener listener) {
        // Same slide as hideTop, but ending GONE also frees the view's space in the layout.
        run(view, slide(0f, -1f), listener, false, View.GONE);
    }

    public static void showBottom(Context context, View view, Animation.AnimationListener listener) {
        run(view, slide(1f, 0f), listener, true, View.VISIBLE);
    }

    public static void showBottom(Context context, View view, Animation.AnimationListener listener, int animRes) {
        run(view, AnimationUtils.loadAnimation(context, animRes), listener, true, View.VISIBLE);
    }

    public static void hideBottom(Context context, View view, Animation.AnimationListener listener) {
        run(view, slide(0f, 1f), listener, false, View.INVISIBLE);
    }

    public static void hideBottomGone(Context context, View view, Animation.AnimationListener listener) {
        run(view, slide(0f, 1f), listener, false, View.GONE);
    }

    /**
     * Reveals the view in a circle growing from its centre.
     */
    public static void animateReveal(Context context, View view) {
        view.setVisibility(View.VISIBLE);
        // The circular-reveal animator can't run on a view that is not attached, so a detached
        // view is only made visible, with no animation.
        if (!view.isAttachedToWindow()) {
            return;
        }
        int cx = view.getWidth() / 2;
        int cy = view.getHeight() / 2;
        // The end radius is the distance from the centre to a corner, so the circle covers the
        // whole view. For a 200 by 100 px view, cx is 100, cy is 50 and the radius is about 111.8.
        Animator reveal = ViewAnimationUtils.createCircularReveal(view, cx, cy, 0f, (float) Math.hypot(cx, cy));
        reveal.setDuration(DURATION);
        reveal.start();
    }

    /**
     * The returned property is named by impl.name and reads and writes through impl. Being a
     * FloatProperty, it lets animators set a primitive float through setValue.
     */
    public static <T> Property<T, Float> createFloatProperty(final FloatProp<T> impl) {
        return new FloatProperty<T>(impl.name) {
            @Override
            public Float get(T object) {
                return impl.get(object);
            }

            @Override
            public void setValue(T object, float value) {
                impl.set(object, value);
            }
        };
    }

    /**
     * A float property by name, for ObjectAnimator.
     */
    public abstract static class FloatProp<T> {
        public final String name;

        protected FloatProp(String name) {
            this.name = name;
        }

        public abstract void set(T object, float value);

        public abstract float get(T object);
    }

    private static Animation slide(float fromY, float toY) {
        // Both X values are 0, so only Y moves. Each Y is a fraction of the view's own height; for
        // example, slide(0f, 1f) ends one full height below the start.
        return new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
    }

    private static void run(final View view, Animation animation, final Animation.AnimationListener listener,
                            boolean show, final int endVisibility) {
        // Resource animations that set their own duration keep it. The fades and slides built in
        // code start at 0, so they always run for 300 ms.
        if (animation.getDuration() == 0) {
            animation.setDuration(DURATION);
        }
        // A show makes the view visible before it starts so the animation is drawn. A hide leaves
        // the view visible until its end callback.
        if (show) {
            view.setVisibility(View.VISIBLE);
        }
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation a) {
                if (listener != null) listener.onAnimationStart(a);
            }

            @Override
            public void onAnimationEnd(Animation a) {
                // Visibility is set before the caller's onAnimationEnd runs, so the caller already
                // sees the final state.
                view.setVisibility(endVisibility);
                if (listener != null) listener.onAnimationEnd(a);
            }

            @Override
            public void onAnimationRepeat(Animation a) {
                if (listener != null) listener.onAnimationRepeat(a);
            }
        });
        view.startAnimation(animation);
    }
}
