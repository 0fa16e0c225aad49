package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.QuestionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * M13: a signed-in user saves an ad from its detail screen, and the saved-ads screen then lists it; my account counts
 * the saved ads, one less after one is removed in the saved ads that it opens (tapped where it shows on a 393x851 dp
 * phone) and the user comes back.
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

        // My account, from the home's drawer, counts the saved ad; its Saved ads row opens them, and back from there
        // after the ad is removed it counts none.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, AccountActivityTest.fromDrawer(home, R.id.menu_account)).setup().get();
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
    }
}
