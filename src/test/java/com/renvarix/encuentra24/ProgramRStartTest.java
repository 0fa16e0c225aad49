package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.bridge.AppPreferences;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;

import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import util2.StringUtils;

/**
 * Program R starts with an account stored by an earlier session: the splash screen signs it in
 * again, keeps the session token and the JWT, and the main hub shows the ads that the stub server
 * serves for the loaded country.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ProgramRStartTest {

    @Test
    public void startSignsTheStoredAccountInAndShowsTheCountrysAds() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");

        String shown = ProgramRStart.show();

        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());
        assertFalse(StringUtils.isEmpty(LoginUtils.getInstance().getSessionToken()));
        assertFalse(StringUtils.isEmpty(AppPreferences.getInstance().getJwtToken()));
        assertTrue(shown, shown.contains("Toyota Corolla"));
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertFalse(shown, shown.contains("Fishing boat")); // an ad of another country
    }

    /** A fresh start with no account opens the main hub once. */
    @Test
    public void aFreshStartOpensTheHubOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        for (int i = 0; i < 3; i++) ProgramRStart.settle();
        int hubs = 0;
        for (Intent next; (next = shadowOf(splash).getNextStartedActivity()) != null; ) {
            if (Encuentra24MainActivity.class.getName().equals(next.getComponent().getClassName())) hubs++;
        }
        assertEquals(1, hubs);
    }
}
