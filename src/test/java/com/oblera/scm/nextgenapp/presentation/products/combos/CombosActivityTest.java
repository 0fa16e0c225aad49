package com.oblera.scm.nextgenapp.presentation.products.combos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.models.submodels.Category;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * M17: the combos screen of a seasonal-rent ad lists the combo products that the server sells, with their prices,
 * and buying one opens the payment screen.
 */
@RunWith(ProgramMProcessRunner.class)
public class CombosActivityTest {

    @Test
    public void listedComboGoesToPayment() throws InterruptedException {
        CombosActivity screen = Robolectric.buildActivity(CombosActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);

        // The ad as my ads hand it to the screen (a published ad of the seasonal-rent category).
        Ad ad = new Ad();
        ad.subject = "Beach cabin for the summer";
        ad.privateId = "/private/accounts/1/ads/2";
        ad.category = new Category();
        ad.category.code = "1260";
        screen = Robolectric.buildActivity(CombosActivity.class,
                CombosActivity.newIntent(RuntimeEnvironment.getApplication(), ad)).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Standard combo"));
        assertTrue(shown, shown.contains("$ 4990"));

        screen.findViewById(R.id.btn_product_buy).performClick();
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentYapoActivity.class.getName(), payment.getComponent().getClassName());
    }
}
