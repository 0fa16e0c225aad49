/*
 * Runs a keyword search from the home list through the filters screen and back, and checks that an
 * adapter given an empty result keeps one row. settle is the shared wait used by the other screen
 * tests: it lets background requests answer and returns every visible text, which serves both as
 * the value checked and as the failure message.
 */
package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.adapters.testing.AdAdapter;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Proxy;
import java.util.Collections;

import cl.evveria.milkyway.ProgramMProcessRunner;

/** From the home list the search screen takes a keyword, and the list then shows only the stub server's matching ads. */
@RunWith(ProgramMProcessRunner.class)
public class KeywordSearchTest {

    @Test
    public void keywordSearchNarrowsTheHomeList() throws InterruptedException {
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        // The home list has to show the car ad first, so that its absence later comes from the
        // search.
        String before = settle(home.get());
        assertTrue(before, before.contains("Red car, one owner"));

        // clickMenuItem returns true only when the item was handled.
        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_search));
        Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        assertEquals(FiltersActivity.class.getName(), filtersIntent.getComponent().getClassName());
        home.pause();

        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup().get();
        settle(filters);
        CustomSearchView search = filters.findViewById(R.id.txt_search);
        search.setText("bike");
        // The keyboard's search action submits on its own and finishes filters at once; no button
        // is pressed.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(filters.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(filters).getResultCode());

        // The result is handed back by hand, with the intent home used to start filters.
        shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        home.resume();
        String after = settle(home.get());
        assertTrue(after, after.contains("Mountain bike"));
        assertFalse(after, after.contains("Red car, one owner"));
    }

    /** A search with no results leaves the new listing's list with its banner row alone. */
    @Test
    public void searchWithoutResultsEmptiesTheNewListing() {
        // The adapter's manager is a dynamic proxy whose every method returns null, and the item
        // listener does nothing, so only the adapter's own logic runs.
        AdAdapter adapter = new AdAdapter((AdAdapter.AdapterManager) Proxy.newProxyInstance(AdAdapter.class.getClassLoader(),
                new Class<?>[] {AdAdapter.AdapterManager.class}, (proxy, method, args) -> null), item -> { });
        adapter.addItemsFromAdDetailsApiModels(Collections.emptyList(), RuntimeEnvironment.getApplication());
        assertEquals(1, adapter.getItemCount());
    }

    /** Lets the requests to the stub server answer (on their own threads, then on the main looper); returns the visible texts. */
    public static String settle(Activity activity) throws InterruptedException {
        // Thirty rounds of a 100 ms sleep, about three seconds in all, each followed by running
        // the main looper's queued tasks, so that responses arriving from background threads get
        // their main-thread callbacks. A request that takes longer is not waited for.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
        }
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * A view that is not VISIBLE is skipped along with its whole subtree; otherwise each TextView
     * adds its text and a newline, in depth-first order.
     */
    private static void texts(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }
}
