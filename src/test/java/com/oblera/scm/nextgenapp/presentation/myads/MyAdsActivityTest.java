package com.oblera.scm.nextgenapp.presentation.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.SignInActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivityTest;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete.DeleteInsertingFeeAdActivity;
import com.oblera.scm.nextgenapp.ui.fragments.dialogs.DeleteAdDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * My ads, opened signed out, asks for sign-in and then lists the ads that the account published, a row each as
 * high as its content; removing one published with the inserting fee opens its own screen; my account counts
 * the account's ads, one less after one is deleted in my ads and the user comes back; Up on my ads, saved ads and
 * edit account goes back to my account.
 */
@RunWith(ProgramMProcessRunner.class)
public class MyAdsActivityTest {

    @Test
    @Config(qualifiers = "h1280dp") // a 640dp-high phone: Robolectric draws a line of text about twice as high as a device
    public void myAdsListsTheAccountsAds() throws Exception {
        // Opened signed out, my ads asks for sign-in; a wrong password first, then the account's.
        ActivityController<MyAdsActivity> opened = Robolectric.buildActivity(MyAdsActivity.class,
                MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup();
        MyAdsActivity screen = opened.get();
        KeywordSearchTest.settle(screen);
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(SignInActivity.class.getName(), asked.intent.getComponent().getClassName());
        opened.pause().stop();
        SignInActivity signIn = Robolectric.buildActivity(SignInActivity.class, asked.intent).setup().get();
        KeywordSearchTest.settle(signIn);
        for (String password : new String[] {"wrong-one", "secret12"}) {
            assertFalse(M.getAccountManager().isSignedIn());
            ((TextView) signIn.findViewById(R.id.email)).setText("ana@example.com");
            ((TextView) signIn.findViewById(R.id.password)).setText(password);
            signIn.findViewById(R.id.submit_button).performClick();
            KeywordSearchTest.settle(signIn);
        }
        assertTrue(signIn.isFinishing());
        shadowOf(screen).receiveResult(asked.intent, shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        opened.restart().start().resume();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Red car, one owner"));

        // Each row is as high as its content: three rows show on one screen.
        RecyclerView list = (RecyclerView) EditAdActivityTest.row(screen, "Red car, one owner").getParent();
        assertTrue(list.getChildCount() >= 3);
        assertTrue(list.getChildAt(2).getBottom() <= list.getHeight());

        // Removing a car published with the inserting fee goes through its own screen first.
        EditAdActivityTest.row(screen, "Pickup truck, fee paid").findViewById(R.id.btn_delete).performClick();
        KeywordSearchTest.settle(screen);
        Intent delete = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DeleteInsertingFeeAdActivity.class.getName(), delete.getComponent().getClassName());
        DeleteInsertingFeeAdActivity confirm = Robolectric.buildActivity(DeleteInsertingFeeAdActivity.class, delete).setup().get();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_accept).getVisibility());

        // My account, from the home's drawer, counts the account's ads; its My ads row opens My ads, and back
        // from there after a deletion it counts one less.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class, AccountActivityTest.fromDrawer(home, R.id.menu_account)).setup().get();
        KeywordSearchTest.settle(account);
        assertNotNull(EditAdActivityTest.find(account.findViewById(R.id.my_ads), "6"));
        account.findViewById(R.id.my_ads).performClick();
        ShadowActivity.IntentForResult mine = shadowOf(account).getNextStartedActivityForResult();
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class, mine.intent).setup().get();
        KeywordSearchTest.settle(myAds);
        delete(myAds, "Red car, one owner");
        shown = KeywordSearchTest.settle(myAds);
        assertFalse(shown, shown.contains("Red car, one owner"));
        myAds.onBackPressed();
        shadowOf(account).receiveResult(mine.intent, shadowOf(myAds).getResultCode(), shadowOf(myAds).getResultIntent());
        KeywordSearchTest.settle(account);
        assertNotNull(EditAdActivityTest.find(account.findViewById(R.id.my_ads), "5"));

        // Up on My ads, Saved ads and Edit account, each opened from My account, goes back there: the screen
        // finishes, the first two with RESULT_OK so that My account reloads its counts.
        for (int row : new int[] {R.id.my_ads, R.id.saved_ads, R.id.edit}) {
            if (row == R.id.edit) shadowOf(account).clickMenuItem(row); else account.findViewById(row).performClick();
            Intent next = shadowOf(account).getNextStartedActivityForResult().intent;
            Activity up = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            KeywordSearchTest.settle(up);
            shadowOf(up).clickMenuItem(android.R.id.home);
            assertTrue(up.isFinishing());
            assertEquals(row == R.id.edit ? Activity.RESULT_CANCELED : Activity.RESULT_OK, shadowOf(up).getResultCode());
        }
    }

    /** Deletes the seller's ad of this title from My ads through its row's delete button, giving the reason "Sold it". */
    public static void delete(MyAdsActivity myAds, String title) throws InterruptedException {
        EditAdActivityTest.row(myAds, title).findViewById(R.id.btn_delete).performClick();
        KeywordSearchTest.settle(myAds);
        for (Fragment dialog : myAds.getSupportFragmentManager().getFragments()) {
            if (!(dialog instanceof DeleteAdDialogFragment)) continue;
            EditAdActivityTest.find(dialog.getView(), "Sold it").performClick();
            dialog.getView().findViewById(R.id.submit).performClick();
        }
    }
}
