package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.add.AdAddDescriptionActivity;
import com.renvarix.encuentra24.ads.add.AdAddMainActivity;
import com.renvarix.encuentra24.model.AdField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R12: the hub's publish tab opens the category step with the tree the program loaded; a picked category opens its description step,
 * which refuses an empty required field and then passes the filled fields to the overview. */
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

        // One input a field (Make, Model, Price, Description); an empty required field keeps the step open.
        assertEquals(4, inputs(step.findViewById(R.id.ll_ad_add_fields)));
        input(step, "Make").setText("Toyota");
        input(step, "Price").setText("7900000");
        input(step, "Description").setText("Two owners, 120,000 km");
        step.findViewById(R.id.btn_ad_add_fields_next).performClick();
        assertTrue(shadowOf(step).getNextStartedActivity() == null && !step.isFinishing());
        assertTrue(input(step, "Model").getError() != null);
        input(step, "Model").setText("Yaris");
        step.findViewById(R.id.btn_ad_add_fields_next).performClick();
        assertEquals(AdAddMainActivity.class.getName(), shadowOf(step).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Yaris", ((AdField) AppPreferences.getInstance().getAddDescriptionFields().get(1)).getValue());
    }

    private static int inputs(View view) {
        int count = view instanceof EditText && view.getVisibility() == View.VISIBLE ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += inputs(((ViewGroup) view).getChildAt(i));
        return count;
    }

    /** The input of the field with this label (its title, or the hint of a plain input). */
    private static EditText input(Activity step, String label) {
        ViewGroup fields = step.findViewById(R.id.ll_ad_add_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View row = fields.getChildAt(i);
            EditText in = row instanceof EditText ? (EditText) row : row.findViewById(R.id.tv_value_selected);
            TextView title = row.findViewById(R.id.tv_label);
            if (label.equals(String.valueOf(title != null ? title.getText() : in.getHint()))) return in;
        }
        throw new AssertionError("no input " + label);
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
