package com.renvarix.encuentra24.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.model.Country;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * An address of the site that reaches the main hub (as the splash screen hands it on) is
 * looked up on the server and opens the list of its category.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class BaseDeepLinkActivityTest {

    @Test
    public void aCategoryAddressOpensThatCategorysList() throws Exception {
        AppPreferences.getInstance().setCurrentCountry(new Country(new JSONObject(
                "{\"countryid\":\"934\",\"name\":\"Panama\",\"prefix\":\"+507\",\"currency\":[{\"id\":\"USD\",\"rate\":\"1\",\"name\":\"US$\"}]}")));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Encuentra24MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.classifieds.example/panama-es/botes-pesca"));
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, link).setup().get();
        ProgramRStart.settle();

        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(Encuentra24MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("botes-pesca", next.getStringExtra("EXTRA_KEY_INTENT_CATEGORY"));
        Encuentra24MainActivity category = Robolectric.buildActivity(Encuentra24MainActivity.class, next).setup().get();
        ProgramRStart.settle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(category.findViewById(R.id.main_container), shown);
        assertTrue(shown.toString(), shown.toString().contains("Fishing boat"));
    }

    /**
     * A site address handed to the program as a device would goes to SplashActivity, which
     * hands it to the hub; DeepLink finds it of another country than the one loaded, and offers the
     * country change.
     */
    @Test
    public void aSiteAddressOfAnotherCountryOffersTheCountryChange() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.classifieds.example/panama-es/botes-pesca"))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo found = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(SplashActivity.class.getName(), found.activityInfo.name);

        ProgramRStart.hub(link.setClassName(RuntimeEnvironment.getApplication(), found.activityInfo.name));
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains(ResourceStrings.getString(R.string.TR_CAMBIO_PAIS_DESCR)));
    }
}
