/*
 * Drives one scenario through the whole profile flow: a signed-in hub is started, a second hub is
 * built from a site link, and the profile activity it starts is built by hand from the intent it
 * queued. Every screen is driven from the outside, by building each started activity with
 * Robolectric, clicking views and calling ProgramRStart.settle after each step so that the stub
 * server's answers reach the main looper before the next check. The steps must keep this order:
 * the report and the block both act on the profile that the link opened.
 */
package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Country;
import com.renvarix.encuentra24.profile.PublicProfileActivity;
import com.renvarix.encuentra24.profile.ReportUserActivity;
import com.renvarix.encuentra24.profile.UserMoreOptionsFragment;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceStrings;

/**
 * A link of the site to a seller's profile (content/urlinfo) opens the public profile, whose
 * view models come from the Hilt factory of its activity base, with the seller's name, member-since date and ads
 * (GET user/profile, GET list/index?userid=); the signed-in user reports the seller (GET and POST
 * user/flag, through ReportUserActivity) and blocks them (POST user/block) from its options sheet.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class PublicProfileTest {

    @Test
    public void aSellersProfileShowsTheirAdsAndTheUserReportsAndBlocksThem() throws Exception {
        // Stored before the hub starts, as in ProgramRStartTest, so that the start sequence signs
        // this account in again.
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        ProgramRHub.startHub();
        AppPreferences.getInstance().setCurrentCountry(new Country(new JSONObject( // the user has chosen Panama
                "{\"countryid\":\"934\",\"name\":\"Panama\",\"prefix\":\"+507\",\"currency\":[{\"id\":\"USD\",\"rate\":\"1\",\"name\":\"US$\"}]}")));
        Intent link = new Intent(RuntimeEnvironment.getApplication(), Encuentra24MainActivity.class)
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse("https://www.classifieds.example/panama-es/user/502"));
        // The link hub is built directly with the VIEW intent rather than through SplashActivity,
        // so it is the one that resolves the link.
        Encuentra24MainActivity hub = Robolectric.buildActivity(Encuentra24MainActivity.class, link).setup().get();
        ProgramRStart.settle();

        // The loop stops at the first intent naming PublicProfileActivity, or at null once the
        // queue is empty.
        Intent next = shadowOf(hub).getNextStartedActivity(); // the starts of the program come first
        while (next != null && !PublicProfileActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(hub).getNextStartedActivity();
        // Robolectric does not launch started activities itself, so the profile is built from the
        // intent the hub queued; the settle that follows lets the profile and ad list requests
        // answer.
        PublicProfileActivity profile = Robolectric.buildActivity(PublicProfileActivity.class, next).setup().get();
        ProgramRStart.settle();
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(profile.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Pedro Gomez"));
        assertTrue(shown.toString(), shown.toString().contains("23/11/2020")); // member since (yyyy-MM-dd at the server)
        assertTrue(shown.toString(), shown.toString().contains("Fishing boat"));

        // The options sheet opens first, and its report button only appears once the main looper
        // has run.
        profile.findViewById(R.id.ibtn_profile_more_options).performClick(); // report the seller
        ProgramRStart.settle();
        profile.findViewById(R.id.button_report).performClick();
        // The report screen is likewise built from the intent the profile started.
        ReportUserActivity report = Robolectric.buildActivity(ReportUserActivity.class, shadowOf(profile).getNextStartedActivity()).setup().get();
        ProgramRStart.settle();
        editText(report.getWindow().getDecorView()).setText("He asked me to pay before seeing the boat");
        ((ViewGroup) report.findViewById(R.id.toolbar).getParent()).getChildAt(2).performClick();
        ProgramRStart.settle();
        assertEquals(ResourceStrings.get(R.string.TR_USUARIO_REPORTADO_EXITOSAMENTE), ShadowToast.getTextOfLatestToast());

        profile.findViewById(R.id.ibtn_profile_more_options).performClick(); // block the seller
        ProgramRStart.settle();
        profile.findViewById(R.id.button_block_user).performClick();
        // The sheet is looked up by the anchor view it was added to; its confirm control is
        // reached by position, as the second child of its first child view.
        UserMoreOptionsFragment options = (UserMoreOptionsFragment) profile.getSupportFragmentManager().findFragmentById(R.id.view_anchor_bottom_sheet);
        ((ViewGroup) ((ViewGroup) options.requireView()).getChildAt(0)).getChildAt(1).performClick(); // confirm
        ProgramRStart.settle();
        assertEquals(ResourceStrings.get(R.string.TR_USUARIO_BLOQUEADO_EXITOSAMENTE), ShadowToast.getTextOfLatestToast());
        // A successful block also finishes the profile screen.
        assertTrue(profile.isFinishing());
    }

    /**
     * Depth-first search in child order that returns the first EditText found, or null when the
     * tree has none; the instanceof check in the loop condition skips views that are not groups.
     */
    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }
}
