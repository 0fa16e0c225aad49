package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * country's features again (the OLX text the login screen reads), so the hub's profile tab then shows the login tabs.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class CountryChangeTest {

    @Test
    public void afterAChangeOfCountryTheProfileTabShowsTheLoginTabs() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        LaunchUtilsBase.launchSelectCountryActivity(hub); // as the settings' country card does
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

        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        assertNotNull(ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tv_login_forgot_password));
        assertEquals(View.GONE, hub.findViewById(R.id.tv_login_forgot_password_olx).getVisibility()); // Panama has no OLX text
    }
}
