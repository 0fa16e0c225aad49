/*
 * Drives the my ads screen and the legacy edit form against the stub server, calling
 * KeywordSearchTest.settle after each action so the requests can answer. The test signs in before
 * any my ads screen loads its list, then builds a new MyAdsActivity before each step so the list
 * is fetched again and shows what the server now holds. edit finds an ad's row with row, builds
 * EditAdActivity from the intent the edit button recorded, rewrites the title, description and
 * price, and submits. row, list and find walk the view tree; row and find are public for other
 * tests to use.
 */
package com.oblera.scm.nextgenapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * From my ads the edit button opens the legacy form filled with the ad; the changed title, price and description
 * go to the server, the form reports the edit and my ads list the new title and price, for two ads.
 */
@RunWith(ProgramMProcessRunner.class)
public class EditAdActivityTest {

    @Test
    public void editedAdIsSubmitted() throws InterruptedException {
        // This first screen is built but never set up; it only lets the token sign-in and a settle
        // run before a set-up screen loads the list as the signed-in account.
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(myAds);
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);

        edit(myAds, "Red car, one owner", "Red car, one owner, new tyres", "4500000");
        // Each edit starts from a newly built screen, so the second ad is looked up in a list
        // fetched after the first submit.
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);
        edit(myAds, "Mountain bike", "Mountain bike, 21 gears", "120000");

        // The server took both edits: my ads now list the ads under their new titles and prices.
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);
        // find searches only inside the returned row, so the price must show in the same row as
        // the new title; "$ 4500000" is the price passed to edit, in the row's format.
        assertNotNull(find(row(myAds, "Red car, one owner, new tyres"), "$ 4500000"));
        assertNotNull(find(row(myAds, "Mountain bike, 21 gears"), "$ 120000"));
        // and the new description, which the ad's edit form shows.
        row(myAds, "Mountain bike, 21 gears").findViewById(R.id.btn_edit).performClick();
        KeywordSearchTest.settle(myAds);
        // The click only records the started intent, so the form is built from it by hand, as in
        // edit.
        EditAdActivity form = Robolectric.buildActivity(EditAdActivity.class, shadowOf(myAds).getNextStartedActivity()).setup().get();
        KeywordSearchTest.settle(form);
        // edit wrote "Well kept and ready to use, " plus the new subject and "." into the
        // description, so this checks that the saved text comes back from the server.
        assertEquals("Well kept and ready to use, Mountain bike, 21 gears.", ((TextView) form.findViewById(R.id.ad_description)).getText().toString());
    }

    /** Opens the legacy form of the ad with this subject from my ads, gives it a new title and price and submits it. */
    private static void edit(MyAdsActivity myAds, String subject, String newSubject, String price) throws InterruptedException {
        // Clicking the row's edit button records the intent that the next line reads; the
        // following assert checks that it targets EditAdActivity.
        row(myAds, subject).findViewById(R.id.btn_edit).performClick();
        KeywordSearchTest.settle(myAds);
        Intent edit = shadowOf(myAds).getNextStartedActivity();
        assertEquals(EditAdActivity.class.getName(), edit.getComponent().getClassName());

        EditAdActivity form = Robolectric.buildActivity(EditAdActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        TextView title = form.findViewById(R.id.ad_title);
        // The form must open filled with the ad's current subject before it is changed.
        assertEquals(subject, title.getText().toString());
        title.setText(newSubject);
        ((TextView) form.findViewById(R.id.ad_description)).setText("Well kept and ready to use, " + newSubject + ".");
        ArrayList<View> priceField = new ArrayList<>();
        // The price field is found by its content description "Price" rather than by an id; the
        // first match is taken as the field.
        form.getWindow().getDecorView().findViewsWithText(priceField, "Price", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        ((TextView) priceField.get(0)).setText(price);
        form.findViewById(R.id.submit_ad_button).performClick();
        // settle returns every visible text, so the edited message is looked for among them, and
        // the whole screen text becomes the failure message.
        String shown = KeywordSearchTest.settle(form);
        assertTrue(shown, shown.contains(form.getString(R.string.ad_edited_my_ads)));
    }

    /** The row of my ads that shows this subject, once the list has scrolled to it. */
    public static View row(Activity myAds, String subject) {
        // For each adapter position it scrolls there and idles the main looper so that row gets
        // laid out, then searches the list for a TextView equal to the subject. The match is
        // climbed up to the list's direct child, which is the row. With five ads and the subject
        // at position 3, positions 0 to 3 are scrolled, and it returns at the first position where
        // the row is on screen. If no position shows it, an AssertionError names the subject.
        RecyclerView list = list(myAds.getWindow().getDecorView());
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            ShadowLooper.idleMainLooper();
            View row = find(list, subject);
            if (row == null) continue;
            while (row.getParent() != list) row = (View) row.getParent();
            return row;
        }
        throw new AssertionError("no row shows " + subject);
    }

    /**
     * Depth-first search for the first RecyclerView whose adapter has at least one item; a
     * RecyclerView without an adapter or items is passed over and its children are searched.
     * Returns null when none is found.
     */
    private static RecyclerView list(View view) {
        RecyclerView.Adapter<?> rows = view instanceof RecyclerView ? ((RecyclerView) view).getAdapter() : null;
        if (rows != null && rows.getItemCount() > 0) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search, returning the first TextView whose text matches exactly, character by
     * character, so styled text is compared by its characters; null when nothing matches.
     */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
