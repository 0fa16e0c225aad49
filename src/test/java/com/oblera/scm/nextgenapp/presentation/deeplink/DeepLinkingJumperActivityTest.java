package com.oblera.scm.nextgenapp.presentation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** M21 deep links: an ad page link opens that ad's detail screen. */
@RunWith(ProgramMRunner.class)
public class DeepLinkingJumperActivityTest {

    @Test
    public void adPageLinkOpensTheAdDetail() {
        Intent link = new Intent(RuntimeEnvironment.getApplication(), DeepLinkingJumperActivity.class)
                .setData(Uri.parse("milkyway://adpage?id=11"));
        DeepLinkingJumperActivity jumper = Robolectric.buildActivity(DeepLinkingJumperActivity.class, link).setup().get();

        Intent next = shadowOf(jumper).getNextStartedActivity();
        assertEquals(AdDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("11", next.getStringExtra("adId"));
    }
}
