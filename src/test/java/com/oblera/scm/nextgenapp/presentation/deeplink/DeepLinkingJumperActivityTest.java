package com.oblera.scm.nextgenapp.presentation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.messaging_center.MessagingCenterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Deep links: an ad page link opens that ad's detail, a list link the list with its filters, an event link without a name the list, a messaging link the messaging centre. */
@RunWith(ProgramMRunner.class)
public class DeepLinkingJumperActivityTest {

    @Test
    public void linksOpenTheirScreens() throws InterruptedException {
        Intent next = open("milkyway://adpage?id=2", AdDetailActivity.class);
        assertEquals("2", next.getStringExtra("adId"));
        String shown = KeywordSearchTest.settle(Robolectric.buildActivity(AdDetailActivity.class, next).setup().get());
        assertTrue(shown, shown.contains("Flat with a sea view"));
        assertTrue(shown, shown.contains("Valparaiso"));

        next = open("milkyway://list?keyword=mountain_bike", RemoteListActivity.class);
        ActivityController<RemoteListActivity> list = Robolectric.buildActivity(RemoteListActivity.class, next).setup();
        shown = KeywordSearchTest.settle(list.get());
        assertTrue(shown, shown.contains("Mountain bike"));
        assertFalse(shown, shown.contains("Red car, one owner"));

        // An event link without an event name opens the list.
        open("milkyway://event", RemoteListActivity.class);

        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(list.pause().get());
        assertTrue(M.getAccountManager().isSignedIn());
        Robolectric.buildActivity(MessagingCenterActivity.class, open("milkyway://messaging", MessagingCenterActivity.class)).setup();
    }

    static Intent open(String link, Class<?> screen) throws InterruptedException {
        return open(new Intent(RuntimeEnvironment.getApplication(), DeepLinkingJumperActivity.class).setData(Uri.parse(link)), screen);
    }

    /** Opens the link and returns the screen it starts last (on top), which must be of this class. */
    public static Intent open(Intent link, Class<?> screen) throws InterruptedException {
        DeepLinkingJumperActivity jumper = Robolectric.buildActivity(DeepLinkingJumperActivity.class, link).setup().get();
        KeywordSearchTest.settle(jumper);
        Intent next = shadowOf(jumper).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
