package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.StatsActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R19: the car price statistics show the lowest, highest and average monthly price of the country's cars. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class StatsJobTest {

    @Test
    public void theCarStatisticsShowTheCountrysCarPrices() throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) AdDetailJobTest.resumed(Encuentra24MainActivity.class);
        LaunchUtilsBase.launchStatsActivity(hub, "car");
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
        StringBuilder fields = new StringBuilder();
        ProgramRStart.texts(stats.getWindow().getDecorView(), fields);
        assertTrue(fields.toString(), fields.toString().contains("Make"));

        stats.findViewById(R.id.btn_search_stats).performClick();
        for (int i = 0; i < 10; i++) AdDetailJobTest.idle();
        String average = ((TextView) stats.findViewById(R.id.tv_stat_avg_value)).getText().toString();
        assertTrue(average, average.replaceAll("[^0-9]", "").equals("8500000"));
        assertEquals(average, ((TextView) stats.findViewById(R.id.tv_stat_min_value)).getText().toString());
    }
}
