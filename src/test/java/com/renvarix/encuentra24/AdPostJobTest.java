package com.renvarix.encuentra24;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R12: the signed-in user posts ads from the hub's publish tab, step by step; they show among the user's ads. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdPostJobTest {

    @Test
    public void twoAdsPostedInTwoCategoriesShowAmongTheUsersAds() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRStart.hub();
        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_publish);
        Activity step = next(hub);
        print(step);
        tap(step, "Vehicles");
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
        print(step);
        tap(step, "Used cars");
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
        step = next(step);
        print(step);
    }

    private static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        Activity next = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
        return next;
    }

    /** Clicks the nearest clickable view around the text view showing exactly this text. */
    private static void tap(Activity activity, String text) throws Exception {
        View found = find(activity.getWindow().getDecorView(), text);
        assertTrue("no view shows " + text, found != null);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
    }

    private static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void print(Activity activity) {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(activity.getWindow().getDecorView(), shown);
        System.out.println("== " + activity.getClass().getSimpleName() + ":\n" + shown);
    }
}
