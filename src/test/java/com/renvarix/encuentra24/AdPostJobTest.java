package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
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
import com.renvarix.encuentra24.ads.add.AdAddDescriptionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R12: the hub's publish tab opens the category step with the tree the program loaded; a picked category opens its description step. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdPostJobTest {

    @Test
    public void thePublishTabOpensTheCategoryStepAndAPickOpensItsDescription() throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_publish);
        Activity step = next(hub);
        assertTrue(texts(step), texts(step).contains("Vehicles") && texts(step).contains("Fishing boats"));
        tap(step, "Vehicles");
        tap(step, "Used cars");
        step = next(step);
        assertTrue(texts(step), step instanceof AdAddDescriptionActivity && texts(step).contains("Make") && texts(step).contains("Model"));
        assertEquals("autos-usados", AppPreferences.getInstance().getAddCategory().getSlug());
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

    private static String texts(Activity activity) {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(activity.getWindow().getDecorView(), shown);
        return shown.toString();
    }
}
