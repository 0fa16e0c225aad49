/*
 * Feeds StatsPostService.load raw JSON text directly, with no network, and checks the
 * ChartStatsResponse it builds: a values array of pairs yields ChartStatsValue points in array
 * order, while an error status or a body that is not JSON gives a response whose isOk is false.
 */
package app.api.stats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.renvarix.encuentra24.model.ChartStatsValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Price statistics: the statistics answer becomes the chart's points, in order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class StatsPostServiceTest {

    @Test
    public void valuesBecomeChartPointsInOrder() {
        ChartStatsResponse response = new StatsPostService().load("{\"values\": [[\"2024-01\", 1500], [\"2024-02\", 1750]]}");
        assertTrue(response.isOk());
        assertEquals(2, response.getValues().size());
        // Index 1 is the second pair, so both its date and its number must come from the second
        // array entry.
        assertEquals("2024-02", ((ChartStatsValue) response.getValues().get(1)).getDate());
        assertEquals(1750, ((ChartStatsValue) response.getValues().get(1)).getValue());
    }

    @Test
    public void errorStatusAndBrokenBodyFail() {
        assertFalse(new StatsPostService().load("{\"status\": \"error\"}").isOk());
        assertFalse(new StatsPostService().load("not json").isOk());
    }
}
