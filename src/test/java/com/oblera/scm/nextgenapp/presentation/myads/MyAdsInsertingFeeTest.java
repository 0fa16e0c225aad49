/*
 * Drives an unpaid ad through its inserting fee for a signed-in account. The account's row in my
 * ads shows the fee button instead of edit. Clicking it records a payment intent, which is then
 * used to build the payment summary by hand. That summary names the fee and its price, and paying
 * it through CombosActivityTest.payByWebpay ends on the failure fragment.
 */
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
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment;
import com.oblera.scm.nextgenapp.presentation.products.combos.CombosActivityTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * My ads list the account's ad awaiting its inserting fee with the fee's button, which opens the payment of the
 * fee that the server sells; paid by Webpay, it ends unpaid.
 */
@RunWith(ProgramMProcessRunner.class)
@Config(shadows = CombosActivityTest.DeviceWebView.class)
public class MyAdsInsertingFeeTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void unpaidAdOffersItsInsertingFee() throws Exception {
        // This activity is only built, not set up; settle runs on it after signing in so the
        // sign-in has finished before the checked screen exists.
        MyAdsActivity screen = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);

        // Rebuilding with setup runs the full lifecycle, so the list loads with the account
        // already signed in.
        screen = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(screen);
        View row = EditAdActivityTest.row(screen, "Van awaiting its fee");
        // An ad awaiting its fee shows the fee button and hides edit; both checks fail if the row
        // treats the ad as paid.
        assertEquals(View.VISIBLE, row.findViewById(R.id.btn_inserting_fee).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.btn_edit).getVisibility());
        row.findViewById(R.id.btn_inserting_fee).performClick();
        KeywordSearchTest.settle(screen);
        // Robolectric records started activities instead of launching them, so the payment screen
        // comes from this recorded intent.
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentYapoActivity.class.getName(), payment.getComponent().getClassName());

        PaymentYapoActivity summary = Robolectric.buildActivity(PaymentYapoActivity.class, payment).setup().get();
        // settle returns the screen's text, which also serves as the assertion message so a
        // failure shows what was on screen.
        String shown = KeywordSearchTest.settle(summary);
        assertTrue(shown, shown.contains("Inserting fee"));
        assertTrue(shown, shown.contains("9990"));
        // The helper returns the result activity, and its first fragment must be the failure one.
        assertTrue(CombosActivityTest.payByWebpay(summary).getSupportFragmentManager().getFragments().get(0) instanceof PaymentFailureFragment);
    }
}
