package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bridge.AppPreferences;
import app.ui.ProfileFragment;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * R1: a user signs in by e-mail from the hub's profile tab; the program's next start, a new process with the
 * preferences the first one wrote, signs the account in again (keeping its JWT) and opens the hub once, signed in.
 */
@RunWith(ProgramRProcessRunner.class)
@Config(application = ProgramRProcessRunner.Device.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class SignedInStartTest {

    @Test
    public void start1SignsIn() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 5; i++) ProgramRHub.idle();
        LoginTest.signIn(hub, "ana@example.com", "secret1");
        assertNotNull(AppPreferences.getInstance().getJwtToken());
    }

    @Test
    public void start2OpensTheHubSignedIn() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 3; i++) ProgramRStart.settle();
        Intent hub = null;
        int hubs = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName()) && hubs++ == 0) hub = next;
        }
        assertEquals(1, hubs);
        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());

        Encuentra24MainActivity shown = Robolectric.buildActivity(Encuentra24MainActivity.class, hub).setup().get();
        ProgramRStart.settle();
        shown.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 5; i++) ProgramRHub.idle();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ProfileFragment);
    }
}
