package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bridge.AppPreferences;
import app.ui.ProfileFragment;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.ContactActivity;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A user signs in by e-mail from the hub's profile tab; the program's next start, a new process with the
 * preferences the first one wrote, signs the account in again (keeping its JWT) and opens the hub once, signed in.
 * There the user logs out and signs in with another account, which the start after holds in the same way; on a phone
 * that user opens the contact form from the settings screen and logs out there, and the next start is a guest's.
 */
@RunWith(ProgramRProcessRunner.class)
@Config(application = ProgramRProcessRunner.Device.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignedInStartTest {

    @Test
    public void start1SignsIn() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "ana@example.com", "secret1");
        assertNotNull(AppPreferences.getInstance().getJwtToken());
    }

    @Test
    public void start2OpensTheHubSignedInAndSignsInAnother() throws Exception {
        Encuentra24MainActivity hub = startsSignedIn("ana@example.com");
        RegisterTest.logOut(hub);
        LoginTest.signIn(hub, "carla@example.com", "secret3");
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void start3OpensTheHubSignedInAsTheOtherWhoLogsOutInSettings() throws Exception {
        Encuentra24MainActivity hub = startsSignedIn("carla@example.com");
        ProgramRStart.tap(hub.findViewById(R.id.ibtn_profile_settings));
        NotificationsSubsActivity settings = Robolectric.buildActivity(NotificationsSubsActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.tap(settings.findViewById(R.id.tv_label_contact)); // "Contacto", where it shows
        assertEquals(ContactActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        ProgramRStart.tap(settings.findViewById(R.id.tv_logout)); // "Cerrar sesion"
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertNull(LoginUtils.getInstance().getCurrentUser());
    }

    @Test
    public void start4OpensTheHubAsAGuest() throws Exception {
        startsSignedIn(null);
    }

    /** Starts the program: the splash opens one hub, signed in as this account, whose profile tab shows its profile; for null a guest's, with the sign-in form there. */
    private static Encuentra24MainActivity startsSignedIn(String email) throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 3; i++) ProgramRStart.settle();
        Intent hub = null;
        int hubs = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName()) && hubs++ == 0) hub = next;
        }
        assertEquals(1, hubs);
        assertEquals(email, email == null ? LoginUtils.getInstance().getCurrentUser() : LoginUtils.getInstance().getCurrentUser().getEmail());

        Encuentra24MainActivity shown = Robolectric.buildActivity(Encuentra24MainActivity.class, hub).setup().get();
        ProgramRStart.settle();
        ProgramRHub.profileTab(shown);
        assertEquals(email != null, shown.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ProfileFragment);
        return shown;
    }
}
