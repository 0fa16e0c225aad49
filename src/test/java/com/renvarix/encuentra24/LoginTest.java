package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import app.bridge.AppPreferences;
import app.ui.ProfileFragment;

import cl.evveria.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * With no one signed in, the hub's profile tab shows the sign-in tabs; recovering the
 * password of a known e-mail answers that the mail was sent (POST user/forgot, the e-mail in its
 * body); signing in by e-mail (which the program sends with the country's prefix in front, as mobile
 * sign-in is on; signing in by phone is in RegisterTest) refuses a wrong password, and with the right one
 * (POST user/login, GET user/jwt) opens the user's profile.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class LoginTest {

    @Test
    public void theProfileTabRecoversThePasswordAndSignsIn() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        assertNull(LoginUtils.getInstance().getCurrentUser());
        ProgramRHub.profileTab(hub);

        ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tv_login_forgot_password).performClick();
        MaterialDialog recover = (MaterialDialog) ShadowDialog.getLatestDialog();
        recover.getInputEditText().setText("ana@example.com");
        recover.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        Dialog sent = ShadowDialog.getLatestDialog();
        StringBuilder answer = new StringBuilder();
        ProgramRStart.texts(sent.getWindow().getDecorView(), answer);
        assertTrue(answer.toString(), answer.toString().contains(ResourceStrings.getString(R.string.TR_RECOVER_PASSWORD_OK)));
        sent.dismiss();

        signIn(hub, "ana@example.com", "secret2"); // the e-mail goes with the country's prefix in front, as mobile sign-in is on
        assertNull(LoginUtils.getInstance().getCurrentUser());
        StringBuilder refused = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), refused);
        assertTrue(refused.toString(), refused.toString().contains("Wrong e-mail or password"));
        ShadowDialog.getLatestDialog().dismiss();

        signIn(hub, "ana@example.com", "secret1");
        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());
        assertNotNull(AppPreferences.getInstance().getJwtToken());
        assertTrue(hub.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof ProfileFragment);
    }

    /** Types the login and the password into the sign-in page of the profile tab and taps its button. */
    static void signIn(Encuentra24MainActivity hub, String login, String password) throws InterruptedException {
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_email)).setText(login);
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_password)).setText(password);
        ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.btn_login_login).performClick();
        for (int i = 0; i < 20; i++) ProgramRHub.idle();
    }
}
