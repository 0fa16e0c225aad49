/*
 * Checks that replies to a signed-in account's ads reach its notification centre and lead back to
 * the ad. Two replies are posted straight to the API server's public messages endpoint. A fresh
 * notification centre must then list both. Tapping the car's row yields a link intent; the package
 * manager routes it to the deep-link jumper, which in turn yields the ad detail intent.
 */
package com.oblera.scm.nextgenapp.presentation.notificationcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivity;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivityTest;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * People write about the user's ads, the user's notification centre lists them on one screen, and tapping one
 * opens its ad.
 */
@RunWith(ProgramMProcessRunner.class)
public class NotificationCenterActivityTest {

    @Test
    public void replyToTheUsersAdIsListed() throws Exception {
        // The first screen is only built, and settle on it lets the sign-in finish before the
        // check below.
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        NotificationCenterActivity screen = Robolectric.buildActivity(NotificationCenterActivity.class).get();
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());

        // Other users reply to Ana's ads 3 and 1.
        for (String adId : new String[] {"3", "1"}) {
            // The base comes from the milkyway.api.url system property; if it is unset the text
            // starts with "null" and URL throws MalformedURLException.
            HttpURLConnection reply = (HttpURLConnection) new URL(System.getProperty("milkyway.api.url") + "/public/ads/" + adId + "/messages").openConnection();
            reply.setRequestMethod("POST");
            // Without setDoOutput, getOutputStream throws, so no body could be sent.
            reply.setDoOutput(true);
            try (OutputStream out = reply.getOutputStream()) {
                // The body is UTF-8 JSON, sent without a content-type header.
                out.write("{\"message\":\"Is it still for sale?\"}".getBytes(StandardCharsets.UTF_8));
            }
            // getResponseCode completes the request; any status but 200 fails the test before the
            // screen is checked.
            assertEquals(200, reply.getResponseCode());
        }

        // Both show on one screen, each row as high as its content.
        screen = Robolectric.buildActivity(NotificationCenterActivity.class,
                NotificationCenterActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        // The screen is rebuilt after the posts so its load includes both replies.
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("New message about Red car, one owner"));
        assertTrue(shown, shown.contains("New message about Mountain bike"));

        // Tapping the one about the car opens its ad through the program's own link routing.
        View row = AdDetailActivityTest.find(screen.getWindow().getDecorView(), "New message about Red car, one owner");
        while (!row.hasOnClickListeners()) row = (View) row.getParent();
        // The text's own view may not be clickable, so the climb above stops at the first ancestor
        // with a click listener; this is the view that gets tapped.
        row.performClick();
        Intent link = shadowOf(screen).getNextStartedActivity();
        // resolveActivity matches the implicit link against the manifest; it returns null when
        // nothing matches, and reading activityInfo then throws.
        ActivityInfo handler = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0).activityInfo;
        assertEquals(DeepLinkingJumperActivity.class.getName(), handler.name);
        // Making the intent explicit lets Robolectric build the jumper, and open gives the intent
        // it forwards to the ad detail.
        Intent ad = DeepLinkingJumperActivityTest.open(link.setClassName(handler.packageName, handler.name), AdDetailActivity.class);
        shown = KeywordSearchTest.settle(Robolectric.buildActivity(AdDetailActivity.class, ad).setup().get());
        assertTrue(shown, shown.contains("Red car, one owner"));
    }
}
