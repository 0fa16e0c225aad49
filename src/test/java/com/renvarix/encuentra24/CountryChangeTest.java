package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SelectCountryActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/**
 * A change of country on the country screen clears the stored preferences; the pick stores the new
 * country's features again (the OLX text the login screen reads), so the hub's profile tab then shows the login tabs,
 * and its category tree, which the search tab lists.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class CountryChangeTest {

    @Test
    public void afterAChangeOfCountryTheProfileTabShowsTheLoginTabs() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        pickPanama(hub);

        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        assertNotNull(ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tv_login_forgot_password));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_login_forgot_password_olx).getVisibility()); // Panama has no OLX text
    }

    /** The search tab lists the roots of the country's own categories: Chile's no Boats (Panama's only), Panama's the Boats. */
    @Test
    public void theSearchTabListsTheCountrysOwnCategories() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        String chile = roots(hub);
        assertTrue(chile, chile.contains("Vehicles") && !chile.contains("Boats"));
        pickPanama(hub);
        String panama = roots(hub);
        assertTrue(panama, panama.contains("Boats"));
    }

    private static String roots(Encuentra24MainActivity hub) throws InterruptedException {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        RecyclerView categories = hub.findViewById(R.id.recycler_category);
        categories.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        categories.layout(0, 0, 1080, 4000); // a tall screen: every row shows
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(categories, shown);
        return shown.toString();
    }

    /** Picks Panama on the country screen, opened as the settings' country card does. */
    private static void pickPanama(Encuentra24MainActivity hub) throws InterruptedException {
        LaunchUtilsBase.launchSelectCountryActivity(hub);
        Intent next = shadowOf(hub).getNextStartedActivity();
        while (!SelectCountryActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(hub).getNextStartedActivity();
        SelectCountryActivity screen = Robolectric.buildActivity(SelectCountryActivity.class, next).setup().get();
        ProgramRStart.settle();
        RecyclerView list = screen.findViewById(R.id.listview_select_country);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_country_name)).getText().toString().equals("Panama")) list.getChildAt(i).performClick();
        }
        ProgramRStart.settle();
        assertEquals(Long.valueOf(934), AppPreferences.getInstance().getCountryId());
    }
}
