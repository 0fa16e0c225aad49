/*
 * Hides a CardView child of a CoordinatorLayout when nested content scrolls down and shows it
 * again when the scroll turns up, using scale animations loaded from resources. The overridden
 * callbacks cast the child to CardView and forward to the public handle methods. Those methods
 * update the shared direction, offset and hidden fields and call animateForDirection, which picks
 * show or hide. While no direction is known, it is taken from Encuentra24Application.launchCount,
 * which VerticalScrollingBehavior sets on each fling. setHidden lets callers force a state and
 * attach an animation listener.
 */
package com.renvarix.encuentra24.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;

public class MapButtonBehavior extends CoordinatorLayout.Behavior {
    private final Context context;
    /**
     * Records the last state requested through this behavior; show and hide separately check the
     * view's real visibility before animating.
     */
    private boolean hidden = false;
    /**
     * Vertical pre-scroll distance summed since the last reversal: positive while scrolling down,
     * negative while scrolling up.
     */
    private int scrollOffset;
    /**
     * 1 for down, -1 for up, 0 until the first reversal or fling.
     */
    private int scrollDirection = 0;

    /**
     * CoordinatorLayout calls this two-argument constructor when the behavior is declared in
     * layout XML.
     */
    public MapButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MapButtonBehavior(Context context) {
        this.context = context;
    }

    /**
     * Throws IllegalArgumentException for a view outside a CoordinatorLayout; the cast throws
     * ClassCastException for another Behavior type and returns null when none is set.
     */
    public static MapButtonBehavior getBehavior(View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if ((params instanceof CoordinatorLayout.LayoutParams) == false) {
            throw new IllegalArgumentException(
                    "The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams)params).getBehavior();
        return (MapButtonBehavior)behavior;
    }

    /**
     * Only -1 while hidden shows and only 1 while visible hides; 0, any other value, or a repeat
     * in the same direction changes nothing.
     */
    private void animateForDirection(CardView fab, int scrollDirection){
        if (scrollDirection == -1 && hidden){
            hidden = false;
            show(fab, null);
        }else if (scrollDirection == 1 && !hidden){
            hidden = true;
            hide(fab, null);
        }
    }

    private void hide (View fab, Animation.AnimationListener animationListener){
        if (fab.getVisibility() != View.INVISIBLE && fab.getVisibility() != View.GONE) {
            Animation animHide = AnimationUtils.loadAnimation(context, R.anim.scale_down);
            if (animationListener != null)
                animHide.setAnimationListener(animationListener);
            fab.startAnimation(animHide);
            // Visibility changes right after the animation starts, so later checks already see the
            // new state.
            fab.setVisibility(View.INVISIBLE);
        }
    }

    private void show(View fab, Animation.AnimationListener animationListener) {
        // Any state other than VISIBLE, including GONE, gets the scale-up animation.
        if (fab.getVisibility() != View.VISIBLE) {
            Animation animShow = AnimationUtils.loadAnimation(context, R.anim.scale_up);
            if (animationListener != null)
                animShow.setAnimationListener(animationListener);
            fab.startAnimation(animShow);
            fab.setVisibility(View.VISIBLE);
        }
    }

    public void setHidden (View fab, boolean hidden, Animation.AnimationListener animationListener){
        this.hidden = hidden;
        if (this.hidden)
            hide(fab, animationListener);
        else
            show (fab, animationListener);
    }

    public boolean handleNestedFling(CoordinatorLayout coordinatorLayout,
                                     CardView fab, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, fab, target, velocityX, velocityY, consumed);
        // Zero velocity counts as upward; returning true reports the fling as consumed.
        scrollDirection = (velocityY > 0) ? 1 : -1;
        animateForDirection(fab, scrollDirection);
        return true;
    }

    public void handleNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                      CardView fab, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, fab, target, dx, dy, consumed, type);
        // A reversal resets the offset so the threshold counts from the turning point: offset -30
        // then dy 10 gives direction 1 and offset 10.
        if (dy > 0 && scrollOffset < 0){
            scrollOffset = 0;
            scrollDirection = 1;
        }else if (dy < 0 && scrollOffset > 0){
            scrollOffset = 0;
            scrollDirection = -1;
        }
        scrollOffset += dy;
        if (scrollDirection == 0)
            scrollDirection = Encuentra24Application.launchCount;
        // Hiding needs an offset above 142 while shown; once hidden, each pre-scroll reaches
        // animateForDirection, so hidden with offset 300, dy -5 resets to -5, direction -1, and
        // the card reappears at once.
        if (scrollOffset > 142 && fab.isShown())
            animateForDirection(fab, scrollDirection);
        else if(hidden)
            animateForDirection(fab, scrollDirection);
    }

    public boolean handleStartNestedScroll(CoordinatorLayout coordinatorLayout,
                                           CardView fab, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Exact equality accepts only a purely vertical axes value; anything else goes to the base
        // class.
        return nestedScrollAxes == View.SCROLL_AXIS_VERTICAL
                || super.onStartNestedScroll(coordinatorLayout, fab, directTargetChild, target, nestedScrollAxes, type);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int axes, int type) {
        return handleStartNestedScroll(coordinatorLayout, (CardView)child, directTargetChild, target, axes, type);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        handleNestedPreScroll(coordinatorLayout, (CardView)child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return handleNestedFling(coordinatorLayout, (CardView)child, target, velocityX, velocityY, consumed);
    }
}
