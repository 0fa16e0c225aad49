/*
 * Shows a vertical LinearLayout with an adapter's header view on top and, below it, a container
 * holding the adapter's row views. Tapping the header animates that container open or shut.
 * setAdapter rebuilds everything through resetList and populateView. The header's click handler
 * drives expand and collapse, rotates the header's indicator image and flips isExpanded. rowItems
 * keeps the items whose rows were added, in the same order as the container's children, so
 * setSelectedItem can match items to child views by index.
 */
package com.oblera.scm.nextgenapp.ui.views.containers;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.oblera.scm.nextgenapp.R;

import java.util.ArrayList;
import java.util.List;

public class ExpandableLinearLayout<P> extends LinearLayout {

    private ExpandableBaseAdapter<P> adapter;
    private Animation.AnimationListener animationListener;
    private boolean isExpanded = false;
    protected LinearLayout expandableView;
    private View headerView;
    protected ImageView indicator;
    protected P selected = null;
    /**
     * Index i here matches child i of expandableView, because populateView adds to both only when
     * a row view is not null.
     */
    private final List<P> rowItems = new ArrayList<>();

    public ExpandableLinearLayout(Activity context) {
        super(context, null);
        setOrientation(VERTICAL);
    }

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Specify the currently selected item and highlight it against other items
     * in the list
     * 
     * @param item The selected item
     */
    public void setSelectedItem(P item) {
        // If no adapter is set yet, the item is only stored, and setAdapter later resets selected
        // to null. So this call highlights a row only when it comes after setAdapter.
        selected = item;
        if (adapter != null && expandableView != null) {

            for (int i = 0; i < rowItems.size(); i++) {
                // Compares each row item with the given one through equals. Every other row is
                // explicitly unselected, so only matching rows stay highlighted.
                if (rowItems.get(i).equals(item)) {
                    expandableView.getChildAt(i).setSelected(true);
                } else {
                    expandableView.getChildAt(i).setSelected(false);
                }
            }
        }
    }

    public void setAdapter(ExpandableBaseAdapter adapter) {
        this.adapter = adapter;
        resetList();
    }

    /**
     * Clears views, row items, expansion state and selection before rebuilding, so calling
     * setAdapter again does not stack a second header and container.
     */
    private void resetList() {
        removeAllViews();
        rowItems.clear();
        isExpanded = false;
        selected = null;
        populateView();
    }

    private void populateView() {

        if (adapter != null) {
            headerView = adapter.getHeaderView();
            // The header layout is expected to contain a view with this id; the click handler
            // below uses it without a null check.
            indicator = (ImageView) headerView.findViewById(R.id.expandable_indicator);
            headerView.setOnClickListener((View v) -> {
                // Cancels any running height or rotation animation, so a quick second tap starts
                // from the current state.
                expandableView.clearAnimation();
                indicator.clearAnimation();

                final Animation animation;

                if (!isExpanded) {
                    expand(expandableView);
                    animation =
                            AnimationUtils.loadAnimation(this.getContext(),
                                    R.anim.rotate_center_collapse);
                } else {
                    collapse(expandableView);
                    animation =
                            AnimationUtils.loadAnimation(this.getContext(),
                                    R.anim.rotate_center_expand);
                }
                // Fill-after keeps the indicator at its final rotation instead of letting it snap
                // back when the animation ends.
                animation.setFillAfter(true);
                animation.setFillEnabled(true);
                indicator.startAnimation(animation);
                // Flipped after the animations start. expand and collapse take their heights from
                // the view when called, not from this flag.
                isExpanded = !isExpanded;
            });

            addView(headerView);
            // The container starts with zero height, so it stays hidden until the first expand.
            expandableView = new LinearLayout(getContext());
            expandableView.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, 0));
            expandableView.setOrientation(VERTICAL);
            for (int i = 0; i < adapter.getCount(); i++) {

                View v = adapter.getView(i, expandableView);
                // Only rows that produced a view are added. An adapter may return null to leave an
                // item out, as NavDrawerMenuItemsAdapter does for unlabeled pages.
                if (v != null && adapter.getItem(i).equals(selected)) {
                    v.setSelected(true);
                }
                // if view is not null add to list
                if (v != null) {
                    expandableView.addView(v);
                    rowItems.add(adapter.getItem(i));
                }
            }

            addView(expandableView);
        }
    }

    private void expand(final View v) {
        // Save original height for expansion
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Starts the container on collapsed state
        v.getLayoutParams().height = 0;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Grows the height in proportion to time: a 300 px target at 0.5 gives 150 px. At
                // the end it switches to WRAP_CONTENT, so later changes in the rows resize it
                // normally.
                v.getLayoutParams().height = interpolatedTime == 1 ? LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The same listener, possibly null, is attached to both the expand and collapse
        // animations, so set it before the header is tapped.
        a.setAnimationListener(animationListener);
        int time = getContext().getResources().getInteger(R.integer.transition_time_fast);
        a.setDuration(time);
        v.startAnimation(a);
    }

    // Collapses a subitems list
    private void collapse(final View v) {
        // Starts from the last measured height. For example, from 300 px, at time 0.25 the height
        // is 300 - 75 = 225 px.
        final int initialHeight = v.getMeasuredHeight();

        Animation a = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // At the end the view is made GONE rather than left at height zero. expand
                    // sets it back to height 0 and VISIBLE before growing it.
                    v.setVisibility(View.GONE);
                } else {
                    v.getLayoutParams().height =
                            initialHeight - (int) (initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setAnimationListener(animationListener);
        int time = getContext().getResources().getInteger(R.integer.transition_time_fast);
        a.setDuration(time);
        v.startAnimation(a);
    }

    public void setAnimationListener(Animation.AnimationListener animationListener) {
        this.animationListener = animationListener;
    }

    public boolean isExpanded() {
        return this.isExpanded;
    }

    /**
     * Shows or hides a view with the progress_indicator id inside the header. It does nothing if
     * no adapter has been set or the header has no such view.
     */
    public void toggleProgressAnimation(boolean isVisible) {
        if (headerView != null) {
            View progress = headerView.findViewById(R.id.progress_indicator);

            if (progress != null) {
                progress.setVisibility(isVisible ? View.VISIBLE : View.GONE);
            }
        }
    }
}
