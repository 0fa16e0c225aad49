/*
 * View drawn as a solid block in the divider colour, whose height is forced to one pixel while its
 * width follows the parent's measure spec.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.oblera.scm.nextgenapp.R;

public class VerticalDivider extends View {

    private int size;

    public VerticalDivider(Context context){
        super(context);
        initialize(context);
    }

    public VerticalDivider(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    private void initialize(Context context){
        size = 1;
        setBackgroundColor(getResources().getColor(R.color.colorDivider));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
        // The width spec passes through unchanged, so the parent's constraints alone decide the
        // width.
        int width  = widthMeasureSpec;
        // size is in raw pixels, not dp, so the line is one physical pixel tall on every screen
        // density.
        int height = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
        super.onMeasure(width, height);
    }

}
