package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.AcercaActivity;
import com.renvarix.encuentra24.activities.ContactActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceStrings;

/**
 * The contact form sends its message to the server and closes; its terms link opens the legal
 * content page, whose text the server serves.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ContactActivityTest {

    @Test
    public void contactFormSendsTheMessageAndItsTermsLinkShowsTheLegalPage() throws Exception {
        ContactActivity contact = Robolectric.buildActivity(ContactActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class)).setup().get();
        ((EditText) contact.findViewById(R.id.et_contact_name)).setText("Ana Rojas");
        ((EditText) contact.findViewById(R.id.et_contact_email)).setText("ana@example.com");
        ((EditText) contact.findViewById(R.id.et_contact_message)).setText("My ad does not show its photos.");

        contact.findViewById(R.id.btn_contact_send_msg).performClick();
        idle();

        assertEquals(ResourceStrings.getString(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());

        Spanned legal = (Spanned) ((TextView) contact.findViewById(R.id.tv_registry_legal)).getText();
        legal.getSpans(0, legal.length(), ClickableSpan.class)[0].onClick(contact.findViewById(R.id.tv_registry_legal));
        Intent terms = shadowOf(contact).getNextStartedActivity();
        AcercaActivity page = Robolectric.buildActivity(AcercaActivity.class, terms).setup().get();
        idle();

        String shown = ((TextView) page.findViewById(R.id.contet_box_webview)).getText().toString();
        assertTrue(shown, shown.contains("Terms of use: ads must describe real goods."));
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
