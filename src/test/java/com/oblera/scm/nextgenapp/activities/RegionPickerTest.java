/*
 * Opens the filters screen from the home list, picks a region in the selection list, and hands
 * each result back by hand with receiveResult, pausing and resuming the controllers as the screens
 * change. The picker's text, returned by settle, has to list the regions the stub server sent
 * before one is picked. Once the filters screen submits, the home list has to show only ads from
 * the picked region. clickRow here is this class's own variant that clicks the clickable ancestor
 * of a matching label.
 */
package com.oblera.scm.nextgenapp.activities;

import static com.oblera.scm.nextgenapp.activities.KeywordSearchTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import cl.evveria.milkyway.ProgramMProcessRunner;

/** The filters screen's region picker lists the stub server's regions, and the picked one narrows the home list. */
@RunWith(ProgramMProcessRunner.class)
public class RegionPickerTest {

    @Test
    public void pickedRegionNarrowsTheHomeList() throws InterruptedException {
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        settle(home.get());
        shadowOf(home.get()).clickMenuItem(R.id.action_search);
        Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        home.pause();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup();
        settle(filters.get());

        // The button is clicked directly with performClick, so no layout position is needed.
        filters.get().findViewById(R.id.filters_regions).performClick();
        Intent pickerIntent = shadowOf(filters.get()).getNextStartedActivityForResult().intent;
        assertEquals(SelectionListActivity.class.getName(), pickerIntent.getComponent().getClassName());
        filters.pause();
        SelectionListActivity picker = Robolectric.buildActivity(SelectionListActivity.class, pickerIntent).setup().get();
        String regions = settle(picker);
        assertTrue(regions, regions.contains("Metropolitana"));
        // The first click picks the region and opens its communes in the same picker; the second,
        // on the same label, takes the whole region and finishes the picker.
        assertTrue(clickRow(picker.getWindow().getDecorView(), "Valparaiso"));
        settle(picker); // the region's communes, under the whole region
        assertTrue(clickRow(picker.getWindow().getDecorView(), "Valparaiso"));
        assertTrue(picker.isFinishing());

        // The picker's result reaches filters as if the picker had returned to it.
        shadowOf(filters.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        filters.resume();
        // The search button finishes filters with the region in its result.
        filters.get().findViewById(R.id.search_fab).performClick();
        assertTrue(filters.get().isFinishing());

        shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters.get()).getResultIntent());
        home.resume();
        String after = settle(home.get());
        // The flat is in the picked region and the bike is not, so the home list keeps only the
        // flat.
        assertTrue(after, after.contains("Flat with a sea view"));
        assertFalse(after, after.contains("Mountain bike"));
    }

    /** Clicks the row that shows the label, as a finger on it would. */
    private static boolean clickRow(View view, String label) {
        // On an exact label match, it climbs from the TextView through its parents to the first
        // view with a click listener and returns performClick's result. A match with no clickable
        // ancestor falls through and gives false. Other views are searched depth-first, and the
        // first successful click stops the search.
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
