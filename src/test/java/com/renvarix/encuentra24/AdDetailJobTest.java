package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R8: a tap on an ad of the hub's list opens its detail screen with the ad's title, price and description. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdDetailJobTest {

    @Test
    public void tappingAnAdOfTheHubShowsItsDetail() throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) resumed(Encuentra24MainActivity.class);

        tap(hub.getWindow().getDecorView(), "Toyota Corolla");
        Intent detail = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdDetailListActivity.class.getName(), detail.getComponent().getClassName());

        AdDetailListActivity screen = Robolectric.buildActivity(AdDetailListActivity.class, detail).setup().get();
        for (int i = 0; i < 10; i++) idle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(screen.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Toyota Corolla"));
        assertTrue(shown.toString(), shown.toString().contains("8500000"));
        assertTrue(shown.toString(), shown.toString().contains("One owner, 90,000 km"));
    }

    static Activity resumed(Class<? extends Activity> type) {
        for (Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (type.isInstance(activity)) return activity;
        }
        throw new AssertionError(type.getSimpleName() + " is not resumed");
    }

    /** Clicks the nearest clickable view holding the given text. */
    static void tap(View root, String text) {
        View found = find(root, text);
        assertNotNull("no view shows " + text, found);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
