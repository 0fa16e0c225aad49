package com.oblera.scm.nextgenapp.presentation.addetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.oblera.scm.nextgenapp.activities.RemoteListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import cl.evveria.milkyway.ProgramMProcessRunner;

/** M4: a tap on an ad of the home list opens its detail screen, which shows the stub server's ad. */
@RunWith(ProgramMProcessRunner.class)
public class AdDetailActivityTest {

    @Test
    public void tappedAdOpensItsDetail() throws InterruptedException {
        String shown = settle(openDetail("Flat with a sea view"));
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertTrue(shown, shown.contains("Valparaiso"));
    }

    /** Taps the ad with this subject in the home list and opens the detail screen that the tap asks for. */
    public static AdDetailActivity openDetail(String subject) throws InterruptedException {
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        String list = settle(home);
        assertTrue(list, list.contains(subject));

        View row = find(home.getWindow().getDecorView(), subject);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Intent detail = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(AdDetailActivity.class.getName(), detail.getComponent().getClassName());
        return Robolectric.buildActivity(AdDetailActivity.class, detail).setup().get();
    }

    public static String settle(Activity activity) throws InterruptedException {
        return com.oblera.scm.nextgenapp.activities.KeywordSearchTest.settle(activity);
    }

    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
