/*
 * Text view that shrinks its measured width to its widest laid-out line, leaving no blank space
 * beyond the longest line.
 */
package com.renvarix.encuentra24.views;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class WrapWidthTextView extends AppCompatTextView {

    public WrapWidthTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private float getMaxLineWidth(Layout layout) {
        float maxLineWidth = 0;
        // Returns 0 when the layout has no lines.
        for (int lineIndex = 0, totalLines = layout.getLineCount(); lineIndex < totalLines; ++lineIndex)
            if (layout.getLineWidth(lineIndex) > maxLineWidth) maxLineWidth = layout.getLineWidth(lineIndex);

        return maxLineWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The first pass creates the Layout whose line widths the second pass needs.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        Layout layout = getLayout();
        if (layout != null) {
            int width =
                    (int) Math.ceil(getMaxLineWidth(layout)) + getCompoundPaddingLeft() + getCompoundPaddingRight();

            super.onMeasure(
                    MeasureSpec.makeMeasureSpec(width, MeasureSpec.getMode(widthMeasureSpec)),
                    heightMeasureSpec);
        }
    }
}
