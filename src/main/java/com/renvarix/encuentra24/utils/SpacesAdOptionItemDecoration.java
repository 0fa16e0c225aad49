/*
 * Sets RecyclerView item spacing by view type: type 0 rows get only a bottom gap of space, and
 * other types at layout positions 1 and 2 form a pair with a split middle gap and a bottom gap.
 * Other positions with a non-zero type keep the zero offsets RecyclerView resets before each call.
 */
package com.renvarix.encuentra24.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesAdOptionItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesAdOptionItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(
            @NonNull Rect outRect,
            @NonNull View view,
            @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {

        // Requires an attached adapter; the view type alone decides between the full-width and the
        // paired layouts.
        int type = parent.getAdapter().getItemViewType(parent.getChildLayoutPosition(view));

        //arriba
        outRect.top = 0;

        if (type == 0) {
            outRect.left = 0;
            outRect.right = 0;
            outRect.bottom = space;
        } else {
            // Each side gets space / 2, so with space 15 integer division gives 7 + 7, a middle
            // gap of 14 between positions 1 and 2.
            if (parent.getChildLayoutPosition(view) == 1) {
                //izquierda
                outRect.left = 0;

                //derecha
                outRect.right = space / 2;

                //abajo
                outRect.bottom = space;
            } else if (parent.getChildLayoutPosition(view) == 2) {

                //izquierda
                outRect.left = space / 2;

                //derecha
                outRect.right = 0;

                //abajo
                outRect.bottom = space;

            }
        }
    }
}
