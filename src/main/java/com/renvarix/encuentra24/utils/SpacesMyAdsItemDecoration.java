/*
 * Gives each item only a bottom gap of space, so consecutive rows are separated by exactly space,
 * and a gap of space also follows the last row.
 */
package com.renvarix.encuentra24.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesMyAdsItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesMyAdsItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = 0;
        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = space;
    }
}
