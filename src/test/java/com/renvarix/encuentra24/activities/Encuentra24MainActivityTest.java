package com.renvarix.encuentra24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.ads.list.AdsListFragment;
import app.bridge.AppPreferences;
import app.ui.ProfileFragment;

import chat.MessagesTabFragment;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ads.add.AdAddCategoryActivity;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** R2: the main hub opens on the ad list and each tab of its bottom bar shows its screen. */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class Encuentra24MainActivityTest {

    @Test
    public void eachTabShowsItsScreen() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com"); // the profile tab shows a signed-in account
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRStart.hub();
        BottomNavigationView tabs = hub.findViewById(R.id.main_bottom_navigation);
        assertTrue(shown(hub) instanceof AdsListFragment);

        tabs.setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        assertTrue(shown(hub) instanceof SelectCategoryFragment);

        tabs.setSelectedItemId(R.id.main_tab_messages);
        ProgramRStart.settle();
        assertTrue(shown(hub) instanceof MessagesTabFragment);

        tabs.setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        assertTrue(shown(hub) instanceof ProfileFragment);

        tabs.setSelectedItemId(R.id.main_tab_publish); // opens the publish flow, the tab stays
        Intent publish = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdAddCategoryActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(R.id.main_tab_profile, tabs.getSelectedItemId());

        tabs.setSelectedItemId(R.id.main_tab_list);
        ProgramRStart.settle();
        assertTrue(shown(hub) instanceof AdsListFragment);
    }

    private static Object shown(Encuentra24MainActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
