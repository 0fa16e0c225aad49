/*
 * Sets spacing for a grid whose position 0 is a header with no offsets. Every other item gets
 * space on its top and its outer side and half of space on its inner side. Parity picks the side:
 * odd positions halve the right side and even positions the left side. With space 10, position 1
 * gets left 10 and right 5, and position 2 gets left 5 and right 10.
 */
package com.renvarix.encuentra24.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //izquierda
        outRect.left = space;
        //derecha
        outRect.right = space;
        //abajo
        outRect.bottom = 0;
        //arriba
        outRect.top = space;

        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = 0;
            outRect.left = 0;
            outRect.right = 0;
        } else {
            if (parent.getChildLayoutPosition(view) % 2 == 0) {

                //izquierda
                outRect.left = space / 2;
            } else {
                //derecha
                outRect.right = space / 2;
            }
        }
    }
}
