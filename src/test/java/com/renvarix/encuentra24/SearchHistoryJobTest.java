package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Filter;
import com.renvarix.encuentra24.search.SearchHistoryActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** R7: an advanced search is kept among the saved searches; opening it there runs it again in the hub's list. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class SearchHistoryJobTest {

    @Test
    public void aSavedSearchOpensTheSameSearchAgain() throws Exception {
        AdvancedSearchJobTest.search("corolla");
        Encuentra24MainActivity hub = (Encuentra24MainActivity) AdDetailJobTest.resumed(Encuentra24MainActivity.class);
        LaunchUtilsBase.launchSavedSearchesActivity(hub);
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        RecyclerView list = history.findViewById(R.id.search_history_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(list, shown);
        assertTrue(shown.toString(), shown.toString().contains("corolla"));

        list.getChildAt(0).performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(Encuentra24MainActivity.class.getName(), again.getComponent().getClassName());
        Filter filter = again.getParcelableExtra(LaunchUtilsBase.EXTRA_FILTER);
        assertEquals("autos-usados", filter.getCategorySlug());
        assertEquals("corolla", filter.getFilterValue("keyword"));
    }
}
