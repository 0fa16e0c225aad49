package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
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
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivityTest;
import com.oblera.scm.nextgenapp.presentation.saved.searches.SavedSearchesActivity;
import com.oblera.scm.nextgenapp.ui.views.CustomSearchView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * Keyword searches saved from the home list are listed in the account screen and run again from there. The
 * program's next start, a new process with the data the one before kept, is signed in with them.
 */
@RunWith(ProgramMProcessRunner.OneSite.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SavedSearchesActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp", shadows = ProgramMProcessRunner.KeptData.class)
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

    /**
     * The start after savedSearchIsListedAndRunsAgain, with its data kept, is signed in: My account, opened from the
     * drawer, shows the account and its two saved searches, and a search for "bike" reads as saved. Signed out from the
     * account's edit screen, the stored account is gone, so the start after is signed out.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp", shadows = ProgramMProcessRunner.KeptData.class)
    public void savedSearchesStayAtTheNextStart() throws InterruptedException {
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        KeywordSearchTest.settle(home.get());
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AccountActivityTest.fromDrawer(home.get(), R.id.menu_account)).setup().get();
        String shown = KeywordSearchTest.settle(account);
        assertTrue(shown, shown.contains("Ana Perez"));
        assertEquals(2, ((ViewGroup) account.findViewById(R.id.saved_searches_container)).getChildCount());
        search(home, "bike");
        assertNotNull(overflowItem(home.get(), "Remove saved search"));
        home.get().getToolbar().hideOverflowMenu();

        assertTrue(shadowOf(account).clickMenuItem(R.id.edit));
        EditAccountActivity edit = Robolectric.buildActivity(EditAccountActivity.class,
                shadowOf(account).getNextStartedActivityForResult().intent).setup().get();
        KeywordSearchTest.settle(edit);
        touch(edit.findViewById(R.id.update_account_logout));
        touch(AdDetailActivityTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Yes"));
        assertFalse(M.getAccountManager().isSignedIn());
        assertFalse(Arrays.asList(edit.fileList()).contains("persist_ACCOUNT_FILE"));
    }

    /**
     * A search in a category (Real estate > Flats), and one with a keyword besides, once saved, make the home's
     * save item read "Remove saved search"; touched, it removes the search from My account's saved searches and reads
     * "Save search" again. A search in another category still reads "Save search".
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void searchInACategoryIsSeenAsSaved() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        KeywordSearchTest.settle(home.get());

        search(home, "", "Real estate", "Flats");
        touch(overflowItem(home.get(), "Save search"));
        assertNotNull(overflowItem(home.get(), "Remove saved search"));
        home.get().getToolbar().hideOverflowMenu();

        search(home, "sea"); // the category stays
        touch(overflowItem(home.get(), "Save search"));
        touch(overflowItem(home.get(), "Remove saved search"));
        assertNotNull(overflowItem(home.get(), "Save search"));
        home.get().getToolbar().hideOverflowMenu();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(account);
        ViewGroup savedSearches = account.findViewById(R.id.saved_searches_container);
        assertEquals(1, savedSearches.getChildCount()); // the search in Flats without the keyword
        assertNotNull(EditAdActivityTest.find(savedSearches, "Flats, Whole country"));

        search(home, "", "Vehicles", "Cars");
        assertNotNull(overflowItem(home.get(), "Save search"));
    }

    /** From the home's search button, picks these category rows (if any), types the keyword and taps Search. */
    private static void search(ActivityController<RemoteListActivity> home, String keyword, String... category)
            throws InterruptedException {
        AdInsertActivityTest.tap(home.get(), R.id.action_search);
        Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        home.pause();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup();
        if (category.length > 0) {
            AdInsertActivityTest.tap(filters.get(), R.id.filters_categories);
            Intent pickerIntent = shadowOf(filters.get()).getNextStartedActivityForResult().intent;
            filters.pause();
            SelectionListActivity picker = Robolectric.buildActivity(SelectionListActivity.class, pickerIntent).setup().get();
            for (String label : category) {
                AdInsertActivityTest.tap(AdDetailActivityTest.find(picker.getWindow().getDecorView(), label));
            }
            shadowOf(filters.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            filters.resume();
        }
        ((CustomSearchView) filters.get().findViewById(R.id.txt_search)).setText(keyword);
        AdInsertActivityTest.tap(filters.get(), R.id.search_fab);
        shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters.get()).getResultIntent());
        home.resume();
        KeywordSearchTest.settle(home.get());
    }

    /** Taps the view where it shows and lets a list's row act on the tap, as it does after a moment. */
    private static void touch(View view) {
        AdInsertActivityTest.tap(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Taps the home toolbar's overflow button where it shows and gives the row of its menu with this title, or null. */
    private static View overflowItem(RemoteListActivity home, String title) {
        ArrayList<View> more = new ArrayList<>();
        String description = home.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description);
        home.getToolbar().findViewsWithText(more, description, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        AdInsertActivityTest.tap(more.get(0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the menu's list takes a tap once it has shown it
        View item = null;
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews()) {
            if (item == null && window != home.getWindow().getDecorView()) item = AdDetailActivityTest.find(window, title);
        }
        return item;
    }
}
