package app.valuation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Certification: a valuation or inspection request succeeds only when the answer carries a
 * status other than "error".
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatusResponseParserTest {

    @Test
    public void onlyANonErrorStatusSucceeds() {
        StatusResponseParser parser = new StatusResponseParser();
        assertTrue(parser.load("{\"status\": \"ok\"}").isOk());
        assertFalse(parser.load("{\"status\": \"error\"}").isOk());
        assertFalse(parser.load("{}").isOk());
    }
}
