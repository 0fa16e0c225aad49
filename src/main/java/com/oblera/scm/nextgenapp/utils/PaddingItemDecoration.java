/*
 * Centers the first adapter item horizontally by giving it a left inset of half the width left
 * over after the item dimension; for a 1080 px list and a 200 px dimension the inset is (1080 -
 * 200) / 2 = 440 px, while other items keep the base class offsets.
 */
package com.oblera.scm.nextgenapp.utils;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.R;

public class PaddingItemDecoration extends RecyclerView.ItemDecoration {
    @Override
    public void getItemOffsets(
            Rect outRect, View view, RecyclerView parent, RecyclerView.State state
    ) {
        super.getItemOffsets(outRect, view, parent, state);
        if (parent.getChildAdapterPosition(view) == 0) {
            Resources resources = view.getContext().getResources();
            outRect.left = (
                    parent.getWidth() - (int)resources.getDimension(R.dimen.scm_import_image_size_plus_progress_indicator)
            ) / 2;
        }
    }
}
