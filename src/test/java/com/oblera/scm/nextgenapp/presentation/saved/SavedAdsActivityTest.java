package com.oblera.scm.nextgenapp.presentation.saved;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.favorite.Favorites;
import com.oblera.scm.nextgenapp.presentation.saved.ads.SavedAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** M13: a signed-in user saves an ad from its detail screen, and the saved-ads screen then lists it. */
@RunWith(ProgramMProcessRunner.class)
public class SavedAdsActivityTest {

    @Test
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
    }
}
