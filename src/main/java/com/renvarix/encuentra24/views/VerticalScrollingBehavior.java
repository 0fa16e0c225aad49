/*
 * Abstract CoordinatorLayout behavior that turns nested scroll events into vertical direction
 * signals for subclasses. Pre-scroll events track dy, and nested scroll events track unconsumed
 * dy. Each has its own offset and direction, which reset when the sign flips, and flings set the
 * pre-scroll direction from velocity. The results go to onVerticalPreScroll, onVerticalScroll and
 * onVerticalFling. Each fling also writes its direction to Encuentra24Application.launchCount,
 * which the button behaviors read while they have no direction.
 */
package com.renvarix.encuentra24.views;

import android.content.Context;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.WindowInsetsCompat;

import com.renvarix.encuentra24.Encuentra24Application;

public abstract class VerticalScrollingBehavior<V extends View> extends CoordinatorLayout.Behavior {
    private int nestedScrollOffset = 0;
    private int scrollOffset = 0;
    private int nestedScrollDirection = 0;
    /**
     * Shared by pre-scroll and fling, so a fling's direction stays in effect for later pre-scrolls
     * until the next reversal.
     */
    private int scrollDirection = 0;
    VerticalScrollingBehavior() {
    }

    VerticalScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override public WindowInsetsCompat onApplyWindowInsets(CoordinatorLayout coordinatorLayout, View child, WindowInsetsCompat insets) {
        return super.onApplyWindowInsets(coordinatorLayout, child, insets);
    }

    @Override public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Direction changes only on a sign flip against the running offset and stays 0 until the
        // first flip or fling.
        if (dy > 0 && scrollOffset < 0){
            scrollOffset = 0;
            scrollDirection = 1;
        }else if (dy < 0 && scrollOffset > 0){
            scrollOffset = 0;
            scrollDirection = -1;
        }
        scrollOffset += dy;
        onVerticalPreScroll(coordinatorLayout, child, target, dx, dy, consumed, scrollDirection);
    }

    @Override public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        // Offset 0 with dyUnconsumed 20 keeps direction 0 and gives offset 20; a following -5
        // resets to direction -1 and offset -5.
        if (dyUnconsumed > 0 && nestedScrollOffset < 0){
            nestedScrollOffset = 0;
            nestedScrollDirection = 1;
        }else if (dyUnconsumed < 0 && nestedScrollOffset > 0){
            nestedScrollOffset = 0;
            nestedScrollDirection = -1;
        }
        nestedScrollOffset += dyUnconsumed;
        // Subclasses get dyConsumed but an offset built from unconsumed distance.
        onVerticalScroll(coordinatorLayout, child, nestedScrollDirection, dyConsumed, nestedScrollOffset);
    }

    @Override public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        super.onNestedFling(coordinatorLayout, child, target, velocityX, velocityY, consumed);
        // Zero velocity counts as upward.
        scrollDirection = (velocityY > 0) ? 1 : -1;
        Encuentra24Application.launchCount = scrollDirection;
        return onVerticalFling(coordinatorLayout, child, target, velocityX, velocityY, scrollDirection);
    }

    @Override public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return super.onNestedPreFling(coordinatorLayout, child, target, velocityX, velocityY);
    }

    @Override public Parcelable onSaveInstanceState(CoordinatorLayout coordinatorLayout, View child) {
        return super.onSaveInstanceState(coordinatorLayout, child);
    }

// Custom behaviour methods

    protected abstract void onVerticalScroll(CoordinatorLayout coordinatorLayout, View child, int scrollDirection, int dyConsumed, int scrollOffset);

    protected abstract boolean onVerticalFling(CoordinatorLayout coordinatorLayout
            , View child, View target, float velocityX, float velocityY, int scrollDirection);

    protected abstract void onVerticalPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed, int scrollDirection);

    @Override public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes, int type) {
        // Accepts any axes value that includes the vertical axis, unlike the exact comparison in
        // the button behaviors.
        return ((nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0);
    }
}
