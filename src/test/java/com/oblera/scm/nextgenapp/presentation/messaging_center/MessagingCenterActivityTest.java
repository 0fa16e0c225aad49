/*
 * Drives the messaging centre from the home screen. A user is signed in, the drawer's messaging
 * item is clicked, and the intent it starts is read back from the home activity's shadow. That
 * intent then builds the messaging screen. Its web view must load the app message page, and it
 * must hold the account manager's current access token.
 */
package com.oblera.scm.nextgenapp.presentation.messaging_center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.drawerlayout.widget.DrawerLayout;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

/** A signed-in user opens the messaging centre from the drawer; its web page loads with the session. */
@RunWith(ProgramMProcessRunner.class)
public class MessagingCenterActivityTest {

    @Test
    public void drawerOpensTheMessagingCentrePage() throws InterruptedException {
        // The home is set up first and the sign-in follows; the assertion after settling checks
        // that the session exists before the drawer is used.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(home);
        assertTrue(M.getAccountManager().isSignedIn());

        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(home.findViewById(R.id.left_drawer_fragment), false);
        // The drawer opens without animation, and a second of main-looper time runs what the open
        // posted before the item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(R.id.menu_messaging_center).performClick();
        drawer.closeDrawer(home.findViewById(R.id.left_drawer_fragment), false); // the closing animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Reading the started intent only after the drawer has closed and the looper has idled
        // lets any start that the click posted run first; getNextStartedActivity gives null if
        // none ran.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MessagingCenterActivity.class.getName(), next.getComponent().getClassName());

        MessagingCenterActivity screen = Robolectric.buildActivity(MessagingCenterActivity.class, next).setup().get();
        assertEquals("https://www.classifieds.example/msg/app", shadowOf(screen.webView).getLastLoadedUrl());
        // The screen must hold the same token that the account manager gives now, which ties the
        // loaded page to the signed-in session.
        assertEquals(M.getAccountManager().getAccessToken(), screen.accessToken);
    }
}
