package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listing.AdsListAdapter;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.search.AdvancedSearchActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import resources.ResourceStrings;

/**
 * In a category picked on the hub, the filter opens the advanced search with the category's
 * search fields from the server; a keyword searched there lists only the ads that match it, with
 * the in-feed banner slot, or the no-results text when none does. A make picked from the make's dropdown
 * narrows it.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class AdvancedSearchTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aKeywordOfTheAdvancedSearchListsTheMatchingAds() throws Exception {
        Intent results = search("corolla", "Toyota", 8000000, 9000000);

        Encuentra24MainActivity list = Robolectric.buildActivity(Encuentra24MainActivity.class, results).setup().get();
        for (int i = 0; i < 20; i++) AdDetailTest.idle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(list.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Toyota Corolla"));
        assertFalse(shown.toString(), shown.toString().contains("Mountain bike"));
        int banners = 0;
        for (Object row : ((AdsListAdapter) ((RecyclerView) list.findViewById(R.id.recycler_ads)).getAdapter()).getAds()) {
            if (((Ad) row).getType() == Ad.TYPE_BANNER) banners++;
        }
        assertEquals(1, banners); // the country's in-feed banner slot, among the found ads
    }

    /**
     * The hub's no-results panel shows over an empty list only: Houses shows it; Flats' ads, the search tab and
     * messages don't; a search that matches no ad (a Corolla made by Honda) shows it again, and no row.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theNoResultsPanelShowsOverEmptyListsOnly() throws Exception {
        String none = ResourceStrings.getString(R.string.TR_SIN_RESULTADOS);
        Encuentra24MainActivity hub = ProgramRStart.hub();
        assertTrue(category(hub, "Houses").contains(none));
        String flats = category(hub, "Flats");
        assertTrue(flats, flats.contains("Flat with a sea view") && !flats.contains(none));
        for (int tab : new int[] {R.id.main_tab_search, R.id.main_tab_messages}) {
            hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(tab);
            ProgramRStart.settle();
            assertFalse(shown(hub), shown(hub).contains(none));
        }
        Encuentra24MainActivity list = Robolectric.buildActivity(Encuentra24MainActivity.class, search("corolla", "Honda", 8000000, 9000000)).setup().get();
        for (int i = 0; i < 20; i++) AdDetailTest.idle();
        assertTrue(shown(list), shown(list).contains(none));
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_ads)).getAdapter().getItemCount());
    }

    /**
     * On a phone, in Vehicles, the form shows no empty input; a make's chip, both transmissions (checkboxes, one row
     * each) and the financing switch set, each tapped where it shows, find the car that has them and not the other vehicle.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theCheckboxAndSwitchFieldsNarrowTheSearch() throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) AdDetailTest.resumed(Encuentra24MainActivity.class);
        hub.onLeafCategorySelected(Encuentra24Application.getInstanceOrNull().findCategoryBySlug("autos"), new ArrayList<>(), false);
        hub.openFilter();
        AdvancedSearchActivity search = Robolectric.buildActivity(AdvancedSearchActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        View form = search.findViewById(R.id.advanced_search_container);
        assertEquals(3, inputs(form)); // the keyword and the price range's two
        TextView toyota = (TextView) AdDetailTest.find(form, "Toyota"); // the make's chip
        Drawable.ConstantState unchosen = toyota.getBackground().getCurrent().getConstantState();
        assertTrue(ProgramRStart.tap(toyota).isSelected());
        Drawable chosen = toyota.getBackground().getCurrent(); // its text, white, on a background of another colour
        assertTrue(chosen.getConstantState() != unchosen && ((GradientDrawable) chosen).getColor().getDefaultColor() != toyota.getCurrentTextColor());
        assertFalse(ProgramRStart.tap(toyota).isSelected()); // touched again: unchosen, as it looked
        assertEquals(unchosen, toyota.getBackground().getCurrent().getConstantState());
        for (String transmission : new String[] {"Automatic", "Manual"}) {
            View row = (View) ProgramRStart.tap(AdDetailTest.find(form, transmission)).getParent();
            assertTrue(transmission, ((CompoundButton) row.findViewById(R.id.cb_checkbox_item)).isChecked());
        }
        assertTrue(AdDetailTest.find(form, "Automatic, Manual") != null); // the field shows what is ticked
        String both = results(search);
        assertTrue(both, both.contains("Toyota Corolla") && both.contains("Honda CB500")); // the unchosen make left the search

        assertTrue(ProgramRStart.tap(AdDetailTest.find(form, "Toyota")).isSelected()); // the make's chip
        ProgramRStart.tap(AdDetailTest.find(form, "Financing")); // the financing switch
        String financed = results(search);
        assertTrue(financed, financed.contains("Toyota Corolla") && !financed.contains("Honda CB500"));
    }

    /** Taps the search's button; returns what the list of its results shows. */
    private static String results(AdvancedSearchActivity search) throws Exception {
        ProgramRStart.tap(search.findViewById(R.id.advanced_search_button));
        Encuentra24MainActivity list = Robolectric.buildActivity(Encuentra24MainActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 20; i++) AdDetailTest.idle();
        return shown(list);
    }

    /** The inputs shown in the view tree. */
    private static int inputs(View view) {
        int count = view instanceof EditText && view.isShown() ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += inputs(((ViewGroup) view).getChildAt(i));
        return count;
    }

    /** Picks the leaf category under Real estate, Properties for sale on the hub's search tab; returns what the hub shows. */
    static String category(Encuentra24MainActivity hub, String leaf) throws Exception {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        for (String name : new String[] {"Real estate", "Properties for sale", leaf}) {
            AdDetailTest.tap(hub.findViewById(R.id.recycler_category), name);
            ProgramRStart.settle();
        }
        return shown(hub);
    }

    private static String shown(Encuentra24MainActivity hub) {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(hub.getWindow().getDecorView(), shown);
        return shown.toString();
    }

    /**
     * Picks the used-cars category on the hub, opens its filter, searches the keyword (of the make, if given) in the price range;
     * returns the intent of the results. On a phone, the inputs are tapped where they show.
     */
    static Intent search(String keyword, String make, int from, int to) throws Exception {
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) AdDetailTest.resumed(Encuentra24MainActivity.class);
        hub.onLeafCategorySelected(Encuentra24Application.getInstanceOrNull().findCategoryBySlug("autos-usados"), new ArrayList<>(), false);
        hub.openFilter();
        Intent open = shadowOf(hub).getNextStartedActivity();
        assertEquals(AdvancedSearchActivity.class.getName(), open.getComponent().getClassName());

        AdvancedSearchActivity search = Robolectric.buildActivity(AdvancedSearchActivity.class, open).setup().get();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        StringBuilder fields = new StringBuilder();
        ProgramRStart.texts(search.getWindow().getDecorView(), fields);
        assertTrue(fields.toString(), fields.toString().contains("Keyword") && fields.toString().contains("Make"));
        ((EditText) ProgramRStart.tap(search.findViewById(R.id.tv_value_selected))).setText(keyword);
        if (make != null) ProgramRStart.tap(AdDetailTest.find(search.getWindow().getDecorView(), make)); // the make's chip
        shownRangeBar(search.getWindow().getDecorView(), null).setRangePinsByValue(from, to); // the price range, the last field
        ProgramRStart.tap(search.findViewById(R.id.advanced_search_button));
        return shadowOf(search).getNextStartedActivity();
    }

    /** The last shown range bar in the view tree (else last). */
    private static RangeBar shownRangeBar(View view, RangeBar last) {
        if (view instanceof RangeBar && view.isShown()) return (RangeBar) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            last = shownRangeBar(((ViewGroup) view).getChildAt(i), last);
        }
        return last;
    }
}
