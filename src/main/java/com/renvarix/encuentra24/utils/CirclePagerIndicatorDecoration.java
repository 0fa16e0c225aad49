/*
 * Draws a row of dot indicators over a horizontally paged RecyclerView. onDrawOver centers the row
 * near the bottom and paints a rounded background, then one inactive dot per adapter item, then a
 * highlight dot that slides between pages with the first visible item's scroll offset. A Builder
 * supplies the background color and spacing, and getItemOffsets reserves space under each item so
 * the dots sit below content.
 */
package com.renvarix.encuentra24.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {
    /**
     * Density comes from the system resources and is read once at class load, so the view's own
     * context density is not consulted.
     */
    private static final float DP = Resources.getSystem().getDisplayMetrics().density;
    private final int colorActive;
    private final int colorInactive;
    private final int colorBackground;
    private final float mIndicatorItemLength;
    private final float mIndicatorItemPadding;
    private final Interpolator mInterpolator;
    private final Paint mPaint;
    private final int mPositionFromBottom;
    private final int mBottomOffset;
    private int hideBelowItemCount;

    public static class Builder {
        private int backgroundColor = -14273992;
        /**
         * The default is 48dp in pixels, for example 96 px at density 2; positionFromBottom uses
         * the same default.
         */
        private int bottomOffset = (int) (CirclePagerIndicatorDecoration.getDp() * 48.0f);
        private int positionFromBottom = (int) (CirclePagerIndicatorDecoration.getDp() * 48.0f);
        private int hideBelowItemCount = 0;

        /**
         * The constructor takes positionFromBottom before bottomOffset, the reverse of this
         * builder's field order.
         */
        public RecyclerView.ItemDecoration build() {
            return new CirclePagerIndicatorDecoration(backgroundColor, positionFromBottom, bottomOffset, hideBelowItemCount);
        }

        public Builder setBackgroundColor(int colorBackground) {
            this.backgroundColor = colorBackground;
            return this;
        }

        public Builder setBottomOffset(int bottomOffset) {
            this.bottomOffset = bottomOffset;
            return this;
        }

        public Builder setHideBelowItemCount(int hideBelowItemCount) {
            this.hideBelowItemCount = hideBelowItemCount;
            return this;
        }

        public Builder setPositionFromBottom(int positionFromBottom) {
            this.positionFromBottom = positionFromBottom;
            return this;
        }
    }

    private CirclePagerIndicatorDecoration(int colorBackground, int positionFromBottom, int bottomOffset, int hideBelowItemCount) {
        colorActive = -1;
        colorInactive = 1694498815;
        // Dot diameter 8dp and gap 6dp, so each dot advances the row by 14dp.
        mIndicatorItemLength = 8.0f * DP;
        mIndicatorItemPadding = 6.0f * DP;
        mInterpolator = new AccelerateDecelerateInterpolator();
        mPaint = new Paint();
        mPositionFromBottom = positionFromBottom;
        mBottomOffset = bottomOffset;
        this.colorBackground = colorBackground;
        this.hideBelowItemCount = hideBelowItemCount;
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setAntiAlias(true);
    }

    /**
     * With dot length L, the pill runs from startX-L/3-L to that edge plus totalLength+L+L/1.5; at
     * density 1 with three dots (L 8, totalLength 36) that is startX-10.67 to startX+38.67 across
     * and startY±9.33 down, with 15dp corners.
     */
    private void drawBackground(Canvas c, float startX, float startY, float totalLength) {
        mPaint.setColor(colorBackground);
        float x = (startX - (mIndicatorItemLength / 3)) - mIndicatorItemLength;
        RectF rect = new RectF(x, (startY - mIndicatorItemLength) - (mIndicatorItemLength / 6),
                totalLength + x + mIndicatorItemLength + (mIndicatorItemLength / 1.5f),
                startY + mIndicatorItemLength + (mIndicatorItemLength / 6));
        c.drawRoundRect(rect, 15 * DP, 15 * DP, mPaint);
    }

    /**
     * The highlight center is dX plus (activePosition+progress) steps of 14dp, so at density 1,
     * position 1 with progress 0.5 lands 21 px right of the first dot; the zero-progress branch
     * gives the same point.
     */
    private void drawHighlights(Canvas c, float dX, float dY, int activePosition, float progress) {
        mPaint.setColor(colorActive);
        if (progress == 0.0f) {
            c.drawCircle(dX + (mIndicatorItemLength + mIndicatorItemPadding) * activePosition, dY,
                    mIndicatorItemLength / 2, mPaint);
        } else {
            c.drawCircle(dX + (mIndicatorItemLength + mIndicatorItemPadding) * activePosition
                    + (mIndicatorItemLength * progress + mIndicatorItemPadding * progress), dY,
                    mIndicatorItemLength / 2, mPaint);
        }
    }

    private void drawInactiveIndicators(Canvas c, float dX, float dY, int itemCount) {
        mPaint.setColor(colorInactive);
        float itemWidth = mIndicatorItemLength + mIndicatorItemPadding;
        // Dot centers start at dX itself, so the first dot is centered on startX.
        for (int i = 0; i < itemCount; i++) {
            c.drawCircle(dX, dY, mIndicatorItemLength / 2, mPaint);
            dX += itemWidth;
        }
    }

    static float getDp() {
        return DP;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Zero or negative keeps the offsets from super, so no extra space is reserved.
        if (mBottomOffset > 0) {
            outRect.bottom = mBottomOffset;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Requires an attached adapter, or this throws NullPointerException; with the default
        // hideBelowItemCount of 0 the row is drawn even for zero items.
        int itemCount = parent.getAdapter().getItemCount();
        if (itemCount < hideBelowItemCount) {
            return;
        }
        // n dots plus n-1 gaps; the max keeps zero items at length 0, and three dots at density 1
        // give 24+12=36.
        float totalLength = mIndicatorItemLength * itemCount
                + Math.max(0, itemCount - 1) * mIndicatorItemPadding;
        float startX = (parent.getWidth() - totalLength) / 2f;
        // The row's center line sits half of positionFromBottom above the bottom edge, 24dp with
        // the default.
        float startY = parent.getHeight() - (mPositionFromBottom / 2f);
        drawBackground(c, startX, startY, totalLength);
        drawInactiveIndicators(c, startX, startY, itemCount);
        // This cast throws ClassCastException unless the layout manager is a LinearLayoutManager.
        LinearLayoutManager llm = (LinearLayoutManager) parent.getLayoutManager();
        int activePosition = llm.findFirstVisibleItemPosition();
        // With no visible item only the background and inactive dots are drawn.
        if (activePosition == RecyclerView.NO_POSITION) {
            return;
        }
        View activeItem = llm.findViewByPosition(activePosition);
        int left = activeItem.getLeft();
        int width = activeItem.getWidth();
        activeItem.getRight();
        // Progress is how far the first visible item has scrolled past the left edge as a fraction
        // of its width, then eased: width 1000 and left -250 give 0.25, which the interpolator
        // turns into about 0.146.
        float progress = mInterpolator.getInterpolation(left * -1 / (float) width);
        drawHighlights(c, startX, startY, activePosition, progress);
    }
}
