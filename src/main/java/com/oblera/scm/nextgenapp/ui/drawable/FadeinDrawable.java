/*
 * Cross-fades an ImageView from its current drawable to a new bitmap. setBitmap wraps the two in a
 * two-layer TransitionDrawable, installs it and starts the fade.
 */
package com.oblera.scm.nextgenapp.ui.drawable;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * Fades an image view from what it shows now to a new bitmap.
 */
public class FadeinDrawable extends TransitionDrawable {

    private FadeinDrawable(Drawable from, Drawable to) {
        super(new Drawable[]{from, to});
        // With cross-fade on, the old layer fades out while the new one fades in, so transparent
        // parts of the bitmap do not show the old image.
        setCrossFadeEnabled(true);
    }

    public static void setBitmap(ImageView imageView, Context context, Bitmap bitmap, int duration) {
        // Any null argument makes the call do nothing and leaves the view as it was.
        if (imageView == null || context == null || bitmap == null) {
            return;
        }
        Drawable current = imageView.getDrawable();
        // An empty view fades in from a transparent layer, because the transition needs two
        // layers.
        if (current == null) {
            current = new ColorDrawable(Color.TRANSPARENT);
        }
        FadeinDrawable drawable = new FadeinDrawable(current, new BitmapDrawable(context.getResources(), bitmap));
        imageView.setImageDrawable(drawable);
        drawable.startTransition(duration);
    }
}
