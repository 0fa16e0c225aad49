/*
 * Hides a FloatingActionButton while nested content scrolls down and shows it when the scroll
 * turns up, using the button's own show and hide animations. The overridden callbacks cast the
 * child and forward to the handle methods. Those methods share the direction, offset and hidden
 * fields and call animateForDirection. Scroll handling matches MapButtonBehavior, including the
 * 142 threshold and the fallback to Encuentra24Application.launchCount while no direction is
 * known.
 */
package com.renvarix.encuentra24.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.renvarix.encuentra24.Encuentra24Application;

public class ScrollAwareFABBehavior extends CoordinatorLayout.Behavior {
    /**
     * Set before the animation finishes, so repeated callbacks in the same direction don't restart
     * it.
     */
    private boolean hidden = false;
    private int scrollOffset;
    private int scrollDirection = 0;

    /**
     * Attributes are ignored; the constructor exists for declaration in layout XML.
     */
    public ScrollAwareFABBehavior(Context context, AttributeSet attrs) {
        super();
    }

    private void animateForDirection(FloatingActionButton fab, int scrollDirection){
        if (scrollDirection == -1 && hidden){
            hidden = false;
            fab.show();
        }else if (scrollDirection == 1 && !hidden){
            hidden = true;
            // Once hiding completes, the listener leaves the button INVISIBLE, so it keeps its
            // layout space.
            fab.hide(new FloatingActionButton.OnVisibilityChangedListener() {
                @Override
                public void onHidden(FloatingActionButton fab) {
                    super.onHidden(fab);
                    fab.setVisibility(View.INVISIBLE);
                }
            });
        }
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout,
                                     FloatingActionButton fab, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, fab, target, velocityX, velocityY, consumed);
        // Zero velocity counts as upward; returning true marks the fling consumed.
        scrollDirection = (velocityY > 0) ? 1 : -1;
        animateForDirection(fab, scrollDirection);
        return true;
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      FloatingActionButton fab, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, fab, target, dx, dy, consumed, type);
        if (dy > 0 && scrollOffset < 0){
            scrollOffset = 0;
            scrollDirection = 1;
        }else if (dy < 0 && scrollOffset > 0){
            scrollOffset = 0;
            scrollDirection = -1;
        }
        scrollOffset += dy;
        // Only -1 and 1 cause animation, so any other fallback value leaves the button unchanged.
        if (scrollDirection == 0)
            scrollDirection = Encuentra24Application.launchCount;
        // Hiding needs an offset above 142 while shown; while hidden, the first upward pre-scroll
        // shows the button without any threshold.
        if (scrollOffset > 142 && fab.isShown())
            animateForDirection(fab, scrollDirection);
        else if(hidden)
            animateForDirection(fab, scrollDirection);
    }

    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                           FloatingActionButton fab, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Only an axes value equal to vertical alone is accepted here; others go to the base
        // class.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return handleStartNestedScroll(coordinatorLayout, (FloatingActionButton)child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        handleNestedPreScroll(coordinatorLayout, (FloatingActionButton)child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, (FloatingActionButton)child, target, velocityX, velocityY, consumed);
    }
}
