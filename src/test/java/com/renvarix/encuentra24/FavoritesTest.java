package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.list.AdsListFragment;
import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.activities.SelectCountryActivity;
import com.renvarix.encuentra24.activities.SplashActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The favourite button of an ad in the hub's list keeps the ad as a favourite, on the phone
 * and, for a signed-in user, on the server; syncing merges the server's favourites with the local ones;
 * the site's favourites link opens them.
 */
@RunWith(ProgramRProcessRunner.class) // each method a process of its own: the guest is no signed-in user of the method before
@Config(application = Encuentra24Application.class)
public class FavoritesTest {

    @Test
    public void theFavouriteButtonKeepsTheAdLocallyAndOnTheServer() throws Exception {
        AppPreferences preferences = AppPreferences.getInstance();
        preferences.setUserEmail("ana@example.com");
        preferences.setUserPassword("secret1");
        ProgramRStart.show();
        Encuentra24MainActivity hub = (Encuentra24MainActivity) AdDetailTest.resumed(Encuentra24MainActivity.class);

        View row = AdDetailTest.find(hub.getWindow().getDecorView(), "Toyota Corolla");
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.findViewById(R.id.ibtn_add_favorites_lottie).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        assertTrue(preferences.isFavorite(1001L));

        // A favourite kept only on this phone is uploaded; the server's come back.
        preferences.setFavoriteAds(new ArrayList<>(Arrays.asList(1003L)));
        preferences.syncFavoritesFromServer();
        for (int i = 0; i < 20 && preferences.getFavoriteAds().size() < 2; i++) AdDetailTest.idle();
        assertEquals(Arrays.asList(1003L, 1001L), preferences.getFavoriteAds());
        preferences.setFavoriteAds(new ArrayList<>());
        preferences.syncFavoritesFromServer();
        for (int i = 0; i < 20 && preferences.getFavoriteAds().size() < 2; i++) AdDetailTest.idle();
        assertTrue(preferences.getFavoriteAds().containsAll(Arrays.asList(1001L, 1003L)));
        assertFalse(preferences.getFavoriteAds().contains(1002L));

        // The site's favourites link, handed to the program, opens the hub's list in favourite mode.
        while (shadowOf(hub).getNextStartedActivity() != null) continue; // screens opened before the link
        Encuentra24MainActivity linked = ProgramRStart.hub(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/chile-es/favoritos"))
                .setClass(RuntimeEnvironment.getApplication(), SplashActivity.class));
        Intent favourites = shadowOf(linked).getNextStartedActivity();
        assertEquals(2, favourites.getIntExtra(LaunchUtilsBase.EXTRA_FRAGMENT_SELECTED, -1));
        Encuentra24MainActivity shown = Robolectric.buildActivity(Encuentra24MainActivity.class, favourites).setup().get();
        ProgramRStart.settle();
        assertTrue(((AdsListFragment) shown.getSupportFragmentManager().findFragmentById(R.id.main_container)).getCurrentFilter().isFavoriteMode());
        StringBuilder list = new StringBuilder();
        ProgramRStart.texts(shown.findViewById(R.id.main_container), list);
        assertTrue(list.toString(), list.toString().contains("Toyota Corolla"));
        assertFalse(list.toString(), list.toString().contains("Flat with a sea view"));
    }

    /** A guest's two favourites, hearted by touch on a phone, outlive the next start, which opens them from the site's link; a change of country clears them. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aGuestsFavouritesOutliveTheNextStart() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        View job = AdDetailTest.find(hub.getWindow().getDecorView(), "Shop assistant"); // a job offer's row
        while (!(job.getParent() instanceof RecyclerView)) job = (View) job.getParent();
        ImageView heart = job.findViewById(R.id.ibtn_add_favorites_lottie);
        Drawable.ConstantState unhearted = heart.getDrawable().getCurrent().getConstantState();
        ProgramRStart.tap(heart);
        assertTrue(AppPreferences.getInstance().isFavorite(1005L));
        assertNotEquals(unhearted, heart.getDrawable().getCurrent().getConstantState()); // the hearted picture
        ProgramRStart.tap(heart);
        assertFalse(AppPreferences.getInstance().isFavorite(1005L));
        assertEquals(unhearted, heart.getDrawable().getCurrent().getConstantState());
        for (String ad : Arrays.asList("Toyota Corolla", "Flat with a sea view")) {
            View row = AdDetailTest.find(hub.getWindow().getDecorView(), ad);
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            ProgramRStart.tap(row.findViewById(R.id.ibtn_add_favorites_lottie)); // the heart, touched where it shows
            for (int i = 0; i < 5; i++) AdDetailTest.idle();
        }

        String list = AdDetailTest.favourites();
        assertTrue(list, list.contains("Toyota Corolla") && list.contains("Flat with a sea view") && !list.contains("Mountain bike"));
        assertEquals(Arrays.asList(1001L, 1002L), AppPreferences.getInstance().getFavoriteAds()); // as the list stored them: no banner rows

        while (shadowOf(hub).getNextStartedActivity() != null) continue;
        LaunchUtilsBase.launchSelectCountryActivity(hub); // as the settings' country card does
        SelectCountryActivity countries = Robolectric.buildActivity(SelectCountryActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        AdDetailTest.tap(countries.findViewById(R.id.listview_select_country), "Panama");
        ProgramRStart.settle();
        assertTrue(AppPreferences.getInstance().getFavoriteAds().toString(), AppPreferences.getInstance().getFavoriteAds().isEmpty());
    }

    /** Favourites with no sort chosen are put in Ad's order: platinum, then gold, then featured ads. */
    @Test
    public void favouritesPutPlatinumBeforeGoldBeforeFeatured() throws Exception {
        List<Ad> favourites = new ArrayList<>();
        for (String flag : Arrays.asList("featuredplat", "featuredgold", "featured")) {
            favourites.add(new Ad(new JSONObject().put("id", favourites.size() + 1).put("datecreated", "1700000000").put(flag, "true")));
        }

        Collections.sort(favourites); // as the favourites list does

        List<Long> ids = new ArrayList<>();
        for (Ad ad : favourites) ids.add(ad.getId());
        assertEquals(Arrays.asList(1L, 2L, 3L), ids);
    }
}
