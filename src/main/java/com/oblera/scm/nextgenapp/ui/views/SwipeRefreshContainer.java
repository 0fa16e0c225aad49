/*
 * Pull-to-refresh layout with fixed spinner colours that decides whether a pull may start by
 * checking an attached RecyclerView. setRecyclerView must be called for that check to apply. Until
 * then, or while the list is not visible, canChildScrollUp reports false, so a downward pull is
 * free to start a refresh.
 */
package com.oblera.scm.nextgenapp.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.oblera.scm.nextgenapp.R;

import java.util.Objects;

public class SwipeRefreshContainer extends SwipeRefreshLayout {

    private RecyclerView mRecyclerView;

    public SwipeRefreshContainer(Context context) {
        super(context);
        // The four colours cycle through the spinner animation, and both constructors repeat this
        // call because neither chains to the other.
        this.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimary);
    }

    public SwipeRefreshContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setColorSchemeResources(R.color.colorPrimary, R.color.colorAccent, R.color.colorPrimary, R.color.colorPrimary);
    }

    /**
     * SwipeRefreshLayout calls this to decide whether a downward drag should scroll the child
     * instead of starting a refresh.
     */
    @Override
    public boolean canChildScrollUp() {
        if (mRecyclerView != null && mRecyclerView.getVisibility() == View.VISIBLE)
            return canListViewScrollUp(mRecyclerView);
        return false;
    }

    private static boolean canListViewScrollUp(RecyclerView recyclerView) {
        // An empty list counts as already being at its top.
        if(recyclerView.getChildCount() <= 0) return false;

        // The cast requires a LinearLayoutManager or a subclass of it; any other manager throws
        // ClassCastException, and a missing one throws NullPointerException.
        final LinearLayoutManager layoutManager = (LinearLayoutManager) Objects.requireNonNull(recyclerView.getLayoutManager(), "The recycler view shouldn't be null");
        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
        // Example: position 0 with its top at 0 and top padding 8 gives 0 < 8, so the list can
        // still scroll up; any position above 0 returns true regardless of offsets.
        return firstVisiblePosition > 0 || recyclerView.getChildAt(0).getTop() < recyclerView.getPaddingTop();
    }

    @SuppressWarnings("unused")
    private RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
    }

    @Override
    public boolean isRefreshing() {
        return super.isRefreshing();
    }
}
