package com.renvarix.encuentra24;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts program R as the device would: its application, then the launcher screen SplashActivity,
 * whose start sequence (country, feature flags, silent re-login of a stored account, session token)
 * runs against the stub server until it opens the main hub Encuentra24MainActivity; prints the
 * visible texts of the hub's view tree.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ProgramRStart {

    @Test
    public void start() throws Exception {
        System.out.println("Encuentra24MainActivity shows:\n" + show());
    }

    /** Launches SplashActivity, follows it to the main hub, lets the hub's requests finish and returns its texts. */
    public static String show() throws InterruptedException {
        StringBuilder out = new StringBuilder();
        texts(hub().getWindow().getDecorView(), out);
        return out.toString();
    }

    /** Launches SplashActivity, follows it to the main hub and lets the hub's requests finish. */
    public static Encuentra24MainActivity hub() throws InterruptedException {
        return hub(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
    }

    /** Launches SplashActivity with the given intent (the launcher's, or a link's), and goes on to the main hub. */
    public static Encuentra24MainActivity hub(Intent launcher) throws InterruptedException {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        SplashActivity splash = controller.get();
        Intent next = null;
        for (int i = 0; i < 150 && (next == null || !Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName())); i++) {
            idle(); // requests answer on their own threads, then post to the main looper; the hub opens 1.5 s later
            next = shadowOf(splash).getNextStartedActivity();
        }
        if (next == null) {
            StringBuilder shown = new StringBuilder();
            texts(splash.getWindow().getDecorView(), shown);
            if (ShadowDialog.getLatestDialog() != null) texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            throw new AssertionError("SplashActivity did not open the main hub; it shows:\n" + shown);
        }
        if (splash.isFinishing()) controller.pause().stop().destroy(); // as the device ends a finished screen
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, next).setup().get();
        settle();
        return hub;
    }

    /** Lets requests answer and the main looper run their results (3 s). */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 30; i++) idle();
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the view's screen to it and taps the middle of the place where it shows. */
    public static View tap(View view) {
        Rect place = place(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** Scrolls the view's screen to it; where it shows there, which must be more than nothing. */
    public static Rect place(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect place = new Rect();
        assertTrue(place.toString(), view.isShown() && view.getGlobalVisibleRect(place) && place.width() > 0 && place.height() > 0);
        return place;
    }

    public static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
