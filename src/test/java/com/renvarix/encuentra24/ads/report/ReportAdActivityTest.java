/*
 * Reports an ad through its report screen in Robolectric. The test stores credentials and launches
 * the report for ad 1001 through LaunchUtilsBase, then builds the activity from the recorded
 * intent. It picks a reason in the spinner, fills phone and message, and sends. Because the send
 * completes asynchronously, the test polls until the activity finishes and then compares the toast
 * with the success string.
 */
package com.renvarix.encuentra24.ads.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatSpinner;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceStrings;

/** A signed-in user reports an ad from its detail's "report" entry; the stub server takes the report. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ReportAdActivityTest {

    @Test
    public void reportingAnAdSendsTheReasonAndContactAndCloses() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();

        Application app = RuntimeEnvironment.getApplication();
        LaunchUtilsBase.launchReportAdActivity(app, 1001L); // what the ad detail's report entry calls
        // Launching only records the intent; it is popped here and the activity is built and
        // resumed by hand.
        Intent intent = shadowOf(app).getNextStartedActivity();
        ReportAdActivity report = Robolectric.buildActivity(ReportAdActivity.class, intent).setup().get();

        EditText email = report.findViewById(R.id.et_contact_email);
        assertEquals("ana@example.com", email.getText().toString()); // filled from the signed-in account
        ((AppCompatSpinner) report.findViewById(R.id.sp_reason)).setSelection(1); // spam
        ((EditText) report.findViewById(R.id.et_contact_phone)).setText("5550100");
        ((EditText) report.findViewById(R.id.et_contact_message)).setText("The same ad is posted ten times");
        // Runs the work the selection and text changes queued on the main looper before the click
        // reads the form.
        idle();
        report.findViewById(R.id.btn_ad_report_send).performClick();
        // Polls up to 30 rounds of about 100 ms each, stopping as soon as the activity starts
        // finishing.
        for (int i = 0; i < 30 && !report.isFinishing(); i++) idle();

        assertTrue(report.isFinishing());
        assertEquals(ResourceStrings.getString(R.string.TR_DENUNCIA_ENVIADA_CORRECTAMENTE), ShadowToast.getTextOfLatestToast());
    }

    /**
     * Sleeps in real time for background threads, then advances the main looper 100 ms and runs
     * the tasks that fall due.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
