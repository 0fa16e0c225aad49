package com.renvarix.encuentra24;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;

import java.time.Duration;

import org.robolectric.RuntimeEnvironment;

/** The main hub that ProgramRStart opens, for the tests that go on from it. */
final class ProgramRHub {

    private ProgramRHub() {
    }

    /** Starts the program to its main hub and returns the hub. */
    static Encuentra24MainActivity startHub() throws InterruptedException {
        Encuentra24MainActivity[] hub = new Encuentra24MainActivity[1];
        ((Application) RuntimeEnvironment.getApplication()).registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) {
                if (activity instanceof Encuentra24MainActivity) hub[0] = (Encuentra24MainActivity) activity;
            }
            @Override public void onActivityStarted(Activity activity) { }
            @Override public void onActivityResumed(Activity activity) { }
            @Override public void onActivityPaused(Activity activity) { }
            @Override public void onActivityStopped(Activity activity) { }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
        ProgramRStart.show();
        return hub[0];
    }

    /** Hands a site address to the program as a device does (a VIEW intent to SplashActivity) and returns the screen it starts of the given kind. */
    static Intent linked(String address, Class<? extends Activity> screen) throws InterruptedException {
        Encuentra24MainActivity hub = ProgramRStart.hub(new Intent(Intent.ACTION_VIEW, Uri.parse(address))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent next = shadowOf(hub).getNextStartedActivity();
        while (next != null && !screen.getName().equals(next.getComponent().getClassName())) next = shadowOf(hub).getNextStartedActivity();
        if (next == null) throw new AssertionError(address + " did not open " + screen.getSimpleName());
        return next;
    }

    /** Opens the hub's profile tab (the sign-in form for a guest) and lets it settle. */
    static void profileTab(Encuentra24MainActivity hub) throws InterruptedException {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 5; i++) idle();
    }

    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    static View visible(View view, int id) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = visible(((ViewGroup) view).getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }
}
