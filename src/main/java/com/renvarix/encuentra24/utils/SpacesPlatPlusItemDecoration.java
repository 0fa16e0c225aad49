/*
 * Gives each item a left gap of space except adapter position 0, and no other offsets. Items are
 * therefore separated by space, with nothing before the first item or after the last. With space 8
 * and three items, the left gaps are 0, 8 and 8.
 */
package com.renvarix.encuentra24.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

class SpacesPlatPlusItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesPlatPlusItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.left = 0;
        } else {
            outRect.left = space;
        }

        outRect.right = 0;
        outRect.top = 0;
        outRect.bottom = 0;
    }
}
