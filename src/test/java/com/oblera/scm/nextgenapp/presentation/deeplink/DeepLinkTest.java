/*
 * Parses deep link URIs into DeepLink objects against a plain Application. The tests check the
 * screen type chosen from the host and the fields read from the query.
 */
package com.oblera.scm.nextgenapp.presentation.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Deep links: the host picks the screen, the query carries the search or the ad ids. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeepLinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    private DeepLink parse(String uri) {
        return new DeepLink(Uri.parse(uri), app);
    }

    @Test
    public void hostChoosesTheScreenAndUnknownHostsFallBackToDefault() {
        assertEquals(DeepLinkType.LIST, parse("milkyway://list?category=2020").type);
        assertEquals(DeepLinkType.ADPAGE, parse("milkyway://adpage?id=1").type);
        // An https link gets YAPO here whatever its path, while the unknown milkyway host on the
        // next line gets DEFAULT.
        assertEquals(DeepLinkType.YAPO, parse("https://localhost/some/page").type);
        assertEquals(DeepLinkType.DEFAULT, parse("milkyway://nowhere").type);
    }

    @Test
    public void queryParametersFillTheSearchAndTheAdIds() {
        DeepLink link = parse("milkyway://list?category=2020&region=13&keyword=bike");
        assertEquals("2020", link.categoryCode);
        assertEquals("bike", link.keyword);
        // The region comes back as two parallel lists, names in keys and values in values, so
        // region=13 gives ["region"] and ["13"].
        assertEquals(Arrays.asList("region"), link.getRegionIdentifier().keys);
        assertEquals(Arrays.asList("13"), link.getRegionIdentifier().values);
        // A list link carries no ids, and getIds gives null for it rather than an empty list.
        assertNull(link.getIds());

        // Repeated id parameters are all kept, in their query order.
        assertEquals(Arrays.asList("11", "12"), parse("milkyway://adpage?id=11&id=12").getIds());
    }
}
