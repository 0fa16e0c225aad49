/*
 * Builder that tints a drawable: withContext creates it, withDrawable and withColor store the
 * inputs, and tint applies them. withDrawable must be called before tint. The colour is a resource
 * id that is resolved only when tint runs.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Tints a drawable with a colour resource: withContext(c).withDrawable(d).withColor(r).tint().
 */
public class DrawableHelper {

    private final Context context;
    private Drawable drawable;
    private int colorRes;

    private DrawableHelper(Context context) {
        this.context = context;
    }

    public static DrawableHelper withContext(Context context) {
        return new DrawableHelper(context);
    }

    public DrawableHelper withDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public DrawableHelper withColor(int colorRes) {
        this.colorRes = colorRes;
        return this;
    }

    public Drawable tint() {
        // mutate gives this drawable its own state, so the filter does not spread to other
        // drawables loaded from the same resource; SRC_IN keeps the drawable's alpha and replaces
        // its colours.
        drawable.mutate().setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN);
        return drawable;
    }
}
