package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;

import java.lang.ref.WeakReference;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The drawer's static pages open in the web view screen with their addresses, under their labels; restored after the
 * process was killed, the page loads its address again; turned, it lets the screen it was turned from go.
 */
@RunWith(ProgramMProcessRunner.class)
public class WebViewActivityTest {

    @Test
    public void drawerPagesOpenTheirAddresses() throws InterruptedException {
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        KeywordSearchTest.settle(home);
        assertEquals("https://www.classifieds.example/terms/app", drawerPage(home, R.string.terms_of_use_span_text)
                .getBundleExtra("EXTRAS_ARGUMENTS").getString("ARG_URL"));

        Intent faq = drawerPage(home, R.string.main_menu_faq);
        ActivityController<WebViewActivity> shown = Robolectric.buildActivity(WebViewActivity.class, faq).setup();
        WebViewActivity screen = shown.get();
        assertEquals(home.getString(R.string.main_menu_faq), screen.getTitle().toString());
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("https://www.classifieds.example/faq/app", page.getArguments().getString("ARG_URL"));

        // The process is killed in the background: a new screen comes back from the saved state with a new web view.
        Bundle saved = new Bundle();
        shown.pause().saveInstanceState(saved).stop();
        screen = Robolectric.buildActivity(WebViewActivity.class, faq).setup(saved).get();
        WebView web = (WebView) screen.getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("https://www.classifieds.example/faq/app", shadowOf(web).getLastLoadedUrl());
    }

    /** Turned, the screen shows its page again and lets the screen it was turned from go. */
    @Test
    public void turnedPageLetsTheOldScreenGo() throws InterruptedException {
        ActivityController<WebViewActivity> shown = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "https://www.classifieds.example/faq/app", "FAQ")).setup();
        WeakReference<WebViewActivity> before = new WeakReference<>(shown.get());
        shown.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) shown.get().getSupportFragmentManager().getFragments().get(0).requireView();
        assertEquals("https://www.classifieds.example/faq/app", shadowOf(web).getLastLoadedUrl());
        for (int i = 0; i < 20 && before.get() != null; i++) {
            System.gc();
            Thread.sleep(100);
        }
        assertNull(before.get());
    }

    /** Taps the drawer's static page with this label and returns the screen it opens. */
    private static Intent drawerPage(RemoteListActivity home, int label) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(home.findViewById(R.id.left_drawer_fragment), false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AdDetailActivityTest.find(home.getWindow().getDecorView(), home.getString(label)).performClick();
        drawer.closeDrawer(home.findViewById(R.id.left_drawer_fragment), false); // the closing animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }
}
