package com.oblera.scm.nextgenapp.presentation.myaccount;

import static org.junit.Assert.assertTrue;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M11: a signed-in user's account screen shows the account that the server holds. */
@RunWith(ProgramMProcessRunner.class)
public class AccountActivityTest {

    @Test
    public void accountScreenShowsTheSignedInAccount() throws InterruptedException {
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());

        screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Ana Perez"));
    }
}
