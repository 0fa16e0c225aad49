package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.add.AdAddDescriptionActivity;
import com.renvarix.encuentra24.profile.myads.AdEditMainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The seller opens her flat from her ads in the profile tab and edits it through the detail's menu "Editar":
 * its contact section shows her name, e-mail and phone; the description step opens with the ad's values, refuses an emptied required field, and saves a new title
 * and price (PUT ad), which the edit screen and her ads list then show.
 */
@RunWith(ProgramRProcessRunner.class) // a sandbox per method: each signs in another seller
@Config(application = Encuentra24Application.class)
public class AdEditTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theDescriptionStepOpensWithTheAdsValuesAndSavesTheNewValues() throws Exception {
        Encuentra24MainActivity hub = signedIn("ana@example.com", "secret1");
        BottomNavigationView tabs = hub.findViewById(R.id.main_bottom_navigation);
        Activity edit = editScreen(hub, "Flat with a sea view");
        StringBuilder contact = new StringBuilder(); // the contact section, filled from the ad's contact fields
        ProgramRStart.texts(edit.findViewById(R.id.ad_add_main_contact_container), contact);
        assertTrue(contact.toString(), contact.toString().contains("Ana Rojas\n") && contact.toString().contains("ana@example.com") && contact.toString().contains("987654321"));
        ProgramRStart.place(edit.findViewById(R.id.ad_add_main_contact_container));
        ProgramRStart.tap(edit.findViewById(R.id.ad_add_main_description_container)); // touched where it shows, on a phone
        Activity step = AdPostTest.next(edit);
        assertTrue(step instanceof AdAddDescriptionActivity);

        EditText title = AdPostTest.input(step, "Title");
        assertEquals("Flat with a sea view", title.getText().toString());
        assertEquals("120.000.000", AdPostTest.input(step, "Price").getText().toString());
        assertEquals("Two bedrooms, near the port", AdPostTest.input(step, "Description").getText().toString());
        title.setText("");
        step.findViewById(R.id.btn_ad_add_fields_next).performClick();
        assertNotNull(title.getError()); // an emptied required field is refused
        title.setText("Flat with a sea view and a garden");
        AdPostTest.input(step, "Price").setText("115000000");
        step.findViewById(R.id.btn_ad_add_fields_next).performClick();
        for (int i = 0; i < 20 && !step.isFinishing(); i++) ProgramRHub.idle();
        assertTrue(step.isFinishing());
        ProgramRHub.idle(); // the redraw broadcast

        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(edit.findViewById(R.id.ad_add_main_description_container), shown);
        assertTrue(shown.toString(), shown.toString().contains("Flat with a sea view and a garden")); // the edit screen redrawn with the saved ad
        tabs.setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        StringBuilder mine = new StringBuilder();
        ProgramRStart.texts(hub.findViewById(R.id.main_container), mine);
        assertTrue(mine.toString(), mine.toString().contains("Flat with a sea view and a garden\nPeso 115.000.000"));
    }

    /**
     * Carla edits her job offer (Job offers, under the Jobs root of the search tab) from her ads: the description step
     * opens with its values and its new title is stored (PUT ad); the search tab's Jobs, Job offers lists it.
     */
    @Test
    public void theJobOfferOpensWithItsValuesAndItsNewTitleIsStored() throws Exception {
        Encuentra24MainActivity hub = signedIn("carla@example.com", "secret3");
        BottomNavigationView tabs = hub.findViewById(R.id.main_bottom_navigation);
        Activity edit = editScreen(hub, "Shop assistant");
        edit.findViewById(R.id.ad_add_main_description_container).performClick();
        Activity step = AdPostTest.next(edit);
        assertEquals("Shop assistant", AdPostTest.input(step, "Title").getText().toString());
        assertEquals("Weekends, CV required", AdPostTest.input(step, "Description").getText().toString());
        AdPostTest.fill(step, "Title", "Shop assistant, Saturdays");
        for (int i = 0; i < 20 && !step.isFinishing(); i++) ProgramRHub.idle();
        assertTrue(AdDetailTest.list(), AdDetailTest.list().contains("\"f_title\":\"Shop assistant, Saturdays\""));

        tabs.setSelectedItemId(R.id.main_tab_search);
        ProgramRStart.settle();
        RecyclerView roots = hub.findViewById(R.id.recycler_category);
        roots.scrollToPosition(roots.getAdapter().getItemCount() - 1);
        ProgramRHub.idle();
        for (String name : new String[] {"Jobs", "Job offers"}) {
            AdDetailTest.tap(hub.findViewById(R.id.recycler_category), name);
            ProgramRStart.settle();
        }
        assertTrue(AdPostTest.texts(hub), AdPostTest.texts(hub).contains("Shop assistant, Saturdays"));
    }

    /** The hub of a start with this seller's account stored. */
    private static Encuentra24MainActivity signedIn(String email, String password) throws Exception {
        AppPreferences.getInstance().setUserEmail(email);
        AppPreferences.getInstance().setUserPassword(password);
        return ProgramRHub.startHub();
    }

    /** The edit screen of the seller's ad with this title: her profile tab, the ad's detail, its menu "Editar". */
    private static Activity editScreen(Encuentra24MainActivity hub, String title) throws Exception {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        AdDetailTest.tap(hub.findViewById(R.id.main_container), title);
        Activity detail = AdPostTest.next(hub);
        ((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_action_edit, 0);
        Activity edit = AdPostTest.next(detail);
        assertTrue(edit instanceof AdEditMainActivity);
        return edit;
    }
}
