/*
 * Makes smoothScrollToPosition animate to the target item and end with it aligned to the top,
 * rather than scrolling only as far as needed to reveal it.
 */
package com.renvarix.encuentra24.views;

import android.content.Context;
import android.graphics.PointF;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SnappingLinearLayoutManager extends LinearLayoutManager {

    private class SnappingSmoothScroller extends LinearSmoothScroller
    {

        SnappingSmoothScroller(Context context)
        {
            super(context);
        }

        @Override
        public PointF computeScrollVectorForPosition(int targetPosition)
        {
            // Delegates to the outer LinearLayoutManager, which gives the direction toward the
            // target from the current children, so scrolling can begin before the target is laid
            // out.
            return SnappingLinearLayoutManager.this
                    .computeScrollVectorForPosition(targetPosition);
        }

        @Override
        protected int getVerticalSnapPreference()
        {
            // snap the target item to the start of the list
            return -1;
        }
    }

    public SnappingLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                       int position)
    {
        // A new scroller is built for each call, and the target is set before starting because the
        // scroller seeks it while running.
        RecyclerView.SmoothScroller smoothScroller =
                new SnappingLinearLayoutManager.SnappingSmoothScroller(recyclerView.getContext());
        smoothScroller.setTargetPosition(position);
        startSmoothScroll(smoothScroller);
    }
}
