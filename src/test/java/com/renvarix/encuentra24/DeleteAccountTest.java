/*
 * Robolectric test that signs a user in from stored credentials, switches the hub to the profile
 * tab and builds the settings screen from the intent its settings button starts. It then taps the
 * delete button, finds the deletion dialog among the settings screen's fragments and clicks its
 * third inner child. Finally it reads the texts of the latest shown dialog and checks that no
 * current user remains.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import app.bridge.AppPreferences;
import app.dialogs.AccountDeletionDialogFragment;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.notifications.NotificationsSubsActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The signed-in user opens the settings of the profile tab and deletes the account (POST
 * user/delete, through the Hilt view model of the deletion dialog); the server's answer is shown
 * and the user is signed out.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class DeleteAccountTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theUserDeletesTheAccount() throws Exception {
        // The credentials are stored before the hub starts, so the hub starts with this user's
        // e-mail and password.
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        // Ten idle passes give work that is posted in turn on the main thread time to finish
        // before the settings button is clicked.
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        hub.findViewById(R.id.ibtn_profile_settings).performClick();
        // Robolectric only records the started intent, so the settings activity is built from it
        // and brought up with setup().
        NotificationsSubsActivity settings = Robolectric.buildActivity(NotificationsSubsActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();

        ProgramRStart.tap(settings.findViewById(R.id.btn_delete_account)); // on a phone, where it shows
        ProgramRHub.idle();
        AccountDeletionDialogFragment dialog = null;
        // The dialog is found by its type. If none was added, dialog stays null and the click that
        // follows throws.
        for (Object fragment : settings.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AccountDeletionDialogFragment) dialog = (AccountDeletionDialogFragment) fragment;
        }
        ((ViewGroup) ((ViewGroup) dialog.requireView()).getChildAt(0)).getChildAt(2).performClick(); // delete for ever
        for (int i = 0; i < 10; i++) ProgramRHub.idle();

        StringBuilder shown = new StringBuilder();
        // The server's answer is read from every text in the latest dialog's window, gathered into
        // shown.
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Your account has been deleted"));
        assertNull(LoginUtils.getInstance().getCurrentUser());
    }
}
