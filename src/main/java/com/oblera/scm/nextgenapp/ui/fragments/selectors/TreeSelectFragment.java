/*
 * Drives navigation through a hierarchical list backed by an AbstractSelectTreeAdapter. Tapping a
 * node with children slides the view and descends a level. Tapping a leaf returns it as the
 * result. The home button climbs a level, or cancels at the top, and the close item always
 * cancels. After each level change the activity title is set to the adapter's parent title,
 * falling back to mDefaultTitle.
 */
package com.oblera.scm.nextgenapp.ui.fragments.selectors;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.AbstractSelectTreeAdapter;

public abstract class TreeSelectFragment extends SelectListFragment {

    private static final String TAG = "TreeSelectFragment";
    /**
     * Initialised from mDefaultTitle before any saved state is loaded; setTitle overwrites it.
     */
    protected String mTitle = mDefaultTitle;


    protected void setTitle() {

        // Subclasses must supply an AbstractSelectTreeAdapter from getAdapter, or this cast throws
        // ClassCastException.
        String title = ((AbstractSelectTreeAdapter) getAdapter()).getParentTitle();
        mTitle = TextUtils.isEmpty(title) ? mDefaultTitle : title;
        // The title is kept in mTitle even when detached, and onViewCreated applies it later.
        if (isAdded()) {
            getActivity().setTitle(mTitle);
        }
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(mTitle);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        int id = item.getItemId();
        if (id == R.id.close) {
            deliverNone();
            return true;
        }
        else if (id == android.R.id.home) {
            levelUp();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onItemClick(
            final AdapterView<?> parent,
            final View view,
            final int position,
            final long id) {

        final AbstractSelectTreeAdapter adapter =
                (AbstractSelectTreeAdapter) getAdapter();
        // A leaf ends the selection; a node with children is entered instead.
        if (!adapter.hasDownLevel(position)) {
            final Bundle extras = new Bundle();
            adapter.putSelection(position, RESULT, extras);
            deliverResult(extras);
        }
        else {
            // Starts the slide-in before the adapter swaps to the child level.
            animate(false, null);
            adapter.downLevel(view, position, id);
            setTitle();
        }
    }

    protected void animate(
            final boolean up,
            final Animation.AnimationListener animationListener) {

        final View fragmentView = getView();

        float mainFrom;
        float mainTo;
        // Offsets are fractions of the parent width. With a 1080-pixel-wide view, going down
        // slides from x=1080 to 0 (in from the right), and going up slides from 0 to 1080 (out to
        // the right).
        if (up) {
            mainFrom = 0;
            mainTo = 1;
        } else {
            mainFrom = 1;
            mainTo = 0;
        }

        TranslateAnimation mainAnimation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_PARENT, mainFrom,
                TranslateAnimation.RELATIVE_TO_PARENT, mainTo,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);

        mainAnimation.setDuration(getResources().getInteger(R.integer.transition_time_fast));
        // Passes the fragment view's own size as both child and parent size, so RELATIVE_TO_PARENT
        // is measured against this view's width.
        mainAnimation.initialize(fragmentView.getWidth(), fragmentView.getHeight(), fragmentView.getWidth(), fragmentView.getHeight());
        if (animationListener != null) {
            mainAnimation.setAnimationListener(animationListener);
        }
        fragmentView.startAnimation(mainAnimation);
    }

    private void levelUp() {
        final AbstractSelectTreeAdapter adapter = (AbstractSelectTreeAdapter) getAdapter();
        // At the top level, back means cancel: the activity closes with RESULT_CANCELED.
        if (!adapter.hasUpLevel()) {
            deliverNone();
        } else {
            animate(true, new Animation.AnimationListener() {

                @Override
                public void onAnimationStart(
                        final Animation animation) {
                }

                @Override
                public void onAnimationEnd(
                        final Animation animation) {

                    // The adapter moves up only after the slide-out finishes, so the old level
                    // stays visible during the animation.
                    adapter.upLevel();
                    setTitle();
                }

                @Override public void onAnimationRepeat(
                        final Animation animation) {
                }
            });
            // Runs at once, before the animation ends, so the title still shows the current level
            // until onAnimationEnd sets it again.
            setTitle();
        }
    }

    @Override
    public String getFragmentTag() {
        return TAG;
    }
}
