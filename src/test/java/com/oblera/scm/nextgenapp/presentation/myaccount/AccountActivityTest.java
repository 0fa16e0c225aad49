/*
 * Exercises the account screen as a signed-in user sees it. Robolectric builds each activity in
 * turn, and each next screen comes from the intent its opener recorded. The first test opens the
 * screen through the drawer and checks its labelled rows, My ads and the edit form. It then
 * rebuilds both screens to see the saved name and phone. The second test replies to two ads by
 * deep link before signing in, then checks the view and reply counts in the account and in My ads.
 */
package com.oblera.scm.nextgenapp.presentation.myaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.deeplink.DeepLinkingJumperActivityTest;
import com.oblera.scm.nextgenapp.presentation.editaccount.EditAccountActivity;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.ReplyToAdDialogFragment;
import com.oblera.scm.nextgenapp.ui.views.DualTextButton;

import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * A signed-in user's account screen, opened from the home's drawer, shows the account that the server holds and
 * its labelled rows (my ads opens its screen); its edit screen changes the name and phone there with its Save button.
 * On a 393x851 dp phone, the rows and counts show and the rows are tapped where they show.
 */
@RunWith(ProgramMProcessRunner.class)
public class AccountActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void accountScreenShowsTheSignedInAccountAndItsEdit() throws InterruptedException {
        // The home is set up before the sign-in, and the assertion after settling checks that the
        // session exists before any account screen opens.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(home);
        assertTrue(M.getAccountManager().isSignedIn());

        // Opened from the home's drawer, My account shows the account and its rows, each with its label.
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, fromDrawer(home, R.id.menu_account)).setup().get();
        // settle returns the text on screen, which serves as the assertion message so that a
        // failure shows what was there.
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Ana Perez"));
        assertNotNull(EditAdActivityTest.find(screen.findViewById(R.id.my_ads), "My ads"));
        assertNotNull(EditAdActivityTest.find(screen.findViewById(R.id.saved_ads), "Saved ads"));
        assertNotNull(EditAdActivityTest.find(screen.findViewById(R.id.saved_searches), "Saved searches"));
        // The counts of the saved ads and saved searches rows are the second text views of their
        // DualTextButtons, each passed to place on this 393x851 dp screen.
        for (int id : new int[] {R.id.saved_ads, R.id.saved_searches}) {
            AdInsertActivityTest.place(((DualTextButton) screen.findViewById(id)).getSecondTextView());
        }
        AdInsertActivityTest.tap(screen, R.id.my_ads);
        // My ads is started for a result, so its intent comes from the for-result queue, not from
        // the plain started one.
        assertEquals(MyAdsActivity.class.getName(), shadowOf(screen).getNextStartedActivityForResult().intent.getComponent().getClassName());

        shadowOf(screen).clickMenuItem(R.id.edit);
        // This edit intent is kept so that the form can be built again from it after the save.
        Intent edit = shadowOf(screen).getNextStartedActivityForResult().intent;
        EditAccountActivity form = Robolectric.buildActivity(EditAccountActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        assertEquals("Save", ((TextView) form.findViewById(R.id.update_account_button)).getText().toString());
        ((TextInputLayout) form.findViewById(R.id.edit_user_name)).getEditText().setText("Ana Maria Soto");
        ((TextInputLayout) form.findViewById(R.id.phone)).getEditText().setText("912345678");
        form.findViewById(R.id.update_account_button).performClick();
        KeywordSearchTest.settle(form);

        // A fresh account screen built from newIntent must show the new name, so the change is
        // checked beyond the form that made it.
        screen = Robolectric.buildActivity(AccountActivity.class,
                AccountActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Ana Maria Soto"));
        // The rebuilt form is a new activity, so the phone it shows is the stored value, not text
        // left over from typing.
        form = Robolectric.buildActivity(EditAccountActivity.class, edit).setup().get();
        KeywordSearchTest.settle(form);
        TextView phone = ((TextInputLayout) form.findViewById(R.id.phone)).getEditText();
        assertEquals("912345678", phone.getText().toString());
    }

    /** Opens the home's drawer, taps the item and hands back the screen it starts. */
    public static Intent fromDrawer(RemoteListActivity home, int item) {
        DrawerLayout drawer = home.findViewById(R.id.drawer_layout);
        drawer.openDrawer(home.findViewById(R.id.left_drawer_fragment), false);
        // The drawer opens without animation, and a second of main-looper time runs what the open
        // posted before the item is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        home.findViewById(item).performClick();
        drawer.closeDrawer(home.findViewById(R.id.left_drawer_fragment), false); // the closing animation ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Returns the latest intent that the home started and takes it off the shadow's queue; it
        // is null if the click started none.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void accountShowsItsAdsViewsAndReplies() throws InterruptedException {
        // Two of the account's ads, each opened by its ad page link in the ad detail and replied to through its form.
        for (String id : new String[] {"1", "2"}) {
            // Each link goes through the deep-link jumper first; the helper asserts that it starts
            // AdDetailActivity and returns the intent that the detail is built from.
            Intent link = new Intent(RuntimeEnvironment.getApplication(), DeepLinkingJumperActivity.class)
                    .setData(Uri.parse("milkyway://adpage?id=" + id));
            ActivityController<AdDetailActivity> shown = Robolectric.buildActivity(AdDetailActivity.class,
                    DeepLinkingJumperActivityTest.open(link, AdDetailActivity.class)).setup();
            AdDetailActivity detail = shown.get();
            AdDetailActivityTest.settle(detail);
            AdInsertActivityTest.tap(detail, R.id.contact_btn_action);
            AdDetailActivityTest.settle(detail);
            // The reply form is found by the dialog's tag, once the contact tap and settle have
            // shown it.
            View form = detail.getSupportFragmentManager().findFragmentByTag(ReplyToAdDialogFragment.TAG).requireView();
            ((TextView) form.findViewById(R.id.sender_name)).setText("Luis Rojas");
            ((TextView) form.findViewById(R.id.sender_email)).setText("luis@example.com");
            ((TextView) form.findViewById(R.id.sender_phone)).setText("987654321");
            ((TextView) form.findViewById(R.id.sender_message)).setText("Is it still available?");
            form.findViewById(R.id.submit).performClick();
            AdDetailActivityTest.settle(detail);
            shown.pause().stop(); // the user leaves the ad
        }
        // Sign-in comes only after both ads were opened and replied to, so the counts below
        // include those signed-out visits.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(home);

        // My account shows the views and replies of all its ads beside the period label; a My ads row its own.
        AccountActivity screen = Robolectric.buildActivity(AccountActivity.class, fromDrawer(home, R.id.menu_account)).setup().get();
        KeywordSearchTest.settle(screen);
        assertEquals("All time", ((TextView) screen.findViewById(R.id.views_time_span)).getText().toString());
        // Each of the two ads was opened once and replied to once, so views and replies both total
        // 1 + 1 = 2 over the All time span.
        assertEquals("2", ((TextView) screen.findViewById(R.id.views_count)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.replies_count)).getText().toString());
        for (int id : new int[] {R.id.views_count, R.id.replies_count}) AdInsertActivityTest.place(screen.findViewById(id));
        AdInsertActivityTest.tap(screen, R.id.my_ads);
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class,
                shadowOf(screen).getNextStartedActivityForResult().intent).setup().get();
        KeywordSearchTest.settle(myAds);
        // The row of one of those ads shows only its own share: one view and one reply.
        View row = EditAdActivityTest.row(myAds, "Red car, one owner");
        assertEquals("1", ((TextView) row.findViewById(R.id.ad_stat_views)).getText().toString());
        assertEquals("1", ((TextView) row.findViewById(R.id.ad_stat_replies)).getText().toString());
    }
}
