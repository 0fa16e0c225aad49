/*
 * Two advanced searches are run first, so that the history screen built afterwards from the site
 * link finds both of them. The RecyclerView is then measured and laid out by hand so that it binds
 * its rows. The rows' texts are checked for both keywords and for a formatted price. Clicking the
 * corolla row must start the hub with a Filter that carries that search's category, keyword and
 * price range.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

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

/**
 * Advanced searches are kept among the recent searches with their values, which the site's link
 * /{country}-{lang}/busquedas-recientes opens; opening one there runs it again in the hub's list.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class SearchHistoryTest {

    @Test
    public void twoSearchesAreListedWithTheirValuesAndARowRunsItsSearchAgain() throws Exception {
        // The two searches differ in keyword and price range, so each row can be told apart by its
        // texts.
        AdvancedSearchTest.search("corolla", null, 8000000, 9000000);
        AdvancedSearchTest.search("owner", null, 5000000, 10000000);
        SearchHistoryActivity history = Robolectric.buildActivity(SearchHistoryActivity.class,
                ProgramRHub.linked("https://www.classifieds.example/chile-es/busquedas-recientes", SearchHistoryActivity.class)).setup().get();
        RecyclerView list = history.findViewById(R.id.search_history_list);
        // Without a manual measure and layout the list creates no child views, so getChildCount
        // would be 0 and there would be no row to click; measure(0, 0) passes UNSPECIFIED specs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(list, shown);
        assertTrue(shown.toString(), shown.toString().contains("corolla") && shown.toString().contains("owner"));
        // "10.000.000" is the second search's upper bound, 10000000, grouped by dots, which shows
        // the rows display formatted prices.
        assertTrue(shown.toString(), shown.toString().contains("Price: ") && shown.toString().contains("10.000.000"));

        // If no row contains "corolla", this stays null and performClick throws, which fails the
        // test.
        View corolla = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            StringBuilder row = new StringBuilder();
            ProgramRStart.texts(list.getChildAt(i), row);
            if (row.toString().contains("corolla")) corolla = list.getChildAt(i);
        }
        corolla.performClick();
        Intent again = shadowOf(history).getNextStartedActivity();
        assertEquals(Encuentra24MainActivity.class.getName(), again.getComponent().getClassName());
        Filter filter = again.getParcelableExtra(LaunchUtilsBase.EXTRA_FILTER);
        assertEquals("autos-usados", filter.getCategorySlug());
        assertEquals("corolla", filter.getFilterValue("keyword"));
        // The range is the search's minimum and maximum joined by a hyphen: 8000000 and 9000000
        // give "8000000-9000000".
        assertEquals("8000000-9000000", filter.getFilterValue("f_price"));
    }
}
