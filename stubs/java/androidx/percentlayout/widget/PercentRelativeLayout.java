package androidx.percentlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * Stand-in for androidx percentlayout's PercentRelativeLayout (not served by the registry): a
 * RelativeLayout whose children may carry an aspect ratio (width / height) in their layout
 * params; a child with a ratio and a measured width gets the height that keeps it.
 */
public class PercentRelativeLayout extends RelativeLayout {

    public PercentRelativeLayout(Context context) {
        super(context);
    }

    public PercentRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        boolean changed = false;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getLayoutParams() instanceof LayoutParams) {
                float ratio = ((LayoutParams) child.getLayoutParams()).getPercentLayoutInfo().aspectRatio;
                if (ratio > 0 && child.getMeasuredWidth() > 0) {
                    child.getLayoutParams().height = Math.round(child.getMeasuredWidth() / ratio);
                    changed = true;
                }
            }
        }
        if (changed) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /** The child's percent settings; only the aspect ratio is kept here. */
    public static class PercentLayoutInfo {
        public float aspectRatio;
    }

    public static class LayoutParams extends RelativeLayout.LayoutParams {
        private final PercentLayoutInfo percentLayoutInfo = new PercentLayoutInfo();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public PercentLayoutInfo getPercentLayoutInfo() {
            return percentLayoutInfo;
        }
    }
}
