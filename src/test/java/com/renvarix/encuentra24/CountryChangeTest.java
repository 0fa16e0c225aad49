package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SelectCountryActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * A change of country on the country screen clears the stored preferences; the pick stores the new
 * country's features again (the OLX text the login screen reads), so the hub's profile tab then shows the login tabs,
 * and its category tree, which the search tab lists. A link of another country's site changes the country too.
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

    /**
     * A link of Panama's site offers to change the country; "Cambiar pais" clears the preferences but the language
     * and restarts the program, whose requests go on with it: hiding an ad of the detail (POST ad/hidden), the stub's
     * list leaves it out.
     */
    @Test
    public void afterTheCountryChangeOfALinkTheProgramGoesOn() throws Exception {
        ProgramRStart.hub(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/panama-es/botes-pesca"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        MaterialDialog change = null;
        for (Dialog shown : ShadowDialog.getShownDialogs()) if (shown instanceof MaterialDialog) change = (MaterialDialog) shown;
        assertEquals(ResourceStrings.getString(R.string.TR_CAMBIAR_PAIS), change.getActionButton(DialogAction.POSITIVE).getText().toString());
        change.getActionButton(DialogAction.POSITIVE).performClick();
        ProgramRStart.settle();
        assertEquals(Long.valueOf(934), AppPreferences.getInstance().getCountryId());

        ShadowAlarmManager.ScheduledAlarm restart = shadowOf((AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm();
        AdDetailListActivity detail = AdDetailTest.open(ProgramRStart.hub(shadowOf(restart.operation).getSavedIntent()), "Toyota Corolla");
        ((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_more, 0);
        ProgramRStart.settle();
        detail.findViewById(R.id.button_hide_ad).performClick();
        AdDetailTest.tap(detail.findViewById(R.id.view_anchor_bottom_sheet), "Sí, ocultarlo");
        ProgramRStart.settle();
        assertFalse(AdDetailTest.list().contains("\"id\":1001"));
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
