package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.profile.EditProfileActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

import resources.ResourceStrings;

/**
 * The signed-in user taps the hub's profile tab and sees the own profile that the server holds, with the count of
 * active ads; then edits the name in the edit-profile screen, which the server keeps. On a 393x851 dp phone, the
 * name input and the save button are tapped where they show.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class ProfileFragmentTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void profileTabShowsTheSignedInUsersProfile() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRStart.show();
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, new Intent()).setup().get();

        ((BottomNavigationView) hub.findViewById(R.id.main_bottom_navigation)).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 30; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        hub.findViewById(R.id.ll_profile_more_details).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(hub.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Ana Rojas"));
        assertTrue(shown.toString(), shown.toString().contains("80%"));
        assertTrue(shown.toString(), shown.toString().contains("ID 501"));
        assertTrue(shown.toString(), shown.toString().contains("Santiago"));
        assertTrue(shown.toString(), shown.toString().contains("02/04/2019"));
        assertTrue(shown.toString(), shown.toString().contains("1 anuncio")); // GET ad/index: Ana has one active ad
        assertTrue(shown.toString(), shown.toString().contains("Activos (1)") && shown.toString().contains("Flat with a sea view"));
        assertFalse(shown.toString(), shown.toString().contains(ResourceStrings.getString(R.string.TR_SIN_ANUNCIOS_ACTIVOS))); // listed ads, no empty text

        hub.findViewById(R.id.ibtn_profile_edit).performClick(); // edit the name (GET user/fields, PUT user)
        EditProfileActivity edit = Robolectric.buildActivity(EditProfileActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        ((EditText) ProgramRStart.tap(((ViewGroup) edit.findViewById(R.id.ll_edit_profile_main_information_content)).getChildAt(0).findViewById(R.id.ad_add_contact_item_text))).setText("Anita");
        ProgramRStart.tap(edit.findViewById(R.id.btn_save_edit_profile)); // on a phone, where it shows
        ProgramRStart.settle();
        assertTrue(edit.isFinishing());
        HttpURLConnection login = (HttpURLConnection) new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/user/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write("{\"email\":\"ana@example.com\",\"password\":\"secret1\"}".getBytes(StandardCharsets.UTF_8));
        assertEquals("Anita", new JSONObject(new String(login.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getString("uf_fname"));
    }
}
