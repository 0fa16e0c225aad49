/*
 * Checks that a Khipu cancel redirect for a bump purchase reaches the payment result screen and
 * shows the failure fragment. The redirect is built as a browser would send it and resolved
 * through the manifest.
 */
package com.oblera.scm.nextgenapp.presentation.payment.result;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMRunner;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The payment provider returns an unpaid bump purchase; the result screen shows the failure. */
@RunWith(ProgramMRunner.class)
public class ResultPaymentActivityTest {

    @Test
    public void cancelledKhipuPaymentShowsTheFailure() {
        // The yapokhipu scheme with host cancel marks an unpaid return; codename names the product
        // bought.
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("yapokhipu://cancel?codename=bump"));
        // Intent filters meant for browser links require this category, so without it the intent
        // may not resolve.
        back.addCategory(Intent.CATEGORY_BROWSABLE);
        // The manifest routes the return to this screen.
        back.setComponent(back.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        assertEquals(ResultPaymentActivity.class.getName(), back.getComponent().getClassName());
        ResultPaymentActivity screen = Robolectric.buildActivity(ResultPaymentActivity.class, back).setup().get();

        // get(0) throws if the screen added no fragment during setup.
        Fragment shown = screen.getSupportFragmentManager().getFragments().get(0);
        assertTrue(shown instanceof PaymentFailureFragment);
    }
}
