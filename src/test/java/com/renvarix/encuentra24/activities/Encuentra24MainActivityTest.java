package com.renvarix.encuentra24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.list.AdsListFragment;
import app.ads.list.MapAdsFragment;
import app.bridge.AppPreferences;
import app.listing.AdMapAdapter;
import app.ui.ProfileFragment;

import chat.MessagesTabFragment;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.AdDetailTest;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ads.add.AdAddCategoryActivity;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.ads.list.SelectCategoryFragment;
import com.renvarix.encuentra24.model.AdMap;
import com.renvarix.encuentra24.model.Filter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The main hub opens on the ad list and each tab of its bottom bar shows its screen. */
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

        // The toolbar offers the list's sort choices (ids 0..n-1, n clears); one sorts the list.
        Menu sorts = ((Toolbar) hub.findViewById(R.id.main_toolbar)).getMenu();
        assertEquals(4, sorts.size());
        assertEquals("Lowest price", sorts.findItem(2).getTitle().toString());
        sorts.performIdentifierAction(2, 0);
        ProgramRStart.settle();
        StringBuilder list = new StringBuilder();
        ProgramRStart.texts(hub.findViewById(R.id.main_container), list);
        int bike = list.indexOf("Mountain bike"); // the two cheapest first: the job offer (0), then the bike
        assertTrue(list.toString(), bike > list.indexOf("Shop assistant") && list.indexOf("Shop assistant") >= 0 && !list.substring(0, bike).contains("Corolla"));
    }

    /**
     * A category's list, picked in the search tab, has a map; its map button opens the map tab with the list's
     * category; its cards, filled as the ready map fills them (the map itself can't load here), are the rows, a
     * platinum-plus ad's 200 dp wide, any other's 154 dp, each with its price, title and photo; the search tab, still
     * selected, opens the search again. The category tree is the one the program loads at start.
     */
    @Test
    public void theMapButtonOfAListWithAMapOpensTheMapTab() throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        View mapButton = hub.findViewById(R.id.main_map_button);
        assertNotEquals(View.VISIBLE, mapButton.getVisibility()); // the home list has no map

        BottomNavigationView tabs = hub.findViewById(R.id.main_bottom_navigation);
        tabs.findViewById(R.id.main_tab_search).performClick();
        ProgramRStart.settle();
        AdDetailTest.tap(hub.findViewById(R.id.main_container), "Vehicles");
        ProgramRStart.settle();
        AdDetailTest.tap(hub.findViewById(R.id.main_container), "Used cars");
        ProgramRStart.settle();
        assertEquals(View.VISIBLE, mapButton.getVisibility());

        mapButton.performClick();
        ProgramRStart.settle();
        assertTrue(shown(hub) instanceof MapAdsFragment);
        assertEquals("autos-usados", ((Filter) shown(hub).getArguments().getParcelable("filter")).getCategorySlug());
        RecyclerView cards = shown(hub).getView().findViewById(R.id.recycler_map_ads_list);
        AdMapAdapter adapter = (AdMapAdapter) cards.getAdapter();
        String noPhoto = "https://static.classifieds.example/images/temp/img1.jpg";
        List<AdMap> ads = new ArrayList<>(List.of(new AdMap(new JSONObject("{lid:'1',tit:'Corolla',pri:'$ 9,500',img:'" + noPhoto + "'}")),
                new AdMap(new JSONObject("{lid:'2',fes:true,tit:'Civic',pri:'$ 12,000',img:'" + noPhoto + "'}"))));
        adapter.clearAds(); // as MapAdsFragment.refreshAdapter hands them over
        Collections.sort(ads);
        adapter.addAds(ads);
        ProgramRStart.settle();
        float dp = hub.getResources().getDisplayMetrics().density;
        String[][] expected = {{"Civic", "$ 12,000", "200"}, {"Corolla", "$ 9,500", "154"}};
        for (int i = 0; i < 2; i++) {
            View row = cards.getLayoutManager().findViewByPosition(i);
            assertEquals(R.id.card_map_item, row.getId());
            assertEquals(Math.round(Integer.parseInt(expected[i][2]) * dp), row.getWidth());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.tv_price)).getText().toString());
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.tv_title)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.iv_ad_photo)).getDrawable() != null);
        }

        tabs.findViewById(R.id.main_tab_search).performClick(); // the selected tab again: back to the search
        ProgramRStart.settle();
        assertTrue(String.valueOf(shown(hub)), shown(hub) instanceof SelectCategoryFragment);
    }

    private static androidx.fragment.app.Fragment shown(Encuentra24MainActivity hub) {
        return hub.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
