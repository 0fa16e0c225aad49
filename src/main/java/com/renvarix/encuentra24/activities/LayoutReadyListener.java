/*
 * One-shot global layout listener: on the main activity's first layout pass of its observed view,
 * it removes itself and marks that activity's layout as ready.
 */
package com.renvarix.encuentra24.activities;

import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final Encuentra24MainActivity mainActivity;

    LayoutReadyListener(Encuentra24MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onGlobalLayout() {
        Encuentra24MainActivity.getObservedLayout(mainActivity).getViewTreeObserver().removeOnGlobalLayoutListener(this);
        Encuentra24MainActivity.setLayoutReady(mainActivity, true);
    }
}
