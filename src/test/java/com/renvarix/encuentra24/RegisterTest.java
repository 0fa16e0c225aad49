package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * R16: from the hub's profile tab a new user registers (POST user; an empty name is refused
 * first), is signed in with the new account (POST user/login), then logs out from the settings
 * screen of the profile (POST user/logout).
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class RegisterTest {

    @Test
    public void aNewUserRegistersAndLogsOut() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 5; i++) ProgramRHub.idle();

        ((EditText) hub.findViewById(R.id.edittext_registry_email)).setText("marta@example.com");
        ((EditText) hub.findViewById(R.id.edittext_registry_password)).setText("pass123");
        ((EditText) hub.findViewById(R.id.edittext_registry_phone)).setText("912345678");
        register(hub); // no name yet
        assertNull(LoginUtils.getInstance().getCurrentUser());

        ((EditText) hub.findViewById(R.id.edittext_registry_username)).setText("Marta");
        register(hub);
        assertEquals("marta@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());

        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        hub.findViewById(R.id.ibtn_profile_settings).performClick();
        Intent settings = shadowOf(hub).getNextStartedActivity();
        NotificationsSubsActivity screen = Robolectric.buildActivity(NotificationsSubsActivity.class, settings).setup().get();
        screen.findViewById(R.id.ll_logout).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertNull(LoginUtils.getInstance().getCurrentUser());
    }

    private static void register(Encuentra24MainActivity hub) throws InterruptedException {
        View form = hub.findViewById(R.id.edittext_registry_email); // the register page's own button, not the login page's
        while (form.findViewById(R.id.btn_login_login) == null) form = (View) form.getParent();
        form.findViewById(R.id.btn_login_login).performClick();
        for (int i = 0; i < 20; i++) ProgramRHub.idle();
    }
}
