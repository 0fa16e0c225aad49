package com.renvarix.encuentra24;

import static org.junit.Assert.assertTrue;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * R10: the signed-in user opens the hub's messages tab, which lists the e-mail messages of the
 * user's inbox (GET user/message) with the sender and the ad asked about.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class MessagesTabTest {

    @Test
    public void theMessagesTabListsTheInbox() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();

        hub.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.main_bottom_navigation)
                .setSelectedItemId(R.id.main_tab_messages);
        for (int i = 0; i < 20; i++) ProgramRHub.idle();

        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(hub.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Luis Soto"));
        assertTrue(shown.toString(), shown.toString().contains("Flat with a sea view"));
    }
}
