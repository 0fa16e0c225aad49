/*
 * Static helpers that build Android drawables and colors for view styling, working from theme
 * attributes, state lists, stroked gradient shapes and, through reflection on TextView internals,
 * a tinted text cursor.
 */
package com.renvarix.encuentra24.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import java.lang.reflect.Field;

public class DrawableUtils {

    /**
     * Keeps the RGB channels of color and replaces only its alpha.
     */
    private static int generateAlphaColor(final int color, final int alpha) {
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Resolves the theme's selectableItemBackground into a Drawable; the TypedArray is recycled
     * after reading, so the drawable must be taken first.
     */
    public static Drawable generateSelectableItemBackgroundDrawable(final Context context) {
        final TypedArray styledAttributes = context.obtainStyledAttributes(new int[] {
                android.R.attr.selectableItemBackground
        });
        final Drawable mSelectableItemBackground = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        return mSelectableItemBackground;
    }

    /**
     * StateListDrawable picks the first matching entry, so the unfocused, unpressed, unselected
     * case is tested before the pressed, focused and selected ones.
     */
    private static Drawable generateSelectorFromDrawables(final Drawable lightDrawable, final Drawable darkDrawable) {
        final StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{-android.R.attr.state_focused, -android.R.attr.state_pressed, -android.R.attr.state_selected}, darkDrawable);
        sld.addState(new int[]{android.R.attr.state_pressed}, lightDrawable);
        sld.addState(new int[]{android.R.attr.state_focused}, lightDrawable);
        sld.addState(new int[]{android.R.attr.state_selected}, lightDrawable);
        sld.addState(new int[]{-android.R.attr.state_enabled}, lightDrawable);
        return sld;
    }

    private static Drawable generateShape(int colorTop, int colorBottom, int strokeWidth, int cornerRadius) {
        // Both gradient stops are colorTop, which gives a solid fill; colorBottom is used only for
        // the stroke.
        final GradientDrawable border = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, new int[]{colorTop, colorTop});
        border.setStroke(strokeWidth, colorBottom);
        border.setCornerRadius(cornerRadius);
        return border;
    }

    /**
     * Reads the cursor resource id and the editor object from private TextView fields, loads that
     * drawable twice, tints both with SRC_IN and stores them as the editor's cursor pair; any
     * failure, such as a missing field, is ignored and the cursor stays as it was.
     */
    private static void setCursorDrawableColor(EditText editText, int color) {
        try {
            Field fCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
            fCursorDrawableRes.setAccessible(true);
            int mCursorDrawableRes = fCursorDrawableRes.getInt(editText);
            Field fEditor = TextView.class.getDeclaredField("mEditor");
            fEditor.setAccessible(true);
            Object editor = fEditor.get(editText);
            Field fCursorDrawable = editor.getClass().getDeclaredField("mCursorDrawable");
            fCursorDrawable.setAccessible(true);
            Drawable[] drawables = new Drawable[2];
            drawables[0] = ResourcesCompat.getDrawable(editText.getContext().getResources(), mCursorDrawableRes, null);
            drawables[1] = ResourcesCompat.getDrawable(editText.getContext().getResources(), mCursorDrawableRes, null);
            drawables[0].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            drawables[1].setColorFilter(color, PorterDuff.Mode.SRC_IN);
            fCursorDrawable.set(editor, drawables);
        } catch (Throwable ignored) {
        }
    }
}
