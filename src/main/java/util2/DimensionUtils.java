/*
 * Converts dp and sp to whole pixels with TypedValue.applyDimension, and pixels back to dp. It
 * uses the context's display metrics, or the system's when the context is null. Every alias
 * funnels into dpToPx, scaledPixels or convertToDp.
 */
package util2;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

/**
 * dp/sp to pixel conversions; the forms without a Context use the system display metrics.
 */
public final class DimensionUtils {

    private DimensionUtils() {
    }

    private static DisplayMetrics metrics(Context context) {
        return context != null ? context.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: at density 2.625, 10dp is 26.25 and becomes 26.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics(context)));
    }

    /**
     * Forms taking no context always use the system display metrics.
     */
    public static int dpToPx(float dp) {
        return dpToPx(null, dp);
    }

    public static int dp(float dp) {
        return dpToPx(null, dp);
    }

    public static int toPixels(float dp) {
        return dpToPx(null, dp);
    }

    public static int toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int dpToPxInContext(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static int scaledPixels(Context context, float sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics(context)));
    }

    public static int convertToDp(Context context, float px) {
        // Divides by density, not the sp scale: at density 2, 25px is 12.5, which rounds to 13.
        return Math.round(px / metrics(context).density);
    }
}
