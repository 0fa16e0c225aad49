package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M19: a static page from the drawer opens in the web view screen under its label. */
@RunWith(ProgramMRunner.class)
public class WebViewActivityTest {

    @Test
    public void staticPageShowsItsUrlUnderItsTitle() {
        WebViewActivity screen = Robolectric.buildActivity(WebViewActivity.class,
                WebViewActivity.newIntent(RuntimeEnvironment.getApplication(), "http://localhost/Help", "Help")).setup().get();

        assertEquals("Help", screen.getTitle().toString());
        Fragment page = screen.getSupportFragmentManager().getFragments().get(0);
        assertEquals("http://localhost/help", page.getArguments().getString("ARG_URL"));
    }
}
