/*
 * Both tests drive the statistics screen. The first opens it from a site link, picks a make in the
 * first field's spinner, and reads the average after pressing search. The second reaches it from
 * the real-estate category's footer in the search tab on a phone-sized screen. It picks a region
 * and a category through picker activities whose results it hands back by hand, checks the
 * average, and checks that the region's reset button changes picture. Each helper idles the looper
 * several times after acting, so queued work has run before any view is read.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.StatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * The car price statistics (the price guide, which the site's link /{country}-{lang}/guia-de-precios opens) show
 * the lowest, highest and average monthly price of a make's cars in the country; the real-estate ones a region's flats.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class StatsTest {

    @Test
    public void theCarStatisticsShowTheCountrysPricesOfTwoMakes() throws Exception {
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class,
                ProgramRHub.linked("https://www.classifieds.example/chile-es/guia-de-precios", StatsActivity.class)).setup().get();
        // Loading the fields is given ten idles; getChildAt(0) below needs at least one field to
        // be present.
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        ViewGroup fields = stats.findViewById(R.id.ll_fields_content);
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(fields, shown);
        assertTrue(shown.toString(), shown.toString().contains("Make"));

        choose(fields.getChildAt(0), "Toyota");
        // average strips every non-digit, so a text such as "$ 8.500.000" compares as "8500000"
        // whatever the currency sign or separators.
        assertEquals("8500000", average(stats));
        // The raw texts are compared, so the lowest price must match the average in both value and
        // formatting.
        assertEquals(((TextView) stats.findViewById(R.id.tv_stat_avg_value)).getText().toString(), ((TextView) stats.findViewById(R.id.tv_stat_min_value)).getText().toString());
        choose(fields.getChildAt(0), "Honda");
        assertEquals("3900000", average(stats));
    }

    /** Selects the item of the field's spinner (a make: few values). */
    private static void choose(View field, String item) throws Exception {
        Spinner spinner = field.findViewById(R.id.sp_units);
        for (int i = 0; i < spinner.getCount(); i++) {
            // Every matching position is selected, so the last match wins; with no match the
            // selection stays as it was and the later average check fails.
            if (item.equals(spinner.getItemAtPosition(i))) spinner.setSelection(i);
        }
        for (int i = 0; i < 3; i++) AdDetailTest.idle();
    }

    private static String average(StatsActivity stats) throws Exception {
        stats.findViewById(R.id.btn_search_stats).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        // Only the digits are returned, to be compared with plain numbers.
        return ((TextView) stats.findViewById(R.id.tv_stat_avg_value)).getText().toString().replaceAll("[^0-9]", "");
    }

    /** On a phone, the region, then the category field below it, are picked by touch where they show. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theRealEstateFooterShowsTheStatisticsOfARegionsFlats() throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        AdDetailTest.tap(hub.findViewById(R.id.recycler_category), "Real estate");
        ProgramRStart.settle();
        RecyclerView categories = hub.findViewById(R.id.recycler_category);
        View footer = null;
        // The last row that holds a tv_tools_title is kept; if no row holds one, footer stays null
        // and the click below throws.
        for (int i = 0; i < categories.getChildCount(); i++) {
            if (categories.getChildAt(i).findViewById(R.id.tv_tools_title) != null) footer = categories.getChildAt(i);
        }
        footer.performClick(); // shown for the real-estate root of the loaded tree
        StatsActivity stats = Robolectric.buildActivity(StatsActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();

        ViewGroup fields = stats.findViewById(R.id.ll_fields_content);
        // The region is field 0 and the category field 1; the region is picked first.
        pick(stats, fields.getChildAt(0), "Valparaiso");
        pick(stats, fields.getChildAt(1), "Flats");
        ProgramRStart.tap(stats.findViewById(R.id.btn_search_stats));
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        String average = ((TextView) stats.findViewById(R.id.tv_stat_avg_value)).getText().toString();
        // The shown text is the failure message, and only its digits are compared.
        assertEquals(average, "120000000", average.replaceAll("[^0-9]", ""));

        ImageButton location = fields.getChildAt(0).findViewById(R.id.btn_retore_go); // a region picked: its reset
        Drawable.ConstantState picked = location.getDrawable().getConstantState();
        ProgramRStart.tap(location);
        ProgramRStart.place(location); // reset: another picture, with a size
        // Drawables from the same resource share a ConstantState, so a different one means another
        // picture is shown; a height above 0 means it has a size.
        assertTrue(location.getDrawable().getIntrinsicHeight() > 0 && location.getDrawable().getConstantState() != picked);
    }

    /** Opens the field's picker, picks the item showing the text there and hands its answer back. */
    private static void pick(StatsActivity stats, View field, String item) throws Exception {
        ProgramRStart.tap(field.findViewById(R.id.card_view_layout));
        // The tap only records the picker's intent. The test builds that activity itself from the
        // recorded class name.
        Intent open = shadowOf(stats).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(open.getComponent().getClassName()), open).setup().get();
        for (int i = 0; i < 5; i++) AdDetailTest.idle();
        AdDetailTest.tap(picker.getWindow().getDecorView(), item);
        // receiveResult delivers the picker's code and intent to the screen as onActivityResult
        // would, with the original intent matching the request.
        shadowOf(stats).receiveResult(open, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
    }
}
