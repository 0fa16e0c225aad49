/*
 * Runs the home list activity through Robolectric and reads the texts of its open drawer through a
 * settle call, checking that the drawer offers sign-in and not the account. It then follows the
 * drawer's sign-in button to the sign-in screen, signs in there, brings the home back and checks
 * that the drawer shows the account. Finally it signs out through the account manager and reads
 * the drawer again. The home's controller is paused and stopped while sign-in runs, then
 * restarted, as if the user came back to it.
 */
package com.oblera.scm.nextgenapp.ui.fragments;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SignInActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** The home's drawer offers sign-in to a signed-out user and shows a signed-in user's account instead. */
@RunWith(ProgramMProcessRunner.class)
public class NavigationFragmentTest {

    @Test
    public void drawerShowsSignInOrTheAccount() throws InterruptedException {
        // setup() takes the activity through create, start and resume, so the drawer and its
        // fragment exist before they are read.
        ActivityController<RemoteListActivity> opened = Robolectric.buildActivity(RemoteListActivity.class).setup();
        RemoteListActivity home = opened.get();
        String shown = drawer(home);
        assertTrue(shown, shown.contains("Sign in") && !shown.contains("ana@example.com"));

        // The drawer's Sign in opens the sign-in screen; signed in there, the drawer shows the account.
        home.findViewById(R.id.user_section_login_button).performClick();
        // The intent queued by the click is replayed to build the sign-in screen, so that screen
        // gets whatever extras the drawer put on it.
        Intent asked = shadowOf(home).getNextStartedActivity();
        // Stopping the home here and restarting it after sign-in lets it react to the new sign-in
        // state as it would on returning from another screen.
        opened.pause().stop();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, asked).setup().get();
        ((TextView) signIn.findViewById(R.id.email)).setText("ana@example.com");
        ((TextView) signIn.findViewById(R.id.password)).setText("secret12");
        signIn.findViewById(R.id.submit_button).performClick();
        KeywordSearchTest.settle(signIn);
        opened.restart().start().resume();
        shown = drawer(home);
        assertTrue(shown, shown.contains("ana@example.com") && shown.contains("Ana Perez") && !shown.contains("Sign in"));

        // No screen is rebuilt after sign-out, so the drawer must update from the sign-out alone.
        M.getAccountManager().signOut();
        shown = drawer(home);
        assertTrue(shown, shown.contains("Sign in") && !shown.contains("ana@example.com"));
    }

    /** The texts shown with the home's drawer open. */
    private static String drawer(RemoteListActivity home) throws InterruptedException {
        ((DrawerLayout) home.findViewById(R.id.drawer_layout)).openDrawer(home.findViewById(R.id.left_drawer_fragment), false);
        // Opening without animation still leaves posted work; idling the main looper for a second
        // runs it before the texts are collected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return KeywordSearchTest.settle(home);
    }
}
