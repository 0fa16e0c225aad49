package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivityTest;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivityTest;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * A signed-in user saves an ad from its detail screen, and the saved-ads screen then lists it; my account counts
 * the saved ads, one less after one is removed in the saved ads that it opens (tapped where it shows on a 393x851 dp
 * phone) and the user comes back; a saved ad its seller deleted shows there as removed, and is removed from the list.
 */
@RunWith(ProgramMProcessRunner.class)
public class SavedAdsActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void adSavedFromItsDetailIsListed() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        AdDetailActivity detail = AdDetailActivityTest.openDetail("Flat with a sea view");
        KeywordSearchTest.settle(detail);
        assertTrue(M.getAccountManager().isSignedIn());

        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_save_ad));
        KeywordSearchTest.settle(detail);
        assertTrue(Favorites.isFavoriteAd("2"));

        SavedAdsActivity saved = Robolectric.buildActivity(SavedAdsActivity.class).setup().get();
        String shown = KeywordSearchTest.settle(saved);
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertTrue(shown, !shown.contains("Mountain bike"));
        assertEquals(View.GONE, EditAdActivityTest.row(saved, "Flat with a sea view").findViewById(R.id.removed_badge).getVisibility());

        // My account, from the home's drawer, counts the saved ad; its Saved ads row opens them, and back from there
        // after the ad is removed it counts none.
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, AccountActivityTest.fromDrawer(home.get(), R.id.menu_account)).setup().get();
        KeywordSearchTest.settle(account);
        assertNotNull(EditAdActivityTest.find(account.findViewById(R.id.saved_ads), "1"));
        AdInsertActivityTest.tap(account, R.id.saved_ads);
        ShadowActivity.IntentForResult opened = shadowOf(account).getNextStartedActivityForResult();
        saved = Robolectric.buildActivity(SavedAdsActivity.class, opened.intent).setup().get();
        KeywordSearchTest.settle(saved);
        EditAdActivityTest.row(saved, "Flat with a sea view").findViewById(R.id.delete_ad).performClick();
        KeywordSearchTest.settle(saved);
        for (Fragment dialog : saved.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof QuestionDialog) dialog.getView().findViewById(R.id.yes).performClick();
        }
        shown = KeywordSearchTest.settle(saved);
        assertFalse(shown, shown.contains("Flat with a sea view"));
        saved.onBackPressed();
        shadowOf(account).receiveResult(opened.intent, shadowOf(saved).getResultCode(), shadowOf(saved).getResultIntent());
        KeywordSearchTest.settle(account);
        assertNotNull(EditAdActivityTest.find(account.findViewById(R.id.saved_ads), "0"));

        // An ad saved and then deleted by its seller in My ads shows in Saved ads with the removed badge, and is
        // removed from there.
        home.pause().stop();
        detail = AdDetailActivityTest.openDetail("Red car, one owner");
        KeywordSearchTest.settle(detail);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_save_ad));
        KeywordSearchTest.settle(detail);
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(detail)).setup().get();
        KeywordSearchTest.settle(myAds);
        MyAdsActivityTest.delete(myAds, "Red car, one owner");
        KeywordSearchTest.settle(myAds);
        saved = Robolectric.buildActivity(SavedAdsActivity.class).setup().get();
        shown = KeywordSearchTest.settle(saved);
        assertFalse(shown, shown.contains("Red car, one owner"));
        View removed = EditAdActivityTest.row(saved, saved.getString(R.string.dialog_title_ad_successfully_deleted));
        AdInsertActivityTest.place(removed.findViewById(R.id.removed_badge));
        AdInsertActivityTest.tap(removed.findViewById(R.id.delete_ad));
        for (Fragment dialog : saved.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof QuestionDialog) dialog.getView().findViewById(R.id.yes).performClick();
        }
        shown = KeywordSearchTest.settle(saved);
        assertFalse(shown, shown.contains(saved.getString(R.string.dialog_title_ad_successfully_deleted)));
        assertFalse(Favorites.isFavoriteAd("1"));
    }

    /** A saved ad checked by its full id, as the server names it, shows as saved. */
    @Test
    public void savedAdCheckedByItsFullIdIsSaved() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        AdDetailActivity detail = AdDetailActivityTest.openDetail("Flat with a sea view");
        KeywordSearchTest.settle(detail);
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_save_ad));
        KeywordSearchTest.settle(detail);
        assertTrue(Favorites.isFavoriteAd("/ads/2"));
    }

    /** A saved ad whose page of the saved ads is not loaded yet is removed from the saved ads from its detail. */
    @Test
    public void savedAdNotLoadedYetIsRemovedFromItsDetail() throws InterruptedException {
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        AdDetailActivity detail = AdDetailActivityTest.openDetail("Flat with a sea view");
        KeywordSearchTest.settle(detail);
        // The saved ids as a sync adopts them from the server: their ads are loaded only when Saved ads shows them.
        M.getAccountManager().getSavedAdsManager().setIdList(new ArrayList<>(Arrays.asList("1", "2")));
        assertTrue(shadowOf(detail).clickMenuItem(R.id.action_unsave_ad));
        KeywordSearchTest.settle(detail);
        for (Fragment dialog : detail.getSupportFragmentManager().getFragments()) {
            if (dialog instanceof QuestionDialog) dialog.getView().findViewById(R.id.yes).performClick();
        }
        KeywordSearchTest.settle(detail);
        assertFalse(Favorites.isFavoriteAd("2"));
        assertTrue(Favorites.isFavoriteAd("1"));
    }
}
