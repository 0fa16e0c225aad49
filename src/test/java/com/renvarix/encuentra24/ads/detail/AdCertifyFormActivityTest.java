/*
 * Drives the certification form end to end in Robolectric for two kinds of request, an inspection
 * and a valuation. The test stores credentials, launches through LaunchUtilsBase and pops the
 * recorded intent to build the activity itself. It then polls the main looper until the form's
 * input rows appear, and clicks send once without a phone and once with one. The valuation run
 * follows the same path with a second ad and form. It shares only the toast record, which is reset
 * between the two runs.
 */
package com.renvarix.encuentra24.ads.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.model.CertificationForm;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceStrings;

/**
 * The owner of a car ad books an inspection: the form's required fields come from the stub
 * server, filled from the account; a missing phone stops the booking until it is typed in.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdCertifyFormActivityTest {

    @Test
    public void bookingACarInspectionOrAPropertyValuationAsksForTheMissingFieldsAndSends() throws Exception {
        // The credentials are stored before ProgramRStart.show(), so the account-filled name and
        // email asserted below can be found.
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();

        Application app = RuntimeEnvironment.getApplication();
        CertificationForm form = new CertificationForm("Certify ad %d", "Book an inspection", "Terms", "");
        // as the my-ad detail's certify banner launches it for an ad that can be inspected
        LaunchUtilsBase.launchAdCertifyFormActivity(app, 1001L, "Inspector", "certify", true, true, form);
        // The launch call only records the intent on the shadow application;
        // getNextStartedActivity pops it and setup() carries the activity through creation to a
        // resumed, visible state.
        Intent intent = shadowOf(app).getNextStartedActivity();
        AdCertifyFormActivity activity = Robolectric.buildActivity(AdCertifyFormActivity.class, intent).setup().get();
        LinearLayout content = activity.findViewById(R.id.ll_content);
        // The inputs are added only after the form's fields load, so this waits at most 30 rounds
        // (about 3 s of real sleep) and stops as soon as any row exists.
        for (int i = 0; i < 30 && content.getChildCount() == 0; i++) idle();

        assertTrue(String.valueOf(activity.getSupportActionBar().getTitle()), String.valueOf(activity.getSupportActionBar().getTitle()).contains("Inspector")); // the form's title names the inspection
        assertEquals(3, content.getChildCount()); // the optional comment gets no input
        // Inputs are found by the tag each generated row carries; the phone field is kept because
        // it is filled later.
        EditText name = content.findViewWithTag("name");
        EditText phone = content.findViewWithTag("phone");
        assertEquals("Ana Rojas", name.getText().toString());
        assertEquals("ana@example.com", ((EditText) content.findViewWithTag("email")).getText().toString());

        // The phone field is still empty, so this first send must be stopped by validation.
        activity.findViewById(R.id.btn_send_info).performClick();
        idle();
        // The error is set on the phone input itself and the activity stays open, so nothing was
        // sent.
        assertNotNull(phone.getError());
        assertFalse(activity.isFinishing());

        phone.setText("912345678");
        activity.findViewById(R.id.btn_send_info).performClick();
        // This send completes asynchronously, so the loop polls up to 30 rounds and stops once the
        // activity starts finishing.
        for (int i = 0; i < 30 && !activity.isFinishing(); i++) idle();

        assertTrue(activity.isFinishing());
        assertEquals(ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), ShadowToast.getTextOfLatestToast());
        // Clearing the toast record ensures the valuation's assertion cannot pass on this run's
        // toast.
        ShadowToast.reset();

        // as the my-ad detail's valuation banner launches it for Ana's flat
        LaunchUtilsBase.launchAdCertifyFormActivity(app, 1002L, "Valuer", "account", false, true, new CertificationForm("Value ad %d", "Ask for a valuation", "Terms", ""));
        AdCertifyFormActivity valuation = Robolectric.buildActivity(AdCertifyFormActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        content = valuation.findViewById(R.id.ll_content);
        // The same wait for the form rows is used here, and the valuation price is read only after
        // it.
        for (int i = 0; i < 30 && content.getChildCount() == 0; i++) idle();

        assertEquals("$120.000.000", ((TextView) valuation.findViewById(R.id.tv_valuation_price)).getText().toString()); // the flats of Chile
        ((EditText) content.findViewWithTag("phone")).setText("912345678");
        valuation.findViewById(R.id.btn_send_info).performClick();
        for (int i = 0; i < 30 && !valuation.isFinishing(); i++) idle();
        // This case checks only the toast, not that the activity finished.
        assertEquals(ResourceStrings.get(R.string.TR_SU_MENSAJE_HA_SIDO_ENVIADO), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Each call advances the test by two clocks.
     */
    private static void idle() throws InterruptedException {
        // The real sleep lets background work, such as the stub server's replies, progress.
        Thread.sleep(100);
        // Moves the main looper's clock forward 100 ms and runs the tasks that fall due, including
        // callbacks posted by the background work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
