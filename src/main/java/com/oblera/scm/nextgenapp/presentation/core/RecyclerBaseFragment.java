/*
 * Base for fragments built around one vertical RecyclerView inside a pull-to-refresh container,
 * with a ViewSwitcher that swaps between the list and a spinning progress wheel. The adapter may
 * be set before or after the view exists: it is kept in a field and attached when
 * setupRecyclerView runs from onPrepareFragment. Subclasses decide through activatePullToRefresh
 * whether the swipe gesture is enabled and whether this fragment receives onRefresh.
 */
package com.oblera.scm.nextgenapp.presentation.core;

import android.view.View;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.ui.adapters.MarginItemDecoration;
import com.oblera.scm.nextgenapp.ui.views.SwipeRefreshContainer;

public abstract class RecyclerBaseFragment extends BaseFragment
        implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.view_switch)
    ViewSwitcher viewSwitcher;
    @BindView(R.id.progress_wheel)
    ProgressWheel progress;
    @BindView(R.id.swipe_to_refresh)
    SwipeRefreshContainer swipeRefreshContainer;
    @BindView(R.id.wrapper)
    View wrapper;

    protected RecyclerView.Adapter adapter;
    protected LinearLayoutManager layoutManager;

    protected RecyclerBaseFragment() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.recycler_view_fragment;
    }

    @Override
    protected void onPrepareFragment(final View view) {
        super.onPrepareFragment(view);
        setupRecyclerView();
        setupPullToRefresh();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return layoutManager;
    }

    public abstract boolean activatePullToRefresh();

    @Override
    public abstract void onRefresh();

    /**
     * Child 1 of the switcher is shown while loading and child 0 otherwise, and the wheel and
     * swipe indicator are kept in step with it. Once the views are unbound, the call returns
     * without effect.
     */
    public void setProgressIndicator(boolean visible) {
        if (viewSwitcher == null) {
            return;
        }
        // When the switcher has no children, the call falls back to the not-loading state whatever
        // the value of visible.
        if (viewSwitcher.getChildCount() == 0) {
            viewSwitcher.setDisplayedChild(0);
            progress.stopSpinning();
            swipeRefreshContainer.setRefreshing(false);
            return;
        }
        if (visible) {
            viewSwitcher.setDisplayedChild(1);
            progress.spin();
            swipeRefreshContainer.setRefreshing(true);
        } else {
            viewSwitcher.setDisplayedChild(0);
            progress.stopSpinning();
            swipeRefreshContainer.setRefreshing(false);
        }
    }

    /**
     * Returns false once the views are unbound instead of failing.
     */
    public boolean isRefreshing() {
        if (swipeRefreshContainer != null) {
            return swipeRefreshContainer.isRefreshing();
        }
        return false;
    }

    private void setupPullToRefresh() {

        if (activatePullToRefresh()) {
            swipeRefreshContainer.setEnabled(true);
            swipeRefreshContainer.setOnRefreshListener(this);
        } else {
            swipeRefreshContainer.setEnabled(false);
        }

        swipeRefreshContainer.setRecyclerView(recyclerView);

        // The four colours cycle in the refresh spinner: primary three times and accent once.
        swipeRefreshContainer.setColorSchemeResources(R.color.colorPrimary,
                R.color.colorAccent,
                R.color.colorPrimary,
                R.color.colorPrimary);
    }

    private void setupRecyclerView() {
        layoutManager  = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(layoutManager);
        // recyclerView settings
        final int leftDpValue = (int) getResources().getDimension(R.dimen.divider_height);
        recyclerView.addItemDecoration(new MarginItemDecoration(leftDpValue));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Takes a resource id that goes to setBackgroundResource, not a packed colour value.
     */
    public void setBackgroundColor(int resourceId) {
        wrapper.setBackgroundResource(resourceId);
    }
}
