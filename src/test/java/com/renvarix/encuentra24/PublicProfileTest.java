package com.renvarix.encuentra24;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import app.bridge.AppPreferences;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.profile.PublicProfileActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * R15: a link of the site to a seller's profile (content/urlinfo) opens the public profile, whose
 * view models come from the Hilt factory of its activity base, with the seller's name and ads
 * (GET user/profile, GET list/index?userid=).
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class PublicProfileTest {

    @Test
    public void aSellersProfileShowsTheirAds() throws Exception {
        ProgramRHub.startHub();
        AppPreferences.getInstance().setCurrentCountry(new Country(new JSONObject( // the user has chosen Panama
                "{\"countryid\":\"934\",\"name\":\"Panama\",\"prefix\":\"+507\",\"currency\":[{\"id\":\"USD\",\"rate\":\"1\",\"name\":\"US$\"}]}")));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Encuentra24MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.classifieds.example/panama-es/user/502"));
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, link).setup().get();
        ProgramRStart.settle();

        Intent next = shadowOf(hub).getNextStartedActivity(); // the starts of the program come first
        while (next != null && !PublicProfileActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(hub).getNextStartedActivity();
        PublicProfileActivity profile = Robolectric.buildActivity(PublicProfileActivity.class, next).setup().get();
        ProgramRStart.settle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(profile.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Pedro Gomez"));
        assertTrue(shown.toString(), shown.toString().contains("Fishing boat"));
    }
}
