package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.FiltersActivity;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** M14: keyword searches saved from the home list are listed in the account screen and run again from there. */
@RunWith(ProgramMProcessRunner.class)
public class SavedSearchesActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void savedSearchIsListedAndRunsAgain() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        KeywordSearchTest.settle(home.get());
        assertTrue(M.getAccountManager().isSignedIn());

        for (String keyword : new String[] {"bike", "car"}) {
            assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_search));
            Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
            home.pause();
            FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup().get();
            KeywordSearchTest.settle(filters);
            CustomSearchView search = filters.findViewById(R.id.txt_search);
            search.setText(keyword);
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
            home.resume();
            KeywordSearchTest.settle(home.get());
            assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_save_search));
        }
        assertEquals(2, M.getAccountManager().getSavedSearchesList().size());

        // On a phone, My account lists the two one under another, each the list's full width, and each runs its
        // own search when tapped where it shows.
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(account);
        ViewGroup savedSearches = account.findViewById(R.id.saved_searches_container);
        assertEquals(2, savedSearches.getChildCount());
        assertTrue(savedSearches.getChildAt(1).getTop() >= savedSearches.getChildAt(0).getBottom());
        for (int i = 0; i < 2; i++) {
            View entry = savedSearches.getChildAt(i);
            assertEquals(savedSearches.getWidth(), entry.getWidth());
            AdInsertActivityTest.tap(entry);
            Intent run = shadowOf(account).getNextStartedActivityForResult().intent;
            assertEquals(SavedSearchesActivity.class.getName(), run.getComponent().getClassName());
            SavedSearchesActivity results = Robolectric.buildActivity(SavedSearchesActivity.class, run).setup().get();
            String shown = KeywordSearchTest.settle(results);
            boolean bike = EditAdActivityTest.find(entry, "bike, All categories, Whole country") != null;
            assertTrue(shown, shown.contains(bike ? "Mountain bike" : "Red car, one owner"));
            assertFalse(shown, shown.contains(bike ? "Red car, one owner" : "Mountain bike"));
        }
    }
}
