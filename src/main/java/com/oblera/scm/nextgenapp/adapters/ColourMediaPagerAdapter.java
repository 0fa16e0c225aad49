/*
 * Extends the media pager so that a failed image is shown on a caller-chosen colour instead of the
 * default look. After the base failure handling runs, the colour's perceived brightness decides
 * two things. One is whether the background is faded, for very dark colours. The other is whether
 * the overlay text is light or dark.
 */
package com.oblera.scm.nextgenapp.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.utils.GraphicsUtils;

import java.util.ArrayList;

public class ColourMediaPagerAdapter extends MediaPagerAdapter {
    /**
     * Both constructors overwrite this, so black is only the value before construction finishes.
     */
    @ColorInt
    private int mColor = Color.BLACK;


    public ColourMediaPagerAdapter(Context context, ArrayList<String> images, @ColorInt int colorWhenImageFails) {
        super(context, images);
        this.mColor = colorWhenImageFails;
    }

    public ColourMediaPagerAdapter(Context context, ArrayList<String> images, View.OnClickListener clickListener, @ColorInt int colorWhenImageFails) {
        super(context, images, clickListener);
        this.mColor = colorWhenImageFails;
    }

    @Override
    @SuppressLint("NewApi")
    protected void setFailedImage(ProgressWheel progressWheel, ImageView imageView, TextView textView) {
        super.setFailedImage(progressWheel, imageView, textView);

        int colourLuminosity = getColorLuminosity(mColor);
        // Very dark colours, below a quarter of the 0–255 range, are passed through
        // GraphicsUtils.getFadeColor rather than used as they are. Black, with brightness 0,
        // always takes this branch.
        if (colourLuminosity < 64) {
            imageView.setBackgroundColor(GraphicsUtils.getFadeColor(mColor, 64, 200));
        } else {
            imageView.setBackgroundColor(mColor);
        }

        // This tests the luminosity of the colour. Colours darker than mid grey get white text;
        // lighter colours get black text.
        if (colourLuminosity < 128)
            textView.setTextColor(Color.argb(128, 255, 255, 255));
        else
            textView.setTextColor(Color.argb(128, 0, 0, 0));
    }

    /**
     * Returns a value from 0 to 255. Pure red (255,0,0) gives sqrt(255²·0.299) ≈ 139, so it keeps
     * its own background and gets dark text.
     */
    private int getColorLuminosity(@ColorInt int colour) {
        // perceived brightness of the colour, weighted per channel
        int red = Color.red(colour);
        int green = Color.green(colour);
        int blue = Color.blue(colour);

        return (int) Math.sqrt(red * red * .299 + green * green * .587 + blue * blue * .114);
    }
}
