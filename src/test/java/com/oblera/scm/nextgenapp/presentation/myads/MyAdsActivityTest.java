package com.oblera.scm.nextgenapp.presentation.myads;

import static org.junit.Assert.assertTrue;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M10: a signed-in user's ads screen lists the ads that the account published. */
@RunWith(ProgramMProcessRunner.class)
public class MyAdsActivityTest {

    @Test
    public void myAdsListsTheAccountsAds() throws InterruptedException {
        MyAdsActivity screen = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());

        screen = Robolectric.buildActivity(MyAdsActivity.class,
                MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Red car, one owner"));
    }
}
