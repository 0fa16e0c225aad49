package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import cl.evveria.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * Recovery for Carla and Ana mails each a reset link (the stub server logs the mail); Ana's link, opened as a
 * device would, shows the reset dialog, which stays open on two different passwords and takes a new one; then her old
 * password is refused and the new one signs her in.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ResetPasswordLinkTest {

    @Test
    public void theMailedResetLinkSetsANewPassword() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        PrintStream out = System.out;
        ByteArrayOutputStream mails = new ByteArrayOutputStream();
        System.setOut(new PrintStream(new OutputStream() { // what the stub logs, read as the mail
            @Override public void write(int b) {
                out.write(b);
                mails.write(b);
            }
        }, true));
        try {
            recover(hub, "carla@example.com");
            recover(hub, "ana@example.com");
        } finally {
            System.setOut(out);
        }
        Matcher mail = Pattern.compile("mail to ana@example.com: reset your password at (\\S+)").matcher(mails.toString());
        assertTrue(mails.toString(), mail.find());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(mail.group(1))).setClass(RuntimeEnvironment.getApplication(), SplashActivity.class);
        Encuentra24MainActivity linked = ProgramRStart.hub(link);
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(ResourceStrings.getString(R.string.TR_CONTRASEÑAS_NO_COINCIDEN), String.valueOf(reset("harbour7", "harbour8").getError()));
        assertTrue(dialog.isShowing() && dialog == ShadowDialog.getLatestDialog());
        reset("harbour7", "harbour7");
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        StringBuilder done = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), done);
        assertTrue(done.toString(), done.toString().contains(ResourceStrings.getString(R.string.TR_CONTRASEÑA_RESTABLECIDA)));
        ProgramRHub.profileTab(linked);
        signIn(linked, "secret1");
        assertNull(LoginUtils.getInstance().getCurrentUser());
        signIn(linked, "harbour7");
        assertEquals("ana@example.com", LoginUtils.getInstance().getCurrentUser().getEmail());
    }

    /** Types the two passwords into the reset dialog and accepts; returns its first field. */
    private static EditText reset(String password, String again) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.getCustomView().findViewById(R.id.et_new_password)).setText(password);
        ((EditText) dialog.getCustomView().findViewById(R.id.et_new_password_bis)).setText(again);
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        return dialog.getCustomView().findViewById(R.id.et_new_password);
    }

    /** Asks the sign-in tab's password recovery for the account of the e-mail (or mobile login) and closes its answer. */
    static void recover(Encuentra24MainActivity hub, String email) throws InterruptedException {
        ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tv_login_forgot_password).performClick();
        MaterialDialog recover = (MaterialDialog) ShadowDialog.getLatestDialog();
        recover.getInputEditText().setText(email);
        recover.getActionButton(DialogAction.POSITIVE).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Signs Ana in on the sign-in tab by her mobile number and the password. */
    private static void signIn(Encuentra24MainActivity hub, String password) throws InterruptedException {
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_email)).setText("987654321");
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_password)).setText(password);
        ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.btn_login_login).performClick();
        for (int i = 0; i < 20; i++) ProgramRHub.idle();
    }
}
