package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.bridge.AppPreferences;
import app.ui.ProfileFragment;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * From the hub's profile tab a new user registers (POST user; an empty name is refused first)
 * and ends signed in on the hub with the new account (the session POST user opens, GET user/jwt): the
 * profile shows. The user logs out from the settings screen of the profile (POST user/logout) and signs
 * in again by the phone registered (POST user/login). The profile shows the day of registration as the
 * member-since date; recovery by the phone mails the reset link to the account's e-mail (the stub server's log).
 * A second account, registered by its phone alone, also logs out and signs in again by its phone.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class RegisterTest {

    @Test
    public void twoNewUsersRegisterLogOutAndSignInByPhone() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);

        ((EditText) hub.findViewById(R.id.edittext_registry_email)).setText("marta@example.com");
        ((EditText) hub.findViewById(R.id.edittext_registry_password)).setText("pass123");
        ((EditText) hub.findViewById(R.id.edittext_registry_phone)).setText("912345678");
        register(hub); // no name yet
        assertNull(LoginUtils.getInstance().getCurrentUser());

        ((EditText) hub.findViewById(R.id.edittext_registry_username)).setText("Marta");
        register(hub);
        assertEquals("marta@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());
        assertSignedIn(hub, "Marta");
        String since = ((TextView) hub.findViewById(R.id.tv_profile_member_since)).getText().toString();
        assertTrue(since, since.contains(LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))));
        logOut(hub);
        String mails = recover(hub, "912345678");
        assertTrue(mails, mails.contains("mail to marta@example.com: reset your password at https://"));
        LoginTest.signIn(hub, "912345678", "pass123");
        assertSignedIn(hub, "Marta");

        logOut(hub); // a second account, without an e-mail
        ((EditText) hub.findViewById(R.id.edittext_registry_username)).setText("Jorge");
        ((EditText) hub.findViewById(R.id.edittext_registry_password)).setText("clave45");
        ((EditText) hub.findViewById(R.id.edittext_registry_phone)).setText("923456789");
        register(hub);
        assertSignedIn(hub, "Jorge");
        logOut(hub);
        LoginTest.signIn(hub, "923456789", "clave45");
        assertSignedIn(hub, "Jorge");
    }

    /** The hub shows the profile of the signed-in account, which holds a JWT; no error dialog is open. */
    private static void assertSignedIn(Encuentra24MainActivity hub, String name) {
        assertEquals(name, LoginUtils.getInstance().getCurrentUser().getFullName().trim());
        assertNotNull(AppPreferences.getInstance().getJwtToken());
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ProfileFragment);
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(!hub.isFinishing());
    }

    /** Logs out from the settings screen of the profile tab; the tab then shows the sign-in and register pages. */
    static void logOut(Encuentra24MainActivity hub) throws InterruptedException {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        hub.findViewById(R.id.ibtn_profile_settings).performClick();
        Intent settings = shadowOf(hub).getNextStartedActivity();
        NotificationsSubsActivity screen = Robolectric.buildActivity(NotificationsSubsActivity.class, settings).setup().get();
        screen.findViewById(R.id.ll_logout).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertNull(LoginUtils.getInstance().getCurrentUser());
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_list);
        ProgramRHub.profileTab(hub);
    }

    /** Asks the sign-in page's password recovery for this login; returns what the stub server logged meanwhile (its mails). */
    private static String recover(Encuentra24MainActivity hub, String login) throws InterruptedException {
        PrintStream out = System.out;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        System.setOut(new PrintStream(logged, true));
        try {
            ResetPasswordLinkTest.recover(hub, login);
        } finally {
            System.setOut(out);
        }
        return logged.toString();
    }

    private static void register(Encuentra24MainActivity hub) throws InterruptedException {
        View form = hub.findViewById(R.id.edittext_registry_email); // the register page's own button, not the login page's
        while (form.findViewById(R.id.btn_login_login) == null) form = (View) form.getParent();
        form.findViewById(R.id.btn_login_login).performClick();
        for (int i = 0; i < 20; i++) ProgramRHub.idle();
    }
}
