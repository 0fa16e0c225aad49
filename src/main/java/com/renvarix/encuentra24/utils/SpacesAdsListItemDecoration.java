/*
 * Sets spacing for a StaggeredGridLayoutManager ad list. Each item starts with space on its left,
 * right and top sides and no bottom gap. Type 14 gets only a half-space bottom gap. The listed
 * full-span types get no side gaps and a top gap of spaceTop, except at position 0. Column items
 * halve their inner sides according to their span index. Screens of at least 720dp handle span
 * indexes 0, 1 and 2, and smaller screens handle 0 and 1.
 */
package com.renvarix.encuentra24.utils;

import android.content.res.Configuration;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class SpacesAdsListItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spaceTop;
    private final Configuration config;

    public SpacesAdsListItemDecoration(int space, int spaceTop, Configuration config) {
        this.space = space;
        this.spaceTop = spaceTop;
        this.config = config;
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

        // The cast requires StaggeredGridLayoutManager; any other layout manager throws
        // ClassCastException here.
        StaggeredGridLayoutManager.LayoutParams  lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        int type = parent.getAdapter().getItemViewType(parent.getChildLayoutPosition(view));
        // The same set of types is treated as full-width rows in both screen-size branches.
        boolean isFullSpan = type == 12
                || type == 0
                || type == 1
                || type == 5
                || type == 13
                || type == 6
                || type == 7
                || type == 8;


        // At this width the code handles three columns; every other width gets two.
        if (config.smallestScreenWidthDp >= 720) {
            if (type == 14) {
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = space / 2;
            } else if (isFullSpan) {
                //una sola columna para cada tipo
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = spaceTop;
                }
            } else {
                // Trace with space 16 in three columns: span 0 keeps left 16 and right 8, span 1
                // gets 8 on both sides, span 2 gets left 8 and keeps right 16. The gaps between
                // columns are therefore 16, the same as the outer edges.
                if (lp.getSpanIndex() == 1) {
                    // The top gap is halved only when the first row sits at positions 0 to 2, that
                    // is, when no full-span item comes before it.
                    if (parent.getChildLayoutPosition(view) == 1) {
                        outRect.top = space/2;
                    }
                    //izquierda
                    outRect.left = space / 2;
                    //derecha
                    outRect.right = space / 2;
                } else if (lp.getSpanIndex() == 2) {
                    //izquierda
                    outRect.left = space / 2;
                    if (parent.getChildLayoutPosition(view) == 2) {
                        outRect.top = space / 2;
                    }

                } else {
                    //derecha
                    outRect.right = space / 2;
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = space / 2;
                    }
                }
            }
        } else {
            if (type == 14) {
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                outRect.bottom = space / 2;
            } else if (isFullSpan) {
                //una sola columna para cada tipo
                outRect.top = 0;
                outRect.left = 0;
                outRect.right = 0;
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = spaceTop;
                }
            } else {
                // Two columns: span 1 halves its left side and span 0 its right, so with space 16
                // the edges are 16 and the middle gap is 8 + 8.
                if (lp.getSpanIndex() == 1) {
                    if (parent.getChildLayoutPosition(view) == 1) {
                        outRect.top = space/2;
                    }
                    //izquierda
                    outRect.left = space / 2;
                } else {
                    //derecha
                    outRect.right = space / 2;
                    if (parent.getChildLayoutPosition(view) == 0) {
                        outRect.top = space / 2;
                    }
                }
            }
        }
    }
}
