package com.oblera.scm.nextgenapp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.SignInActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M12: the sign-in form signs in with the stub server's account, and not with a wrong password. */
@RunWith(ProgramMProcessRunner.class)
public class SignInOrRegisterFragmentTest {

    @Test
    public void signInFormSignsInOnlyWithTheRightPassword() throws InterruptedException {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        KeywordSearchTest.settle(screen);
        ((TextView) screen.findViewById(R.id.email)).setText("ana@example.com");
        ((TextView) screen.findViewById(R.id.password)).setText("wrong-one");
        screen.findViewById(R.id.submit_button).performClick();
        KeywordSearchTest.settle(screen);
        assertFalse(M.getAccountManager().isSignedIn());

        ((TextView) screen.findViewById(R.id.password)).setText("secret12");
        screen.findViewById(R.id.submit_button).performClick();
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());
        assertEquals("Ana Perez", M.getAccountManager().getAccount().name);
    }
}
