/*
 * Animation listener that acts only when the animation ends. It fades in the main activity's
 * fade-in view, colours the status bar for the current tab (real estate, cars or jobs), and slides
 * the given view up from the bottom.
 */
package com.renvarix.encuentra24.activities;

import android.view.View;
import android.view.animation.Animation;

import cl.evveria.R;

import com.renvarix.encuentra24.utils.AnimationUtilsE24;

class MainAnimationEndListener implements Animation.AnimationListener {

    final Encuentra24MainActivity mainActivity;
    final View view;

    MainAnimationEndListener(Encuentra24MainActivity mainActivity, View view) {
        this.mainActivity = mainActivity;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        AnimationUtilsE24.fadeIn(mainActivity, Encuentra24MainActivity.getFadeInView(mainActivity), null);

        // With no tab state, or a state that is none of the three kinds, the status bar colour is
        // left unchanged.
        if (Encuentra24MainActivity.getCurrentTabState(mainActivity) != null) {
            if (Encuentra24MainActivity.getCurrentTabState(mainActivity).isRealEstate()) {
                Encuentra24MainActivity.setStatusBarColor(mainActivity, R.color.real_estate_status_bar);
            } else if (Encuentra24MainActivity.getCurrentTabState(mainActivity).isCars()) {
                Encuentra24MainActivity.setStatusBarColor(mainActivity, R.color.autos_status_bar);
            } else if (Encuentra24MainActivity.getCurrentTabState(mainActivity).isJobs()) {
                Encuentra24MainActivity.setStatusBarColor(mainActivity, R.color.empleos_status_bar);
            }
        }
        // Runs whatever the tab state is, after any status bar update.
        AnimationUtilsE24.showBottom(mainActivity, view, null, R.anim.slide_from_bottom_fast);
    }
}
