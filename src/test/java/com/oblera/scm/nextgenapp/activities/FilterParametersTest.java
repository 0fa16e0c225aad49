/*
 * Walks the home list, the filters screen and the category picker as separate Robolectric
 * activities, handing each screen's result back to the one that started it with receiveResult, and
 * pausing and resuming the controllers as each screen comes and goes. The intent recorded for each
 * start is the one passed back with the result, so each result answers the request that was made.
 * The first test sets a price range and a fuel value and checks the home list the server returns.
 * The second builds the double slider view straight from a range entity that has no values. settle
 * comes from KeywordSearchTest, and tap, clickRow and place come from AdInsertActivityTest.
 */
package com.oblera.scm.nextgenapp.activities;

import static com.oblera.scm.nextgenapp.activities.KeywordSearchTest.settle;
import static com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest.clickRow;
import static com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest.place;
import static com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.data.entity.adinsert.ListRangeFilterParamMapElementEntity;
import com.oblera.scm.nextgenapp.models.internal.ParameterState;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.ui.factories.DoubleSliderParameterViewFactory;
import com.renvarix.encuentra24.ProgramRStart;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import cl.evveria.milkyway.ProgramMProcessRunner;

/**
 * The filters screen shows the picked category's parameters (price range, fuel) and names the category's parent;
 * the values set narrow the home list to the stub server's ads that match them. On a 393x851 dp phone, its buttons,
 * the price range and the fuel show one under another, and the buttons and the fuel's choice are tapped where they
 * show.
 */
@RunWith(ProgramMProcessRunner.class)
public class FilterParametersTest {

    /**
     * The screen size qualifier gives the layout fixed dimensions, so the positions compared below
     * come from a real layout pass.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void categoryParametersNarrowTheHomeList() throws InterruptedException {
        ActivityController<RemoteListActivity> home = Robolectric.buildActivity(RemoteListActivity.class).setup();
        settle(home.get());
        shadowOf(home.get()).clickMenuItem(R.id.action_search);
        // This intent is kept because the filters screen's result is later handed back with it.
        Intent filtersIntent = shadowOf(home.get()).getNextStartedActivityForResult().intent;
        // Home stays paused while filters is in front; it is resumed only after it receives the
        // result.
        home.pause();
        ActivityController<FiltersActivity> filters = Robolectric.buildActivity(FiltersActivity.class, filtersIntent).setup();
        settle(filters.get());

        tap(filters.get(), R.id.filters_categories);
        Intent pickerIntent = shadowOf(filters.get()).getNextStartedActivityForResult().intent;
        filters.pause();
        SelectionListActivity picker = Robolectric.buildActivity(SelectionListActivity.class, pickerIntent).setup().get();
        settle(picker);
        // Picking the parent shows its subcategories in the same picker, so the list is settled
        // before "Cars" is clicked.
        assertTrue(clickRow(picker.getWindow().getDecorView(), "Vehicles"));
        settle(picker);
        assertTrue(clickRow(picker.getWindow().getDecorView(), "Cars"));
        // The picker's result code and intent are handed to filters as if the picker had returned.
        shadowOf(filters.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        filters.resume();
        String shown = settle(filters.get());
        assertTrue(shown, shown.contains("Vehicles")); // the category button names the picked category's parent

        View screen = filters.get().getWindow().getDecorView();
        // find returns the label; its parent holds the range's two spinners.
        View price = (View) AdDetailActivityTest.find(screen, "Price").getParent();
        place(price.findViewById(R.id.spinner_two));
        ((Spinner) price.findViewById(R.id.spinner_one)).setSelection(3); // $ 5000000 (after the empty entry)
        settle(filters.get());
        ((Spinner) price.findViewById(R.id.spinner_two)).setSelection(5); // $ 50000000
        settle(filters.get());
        // The fuel spinner sits next to its label, under the same parent.
        View fuel = ((View) AdDetailActivityTest.find(screen, "Fuel").getParent()).findViewById(R.id.spinner);
        // the category button, the price range and the fuel stand one under another
        assertTrue(place(filters.get().findViewById(R.id.filters_categories)).bottom <= place(price).top);
        assertTrue(place(price).bottom <= place(fuel).top);
        ProgramRStart.tap(fuel); // its dropdown opens over the screen
        View petrol = null;
        // The dropdown is its own window outside the activity's decor view, so every window the
        // window manager holds is searched and the first "Petrol" found is kept.
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(filters.get().getWindowManager())).getViews()) {
            if (petrol == null) petrol = AdDetailActivityTest.find(window, "Petrol");
        }
        ProgramRStart.tap(petrol);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list takes a tap once it has shown it
        settle(filters.get());
        // The search button finishes filters with the chosen values as its result.
        tap(filters.get(), R.id.search_fab);
        assertTrue(filters.get().isFinishing());

        // Home gets the filters result as RESULT_OK with the same intent it started filters with.
        shadowOf(home.get()).receiveResult(filtersIntent, Activity.RESULT_OK, shadowOf(filters.get()).getResultIntent());
        home.resume();
        String after = settle(home.get());
        // With the category, the price range and the fuel applied, the car ad stays and the other
        // ads go.
        assertTrue(after, after.contains("Red car, one owner"));
        assertFalse(after, after.contains("Pickup truck, fee paid"));
        assertFalse(after, after.contains("Flat with a sea view"));
    }

    @Test
    public void rangeWithoutValuesShowsADisabledSlider() {
        // Built but not set up: the activity is only handed to the factory, with no layout of its
        // own.
        FiltersActivity filters = Robolectric.buildActivity(FiltersActivity.class).get();
        ListRangeFilterParamMapElementEntity range = new ListRangeFilterParamMapElementEntity();
        // A null value list is the case under test; the factory also gets null for its other
        // arguments.
        range.valueList = null;
        ParameterState state = new ParameterState(range, null);
        View slider = new DoubleSliderParameterViewFactory().produce(filters, null, state, null).getView();
        assertFalse(slider.findViewById(R.id.filter_list_range_seekbar).isEnabled());
    }
}
