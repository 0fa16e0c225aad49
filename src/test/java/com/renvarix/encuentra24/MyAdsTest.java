package com.renvarix.encuentra24;

import static com.renvarix.encuentra24.AdPostTest.fill;
import static com.renvarix.encuentra24.AdPostTest.find;
import static com.renvarix.encuentra24.AdPostTest.next;
import static com.renvarix.encuentra24.AdPostTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.search.AdvancedSearchActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * Signed in, with a car posted, the user manages the ads of the profile tab: "Reposicionar" on the flat opens
 * its repost setup (GET ad/repost), saved (POST ad/repost): the flat's date at the stub is now and its row shows the
 * repost on; "Extender" on the car with the free plan (PUT ad) adds the plan's 30 days to the row's days left; the
 * car's description, edited from the row's menu to another model (PUT ad), retitles its row. Deleting (its cost asked
 * first, GET ad/cost, then a reason, DELETE ad) from a row's menu and from a detail's menu takes the ad off her
 * ads and the stub; "Desactivar" in the flat's detail disables it (PUT ad), off a buyer's Flats list and search, and "Reactivar"
 * enables it again, back in both; disabled, the flat is listed on its own tab ("Deshabilitados (1)"), the car under
 * "Activos (1)", and "Creditos y pagos" keeps its page; reactivated in its detail, opened from that tab's row, the
 * flat is back under "Activos";
 * "Vender producto" in the flat's row marks it sold (PUT ad/status), which its row, its detail and the row of a new start's
 * list of the latest ads show (a sold line there only for it), and
 * "Restaurar a no vendido" in the detail undoes it.
 */
@RunWith(ProgramRProcessRunner.class) // each method a process of its own: each signs in anew
@Config(application = Encuentra24Application.class)
public class MyAdsTest {

    @Test
    public void theUsersAdsAreRepostedExtendedAndRetitled() throws Exception {
        Encuentra24MainActivity hub = signedInWithAPostedCar();
        long dated = storedAd(1002).getLong("datecreated");

        tap(row(hub, "Flat with a sea view"), ResourceStrings.get(R.string.TR_REPOSICIONAR));
        Activity repost = next(hub);
        repost.findViewById(R.id.btn_repost_save).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertTrue(repost.isFinishing() && storedAd(1002).getLong("datecreated") > dated);
        assertTrue(texts(row(hub, "Flat with a sea view")).contains(ResourceStrings.get(R.string.TR_REPOSICIONAR_ACTIVO)));

        assertTrue(texts(row(hub, "Toyota Yaris")).contains(String.format(ResourceStrings.get(R.string.TR_QUEDAN_DIAS), 29)));
        tap(row(hub, "Toyota Yaris"), ResourceStrings.get(R.string.TR_EXTENDER));
        Activity plans = next(hub);
        tap(plans, String.format(ResourceStrings.getFormattedString(R.string.TR_DAYS_PLACEHOLDER), 30)); // the free plan
        plans.findViewById(R.id.btn_ad_add_plan_next).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertTrue(texts(row(hub, "Toyota Yaris")).contains(String.format(ResourceStrings.get(R.string.TR_QUEDAN_DIAS), 59)));

        rowMenu(row(hub, "Toyota Yaris"), ResourceStrings.get(R.string.TR_EDITAR));
        Activity edit = next(hub);
        edit.findViewById(R.id.ad_add_main_description_container).performClick();
        Activity description = fill(next(edit), "Make", "Toyota", "Model", "Auris", "Price", "7900000", "Description", "Two owners");
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertTrue(description.isFinishing() && row(hub, "Toyota Auris") != null);
    }

    @Test
    public void adsAreDeletedFromTheirRowAndFromTheirDetail() throws Exception {
        Encuentra24MainActivity hub = signedInWithAPostedCar();

        rowMenu(row(hub, "Toyota Yaris"), ResourceStrings.get(R.string.TR_ELIMINAR));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ResourceStrings.get(R.string.TR_DELETE_REASON_DONTSELL)); // the reasons
        assertTrue(AdPostTest.texts(hub).contains("Flat with a sea view") && !AdPostTest.texts(hub).contains("Toyota Yaris") && storedAd(1007).has("errors"));

        Activity detail = detail(hub, "Flat with a sea view");
        menu(detail, R.id.menu_action_delete);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ResourceStrings.get(R.string.TR_DELETE_REASON_SOLDE24));
        assertTrue(detail.isFinishing() && !AdPostTest.myAds(hub).contains("Flat with a sea view") && storedAd(1002).has("errors"));
    }

    @Test
    public void anAdIsDisabledAndReactivatedFromItsDetail() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity detail = detail(hub, "Flat with a sea view");
        assertEquals(ResourceStrings.get(R.string.TR_DESACTIVAR), title(detail, R.id.menu_action_disable));
        assertEquals(2, buyersFind("Flat with a sea view"));

        menu(detail, R.id.menu_action_disable);
        assertEquals(ResourceStrings.get(R.string.TR_REACTIVAR), title(detail, R.id.menu_action_disable));
        assertTrue(!storedAd(1002).getBoolean("approveduser"));
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing)); // the disabled ad reloads without an error
        assertEquals(0, buyersFind("Flat with a sea view"));
        menu(detail, R.id.menu_action_disable);
        assertEquals(ResourceStrings.get(R.string.TR_DESACTIVAR), title(detail, R.id.menu_action_disable));
        assertTrue(storedAd(1002).getBoolean("approveduser"));
        assertEquals(2, buyersFind("Flat with a sea view"));
    }

    /** In how many of a buyer's lists (a new start's Flats, then its advanced search for "sea view") the ad shows. */
    private static int buyersFind(String title) throws Exception {
        Encuentra24MainActivity hub = ProgramRStart.hub();
        int found = AdvancedSearchTest.category(hub, "Flats").contains(title) ? 1 : 0;
        hub.openFilter();
        AdvancedSearchActivity search = Robolectric.buildActivity(AdvancedSearchActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        ((EditText) search.findViewById(R.id.tv_value_selected)).setText("sea view");
        search.findViewById(R.id.advanced_search_button).performClick();
        Activity results = Robolectric.buildActivity(Encuentra24MainActivity.class, shadowOf(search).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        return found + (AdPostTest.texts(results).contains(title) ? 1 : 0);
    }

    @Test
    public void aDisabledAdIsListedUnderItsTabUntilReactivated() throws Exception {
        Encuentra24MainActivity hub = signedInWithAPostedCar();
        menu(detail(hub, "Flat with a sea view"), R.id.menu_action_disable);
        row(hub, "Toyota Yaris"); // the profile tab shown anew

        String active = texts(page(hub, String.format(ResourceStrings.getString(R.string.TR_ACTIVOS_N), 1)));
        assertTrue(active, active.contains("Toyota Yaris") && !active.contains("Flat with a sea view"));
        assertTrue(texts(page(hub, ResourceStrings.getString(R.string.TR_CREDITOS_Y_PAGOS))).contains(ResourceStrings.getString(R.string.TR_MEMBRESIAS)));
        View disabled = page(hub, String.format(ResourceStrings.getString(R.string.TR_DESHABILITADOS_N), 1));
        assertTrue(texts(disabled), texts(disabled).contains("Flat with a sea view") && !texts(disabled).contains("Toyota Yaris"));

        View flat = find(disabled, "Flat with a sea view");
        while (!(flat.getParent() instanceof RecyclerView)) flat = (View) flat.getParent();
        flat.performClick();
        menu(next(hub), R.id.menu_action_disable); // "Reactivar"
        row(hub, "Toyota Yaris");
        active = texts(page(hub, String.format(ResourceStrings.getString(R.string.TR_ACTIVOS_N), 2)));
        assertTrue(active, active.contains("Toyota Yaris") && active.contains("Flat with a sea view"));
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void anAdIsMarkedSoldFromItsRowAndRestoredFromItsDetail() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        rowMenu(row(hub, "Flat with a sea view"), ResourceStrings.get(R.string.TR_VENDER_PRODUCTO));
        assertTrue(texts(shownRow(hub, "Flat with a sea view")).contains(ResourceStrings.get(R.string.TR_VENDIDO)) && storedAd(1002).has("f_sold"));

        Encuentra24MainActivity buyers = ProgramRStart.hub(); // a new start: the hub's list of the latest ads
        View sold = shownRow(buyers, "Flat with a sea view"), unsold = shownRow(buyers, "Mountain bike");
        Rect soldLine = ProgramRStart.place(sold.findViewById(R.id.fl_sold));
        assertTrue(soldLine.contains(ProgramRStart.place(sold.findViewById(R.id.tv_sold))));
        assertEquals(ResourceStrings.get(R.string.TR_VENDIDO), texts(sold.findViewById(R.id.fl_sold)).trim());
        assertTrue(unsold.findViewById(R.id.fl_sold).getVisibility() == View.GONE && !unsold.findViewById(R.id.tv_sold).isShown());

        Activity detail = detail(hub, "Flat with a sea view");
        assertTrue(AdPostTest.texts(detail).contains(ResourceStrings.get(R.string.TR_VENDIDO)));
        assertEquals(ResourceStrings.get(R.string.TR_RESTAURAR_A_NO_VENDIDO), title(detail, R.id.menu_action_mark_as_sold));
        menu(detail, R.id.menu_action_mark_as_sold);
        assertEquals(ResourceStrings.get(R.string.TR_VENDER_PRODUCTO), title(detail, R.id.menu_action_mark_as_sold));
        assertTrue(!storedAd(1002).has("f_sold") && !texts(row(hub, "Flat with a sea view")).contains(ResourceStrings.get(R.string.TR_VENDIDO)));
    }

    /** The hub of Ana, signed in from the profile tab, who has just posted a Toyota Yaris. */
    private static Encuentra24MainActivity signedInWithAPostedCar() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        AdPostTest.post(fill(AdPostTest.publish(hub, "Vehicles", "Used cars"), "Make", "Toyota", "Model", "Yaris", "Price", "7900000", "Description", "Two owners"));
        return hub;
    }

    /** Opens the profile's tab with this title and returns the page the pager shows (its one resumed page). */
    private static View page(Encuentra24MainActivity hub, String title) throws Exception {
        TabLayout tabs = (TabLayout) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tab_profile);
        ViewPager pager = (ViewPager) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.tab_viewpager);
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.append(tabs.getTabAt(i).getText()).append(" | ");
            if (title.equals(String.valueOf(tabs.getTabAt(i).getText()))) tabs.getTabAt(i).select();
        }
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        assertEquals(titles.toString(), title, String.valueOf(tabs.getTabAt(pager.getCurrentItem()).getText()));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (FragmentManager.findFragment(pager.getChildAt(i)).isResumed()) return pager.getChildAt(i);
        }
        throw new AssertionError("the pager shows no page");
    }

    /** Chooses this action of a row's menu. */
    private static void rowMenu(View row, String action) throws Exception {
        row.findViewById(R.id.ibtn_menu).performClick();
        for (int i = 0; i < 5; i++) ProgramRHub.idle(); // the row's action menu
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), action);
    }

    /** The detail of the user's ad with this title, opened from its row. */
    private static Activity detail(Encuentra24MainActivity hub, String title) throws Exception {
        row(hub, title).performClick();
        return next(hub);
    }

    /** Chooses the item of the detail's menu with this id and lets the screen settle. */
    private static void menu(Activity detail, int item) throws Exception {
        ((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(item, 0);
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
    }

    private static String title(Activity detail, int item) {
        return String.valueOf(((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().findItem(item).getTitle());
    }

    /** The row of the user's ads (the profile tab, shown anew) that shows this title. */
    private static View row(Encuentra24MainActivity hub, String title) throws Exception {
        while (shadowOf(hub).getNextStartedActivity() != null) ; // what the last step left started
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_list);
        AdPostTest.myAds(hub);
        return shownRow(hub, title);
    }

    /** The row of the user's ads that the profile tab shows now with this title. */
    private static View shownRow(Encuentra24MainActivity hub, String title) {
        View row = find(hub.getWindow().getDecorView(), title);
        assertTrue("no row shows " + title + ": " + AdPostTest.texts(hub), row != null);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        return row;
    }

    /** An ad as the stub server keeps it (GET ad?adid=). */
    private static JSONObject storedAd(long id) throws Exception {
        try (InputStream in = new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/ad?adid=" + id).openStream()) {
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
    }

    private static String texts(View view) {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(view, shown);
        return shown.toString();
    }
}
