package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.FiltersActivity;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** M14: a keyword search saved from the home list is listed in the account screen and runs again from there. */
@RunWith(ProgramMProcessRunner.class)
public class SavedSearchesActivityTest {

    @Test
    public void savedSearchIsListedAndRunsAgain() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        KeywordSearchTest.settle(home.get());
        assertTrue(M.getAccountManager().isSignedIn());

        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_search));
        Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        home.pause();
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup().get();
        KeywordSearchTest.settle(filters);
        CustomSearchView search = filters.findViewById(R.id.txt_search);
        search.setText("bike");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters).getResultIntent());
        home.resume();
        KeywordSearchTest.settle(home.get());

        assertTrue(shadowOf(home.get()).clickMenuItem(R.id.action_save_search));
        assertEquals(1, M.getAccountManager().getSavedSearchesList().size());

        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(account);
        ViewGroup savedSearches = account.findViewById(R.id.saved_searches_container);
        assertEquals(1, savedSearches.getChildCount());
        savedSearches.getChildAt(0).performClick();
        Intent run = shadowOf(account).getNextStartedActivityForResult().intent;
        assertEquals(SavedSearchesActivity.class.getName(), run.getComponent().getClassName());

        SavedSearchesActivity results = Robolectric.buildActivity(SavedSearchesActivity.class, run).setup().get();
        String shown = KeywordSearchTest.settle(results);
        assertTrue(shown, shown.contains("Mountain bike"));
        assertFalse(shown, shown.contains("Red car, one owner"));
    }
}
