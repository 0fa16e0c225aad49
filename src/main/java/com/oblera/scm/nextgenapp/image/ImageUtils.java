/*
 * Scales bitmaps to exact sizes with Bitmap.createScaledBitmap, with filtering turned off;
 * category icons become a square whose side comes from a dimension resource.
 */
package com.oblera.scm.nextgenapp.image;

import android.content.Context;
import android.graphics.Bitmap;

import com.oblera.scm.nextgenapp.R;

public class ImageUtils {

    public static Bitmap resizeCategoryIcon(Context context, Bitmap icon) {
        // getDimension returns pixels as a float, and the cast truncates, so 31.9 becomes 31.
        int iconSize = (int) (context.getResources().getDimension(R.dimen.scm_profile_image_size_small));
        return Bitmap.createScaledBitmap(icon, iconSize, iconSize, false);
    }

    public static Bitmap resizeBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, false);
    }

}
