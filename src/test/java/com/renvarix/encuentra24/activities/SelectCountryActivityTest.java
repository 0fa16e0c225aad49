/*
 * Builds the country screen and reads the name of each row the list has created, finding Panama
 * among them. It clicks Panama, then checks the stored country id, a feature flag and a category
 * from the new tree, and that the screen finishes with its result code.
 */
package com.renvarix.encuentra24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The country screen lists the server's countries (but Chile); a pick stores the country, its features and its category tree. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class SelectCountryActivityTest {

    @Test
    public void pickingACountryStoresItAndItsFeatures() throws Exception {
        SelectCountryActivity screen = Robolectric.buildActivity(SelectCountryActivity.class).setup().get();
        ProgramRStart.settle();
        RecyclerView list = screen.findViewById(R.id.listview_select_country);
        View panama = null;
        StringBuilder names = new StringBuilder();
        // Only rows the RecyclerView has already created are scanned, not every item of its
        // adapter.
        for (int i = 0; i < list.getChildCount(); i++) {
            String name = ((TextView) list.getChildAt(i).findViewById(R.id.tv_country_name)).getText().toString();
            names.append(name).append('\n');
            if (name.equals("Panama")) panama = list.getChildAt(i);
        }
        assertTrue(names.toString(), panama != null && !names.toString().contains("Chile")); // Chile is never listed

        panama.performClick();
        ProgramRStart.settle();

        assertEquals(Long.valueOf(934), AppPreferences.getInstance().getCountryId());
        // The default of true means the check passes only if false was actually stored.
        assertFalse(AppPreferences.getInstance().getBoolean("KEY_FEATURE_CHAT_ENABLED", true)); // Panama's features have no chat
        // The count is compared as the string "1", which is how getCountAds returns it.
        assertEquals("1", Encuentra24Application.getInstanceOrNull().findCategoryBySlug("botes-pesca").getCountAds()); // Panama's category tree
        assertTrue(screen.isFinishing());
        // 1 is Activity.RESULT_FIRST_USER, neither RESULT_OK (-1) nor RESULT_CANCELED (0).
        assertEquals(1, shadowOf(screen).getResultCode()); // no country was stored when it opened
    }
}
