package com.oblera.scm.nextgenapp.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pnikosis.materialishprogress.ProgressWheel;
import com.oblera.scm.nextgenapp.R;

/**
 * RecyclerViewFragment: Contains a recycler view with a vertical layout manager
 * When mListShown is true it's displaying the list and when it's false only the progress widget is shown.
 */
public abstract class RecyclerViewFragment extends StatefulFragment {

    /**
     * Field values come from onViewCreated(). Before that call they are null, except mAdapter,
     * which setAdapter() can fill early.
     */
    private ViewSwitcher mViewSwitcher;
    private ProgressWheel mProgress;
    protected RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    protected LinearLayoutManager mLayoutManager;
    private boolean mListShown;

    protected RecyclerViewFragment() {

    }

    protected RecyclerView getRecyclerView() {
        return mRecyclerView;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.recycler_view_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRecyclerView = view.findViewById(R.id.recycler_view);
        mViewSwitcher = view.findViewById(R.id.view_switch);
        mProgress = view.findViewById(R.id.progress_wheel);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.setLayoutManager(mLayoutManager);
        // Applies an adapter handed to setAdapter() before the view existed. That adapter may
        // still be null.
        mRecyclerView.setAdapter(mAdapter);

        // A fresh ViewSwitcher shows child 0, the list, so the flag is reset to match it for every
        // new view.
        mListShown = true;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.mAdapter = adapter;
        // Without a view yet, the adapter is only stored and attached later in onViewCreated().
        if (mRecyclerView != null)
            mRecyclerView.setAdapter(adapter);
    }


    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public LinearLayoutManager getLayoutManager() {
        return mLayoutManager;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     *
     * @param shown If true, the list view is shown; if false, the progress
     *              indicator.  The initial value is true.
     */
    public void setListShown(boolean shown) {
        setListShown(shown, true);
    }

    /**
     * Like {@link #setListShown(boolean)}, but no animation is used when
     * transitioning from the previous state.
     */
    public void setListShownNoAnimation(boolean shown) {
        setListShown(shown, false);
    }

    /**
     * Control whether the list is being displayed.  You can make it not
     * displayed if you are waiting for the initial data to show in it.  During
     * this time an indeterminant progress indicator will be shown instead.
     *
     * @param shown   If true, the list view is shown; if false, the progress
     *                indicator.  The initial value is true.
     * @param enableAnimation Ignored; the switch is never animated.
     */
    private void setListShown(boolean shown, boolean enableAnimation) {
        // Repeating the current state does nothing, so the progress wheel is not told to spin
        // again.
        if (mListShown == shown) return;

        mListShown = shown;

        if (shown) {
            // Child 0 is the list and child 1 the progress wheel, following their order in
            // recycler_view_fragment.
            mViewSwitcher.setDisplayedChild(0);
        } else {
            mViewSwitcher.setDisplayedChild(1);
            mProgress.spin();
        }
    }
}
