/*
 * Builds the sign-in screen with Robolectric, types into its email and password fields and
 * submits, settling after each step and reading the sign-in state from the account manager. A
 * wrong password must leave the user signed out; the right one, typed into the same screen, must
 * sign in and set the account's name. A fresh screen then opens the forgotten-password dialog,
 * reached as a child fragment of the sign-in form inside the screen's fragment container.
 * Submitting an address there must turn the dialog's action button into its close label.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ForgotPasswordDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The sign-in form signs in with the stub server's account, and not with a wrong password; its forgotten-password
 * form sends.
 */
@RunWith(ProgramMProcessRunner.class)
public class SignInOrRegisterFragmentTest {

    @Test
    public void signInFormSignsInOnlyWithTheRightPassword() throws InterruptedException {
        SignInActivity screen = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        // Settling before typing lets the form's fragment attach, so the field lookups find its
        // views.
        KeywordSearchTest.settle(screen);
        ((TextView) screen.findViewById(R.id.email)).setText("ana@example.com");
        ((TextView) screen.findViewById(R.id.password)).setText("wrong-one");
        screen.findViewById(R.id.submit_button).performClick();
        KeywordSearchTest.settle(screen);
        // The right password is then typed into the same screen, so a failed attempt must not
        // block a retry.
        assertFalse(M.getAccountManager().isSignedIn());

        ((TextView) screen.findViewById(R.id.password)).setText("secret12");
        screen.findViewById(R.id.submit_button).performClick();
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());
        assertEquals("Ana Perez", M.getAccountManager().getAccount().name);

        // The forgotten-password form sends the e-mail and says so.
        screen = Robolectric.buildActivity(SignInActivity.class,
                SignInActivity.newIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        KeywordSearchTest.settle(screen);
        screen.findViewById(R.id.forgotten_password).performClick();
        KeywordSearchTest.settle(screen);
        // If no SignInOrRegisterFragment is among the container's children, help stays null and
        // the requireView call below throws, failing the test.
        ForgotPasswordDialogFragment help = null;
        Fragment container = screen.getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        for (Fragment form : container.getChildFragmentManager().getFragments()) {
            if (form instanceof SignInOrRegisterFragment) {
                // The dialog is taken as the form's first child fragment, so it must be the only
                // one, or the first one, the form holds.
                help = (ForgotPasswordDialogFragment) form.getChildFragmentManager().getFragments().get(0);
            }
        }
        ((TextView) help.requireView().findViewById(R.id.confirm_email)).setText("ana@example.com");
        help.requireView().findViewById(R.id.action_button).performClick();
        KeywordSearchTest.settle(screen);
        // The action button's label switching to the close string is how the test sees that the
        // request was sent.
        assertEquals(screen.getString(R.string.dialog_forgot_password_close),
                ((TextView) help.requireView().findViewById(R.id.action_button)).getText().toString());
    }
}
