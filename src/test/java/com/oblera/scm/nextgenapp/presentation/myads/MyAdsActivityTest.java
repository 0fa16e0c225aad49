package com.oblera.scm.nextgenapp.presentation.myads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.products.insertingfee.delete.DeleteInsertingFeeAdActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * M10: a signed-in user's ads screen lists the ads that the account published; M9: removing one published with the
 * inserting fee opens its own screen.
 */
@RunWith(ProgramMProcessRunner.class)
public class MyAdsActivityTest {

    @Test
    public void myAdsListsTheAccountsAds() throws InterruptedException {
        MyAdsActivity screen = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);
        assertTrue(M.getAccountManager().isSignedIn());

        screen = Robolectric.buildActivity(MyAdsActivity.class,
                MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Red car, one owner"));

        // M9: removing a car published with the inserting fee goes through its own screen first.
        EditAdActivityTest.row(screen, "Pickup truck, fee paid").findViewById(R.id.btn_delete).performClick();
        KeywordSearchTest.settle(screen);
        Intent delete = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(DeleteInsertingFeeAdActivity.class.getName(), delete.getComponent().getClassName());
        DeleteInsertingFeeAdActivity confirm = Robolectric.buildActivity(DeleteInsertingFeeAdActivity.class, delete).setup().get();
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.btn_accept).getVisibility());
    }
}
