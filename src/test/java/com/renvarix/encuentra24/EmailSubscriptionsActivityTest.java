/*
 * Checks the e-mail subscriptions screen against its backend by starting it twice from the same
 * intent. The first start ticks the address and saves. The second start must show the box ticked.
 * Credentials are written to AppPreferences before ProgramRStart.show() and before either activity
 * is built. The intent carries a list holding exactly one confirmed UserEmail. The helper idle()
 * pumps the main looper after each launch and after the save, so that posted and background work
 * can finish before a view is read.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.model.UserEmail;
import com.renvarix.encuentra24.profile.EmailSubscriptionsActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signed-in user ticks a confirmed address for the newsletter and saves; the server keeps
 * it, so the screen shows it ticked when opened again. On a 393x851 dp phone, the address's toggle and the save
 * button are tapped where they show.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class EmailSubscriptionsActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void tickedAddressIsSavedForTheSubscription() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();
        ArrayList<UserEmail> emails = new ArrayList<>();
        // The list holds only this address, so the subscription list gets a single row, and
        // getChildAt(0) and the first checkbox found both belong to it.
        emails.add(new UserEmail(new JSONObject().put("email", "ana@example.com").put("confirmed", 1)));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EmailSubscriptionsActivity.class)
                .putExtra(LaunchUtilsBase.EXTRA_KEY_USER_EMAILS, emails);

        // setup() runs the activity through create, start and resume. idle() then lets the
        // subscriptions load.
        EmailSubscriptionsActivity screen = Robolectric.buildActivity(EmailSubscriptionsActivity.class, intent).setup().get();
        idle();
        ViewGroup newsEmails = screen.findViewById(R.id.ll_item_user_subscriptions_emails);
        assertFalse(((CheckBox) newsEmails.findViewById(R.id.checkbox_item_user_subscription)).isChecked());
        ProgramRStart.tap(newsEmails.getChildAt(0));
        // The save is tapped after the row tap, so the request carries the ticked state.
        ProgramRStart.tap(screen.findViewById(R.id.btn_save_subscriptions));
        idle();
        // A finishing activity shows that the save completed and closed the screen.
        assertTrue(screen.isFinishing());

        // This is a fresh activity built from the same intent, so the checkbox state comes from
        // what it loads when it starts.
        EmailSubscriptionsActivity again = Robolectric.buildActivity(EmailSubscriptionsActivity.class, intent).setup().get();
        idle();
        ViewGroup saved = again.findViewById(R.id.ll_item_user_subscriptions_emails);
        assertTrue(((CheckBox) saved.findViewById(R.id.checkbox_item_user_subscription)).isChecked());
    }

    /**
     * Each of the 20 rounds sleeps 100 ms of real time and then advances the main looper by 100
     * ms. This gives about 2 s of each, so results from other threads can arrive and their posted
     * callbacks then run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
