/*
 * Drives the contact form and the legal content page under Robolectric against a server reached
 * over HTTP. The first test fills and sends the form, waits, checks the toast and that the
 * activity finishes, then fires the terms link's span and builds the page from the intent it
 * started. The second points the API base URL at a local server that answers an error and checks
 * that the loading dialog closes. Both rely on idle() to let network replies reach the main looper
 * before asserting.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.EditText;
import android.widget.TextView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.AcercaActivity;
import com.renvarix.encuentra24.activities.ContactActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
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

        // The result is checked only after idle(), since the reply is handled on the main looper
        // after the request completes.
        contact.findViewById(R.id.btn_contact_send_msg).performClick();
        idle();

        assertEquals(ResourceStrings.getString(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), ShadowToast.getTextOfLatestToast());
        assertTrue(contact.isFinishing());

        Spanned legal = (Spanned) ((TextView) contact.findViewById(R.id.tv_registry_legal)).getText();
        // Calls the first clickable span's onClick directly instead of tapping at its position; it
        // fails with an index error if the text holds no span.
        legal.getSpans(0, legal.length(), ClickableSpan.class)[0].onClick(contact.findViewById(R.id.tv_registry_legal));
        // The shadow records the intent instead of starting the activity, so the page is built
        // from it by hand.
        Intent terms = shadowOf(contact).getNextStartedActivity();
        AcercaActivity page = Robolectric.buildActivity(AcercaActivity.class, terms).setup().get();
        idle();

        String shown = ((TextView) page.findViewById(R.id.contet_box_webview)).getText().toString();
        assertTrue(shown, shown.contains("Terms of use: ads must describe real goods."));
    }

    /** A content box reply that is not ok closes the loading dialog instead of leaving the page blocked. */
    @Test
    public void anErrorReplyClosesTheLoadingDialogOfTheLegalPage() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the URL.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            byte[] body = "{\"status\":\"error\",\"errors\":\"No such content box\"}".getBytes(StandardCharsets.UTF_8);
            // Status 200 with an error body makes the failure one of the reply's JSON, not of
            // HTTP.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        failing.start();
        // setProperty returns the former value, kept to restore it in finally.
        String api = System.setProperty("renvarix.api.url", "http://127.0.0.1:" + failing.getAddress().getPort());
        try {
            Robolectric.buildActivity(AcercaActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), AcercaActivity.class).putExtra("CONTENT_BOX_MODE", 0)).setup();
            // Taken before idling, so it is the dialog shown while the reply is awaited.
            Dialog loading = ShadowDialog.getLatestDialog();
            idle();
            assertFalse(loading.isShowing());
        } finally {
            System.setProperty("renvarix.api.url", api);
            failing.stop(0);
        }
    }

    /**
     * Twenty rounds of 100 ms real sleep, which gives background threads time, then 100 ms of
     * looper time, which runs what they posted.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
