package com.oblera.scm.nextgenapp.presentation.products.combos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;
import android.widget.TextView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.models.submodels.Ad;
import com.oblera.scm.nextgenapp.data.entity.payment.PaymentYapoGetUrlApiModel;
import com.oblera.scm.nextgenapp.payment.ui.PaymentYapoActivity;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentFailureFragment;
import com.oblera.scm.nextgenapp.payment.ui.paymentresult.PaymentSuccessFragment;
import com.oblera.scm.nextgenapp.payment.ui.webpaypayment.ProductPaymentWebPayActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.presentation.payment.result.ResultPaymentActivity;
import com.oblera.scm.nextgenapp.presentation.products.bump.BumpActivity;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

/**
 * My ads open the combos screen of the account's seasonal-rent ad, which lists the combo products that the
 * server sells, with their prices, and buying one opens the payment screen; paid by Webpay, it ends unpaid on
 * the result screen, and so does its bump; paid by Khipu, it returns to the success screen, whose button closes it. On a 393x851 dp phone, Buy and the payment's choices are tapped where
 * they show.
 */
@RunWith(ProgramMProcessRunner.class)
@Config(shadows = CombosActivityTest.DeviceWebView.class)
public class CombosActivityTest {

    /** Robolectric's WebView fails to restore from no saved state, which a device's WebView ignores. */
    @Implements(WebView.class)
    public static class DeviceWebView extends ShadowWebView {
        @Implementation
        @Override
        protected WebBackForwardList restoreState(Bundle inState) {
            return inState == null ? null : super.restoreState(inState);
        }
    }

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void listedComboGoesToPayment() throws Exception {
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(myAds);

        // My ads offer combos for the account's ad of the seasonal-rent category.
        myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);
        EditAdActivityTest.row(myAds, "Beach cabin for the summer").findViewById(R.id.btn_combos).performClick();
        KeywordSearchTest.settle(myAds);
        Intent combos = shadowOf(myAds).getNextStartedActivity();
        assertEquals(CombosActivity.class.getName(), combos.getComponent().getClassName());
        CombosActivity screen = Robolectric.buildActivity(CombosActivity.class, combos).setup().get();
        String shown = KeywordSearchTest.settle(screen);
        assertTrue(shown, shown.contains("Standard combo"));
        assertTrue(shown, shown.contains("$ 4990"));
        assertFalse(shown, shown.contains(screen.getString(R.string.button_retry)));

        AdInsertActivityTest.tap(screen, R.id.btn_product_buy);
        Intent payment = shadowOf(screen).getNextStartedActivity();
        assertEquals(PaymentYapoActivity.class.getName(), payment.getComponent().getClassName());
        PaymentYapoActivity summary = Robolectric.buildActivity(PaymentYapoActivity.class, payment).setup().get();
        assertTrue(payByWebpay(summary).getSupportFragmentManager().getFragments().get(0) instanceof PaymentFailureFragment);

        // Paid with Khipu instead, Khipu's return (yapokhipu://success) shows the success screen, whose button closes it.
        summary = Robolectric.buildActivity(PaymentYapoActivity.class, payment).setup().get();
        KeywordSearchTest.settle(summary);
        summary.findViewById(R.id.buttonSummaryNext).performClick();
        KeywordSearchTest.settle(summary);
        AdInsertActivityTest.tap(summary, R.id.payment_khipu);
        KeywordSearchTest.settle(summary);
        assertTrue(summary.isFinishing()); // Khipu, or the store that installs it, takes over
        Intent back = new Intent(Intent.ACTION_VIEW, Uri.parse("yapokhipu://success?codename=at_combo1")).addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(ResultPaymentActivity.class.getName(), back.resolveActivity(screen.getPackageManager()).getClassName());
        ResultPaymentActivity done = Robolectric.buildActivity(ResultPaymentActivity.class, back).setup().get();
        assertTrue(done.getSupportFragmentManager().getFragments().get(0) instanceof PaymentSuccessFragment);
        assertEquals(screen.getString(R.string.payment_success_body_bump_action_back), ((TextView) AdInsertActivityTest.tap(done, R.id.btn_back)).getText().toString());
        assertTrue(done.isFinishing());

        // The same ad's bump is bought the same way.
        EditAdActivityTest.row(myAds, "Beach cabin for the summer").findViewById(R.id.btn_bump).performClick();
        KeywordSearchTest.settle(myAds);
        BumpActivity bump = Robolectric.buildActivity(BumpActivity.class, shadowOf(myAds).getNextStartedActivity()).setup().get();
        KeywordSearchTest.settle(bump);
        AdInsertActivityTest.tap(bump, R.id.btn_product_buy);
        summary = Robolectric.buildActivity(PaymentYapoActivity.class, shadowOf(bump).getNextStartedActivity()).setup().get();
        assertTrue(payByWebpay(summary).getSupportFragmentManager().getFragments().get(0) instanceof PaymentFailureFragment);
    }

    /** When the payment service can't answer the purchase's status or detail (a purchase it doesn't know), the payment ends on the failure screen. */
    @Test
    public void unansweredPaymentEndsOnTheFailure() throws Exception {
        KeywordSearchTest.settle(Robolectric.buildActivity(MyAdsActivity.class).get());
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        PaymentYapoGetUrlApiModel unknown = new PaymentYapoGetUrlApiModel();
        unknown.url = System.getProperty("milkyway.api.url") + "/webpay/999";
        unknown.payment_id = "999";
        unknown.token = "t999";
        for (String step : new String[] {"/payment", "/detail"}) {
            ProductPaymentWebPayActivity web = Robolectric.buildActivity(ProductPaymentWebPayActivity.class, ProductPaymentWebPayActivity.newIntent(
                    RuntimeEnvironment.getApplication(), unknown, "Bump", "bump", new Ad())).setup().get();
            WebView view = web.findViewById(R.id.webview_payment);
            shadowOf(view).getWebViewClient().onPageStarted(view, unknown.url + step, null);
            KeywordSearchTest.settle(web);
            Intent result = shadowOf(web).getNextStartedActivity();
            assertTrue(step, result != null && Robolectric.buildActivity(ResultPaymentActivity.class, result).setup().get()
                    .getSupportFragmentManager().getFragments().get(0) instanceof PaymentFailureFragment);
        }
    }

    /**
     * The payment summary takes the account's e-mail; Webpay and Khipu show, and Webpay, tapped where it shows,
     * opens the payment service's page, whose only way out is to cancel; answers the result screen the payment ends on.
     */
    public static ResultPaymentActivity payByWebpay(PaymentYapoActivity summary) throws Exception {
        KeywordSearchTest.settle(summary);
        summary.findViewById(R.id.buttonSummaryNext).performClick();
        KeywordSearchTest.settle(summary);
        AdInsertActivityTest.place(summary.findViewById(R.id.payment_khipu));
        AdInsertActivityTest.tap(summary, R.id.payment_transbank);
        KeywordSearchTest.settle(summary);
        Intent webpay = shadowOf(summary).getNextStartedActivity();
        assertEquals(ProductPaymentWebPayActivity.class.getName(), webpay.getComponent().getClassName());
        ProductPaymentWebPayActivity web = Robolectric.buildActivity(ProductPaymentWebPayActivity.class, webpay).setup().get();
        WebView view = web.findViewById(R.id.webview_payment);
        String page = ((PaymentYapoGetUrlApiModel) webpay.getBundleExtra("EXTRAS_ARGUMENTS").getParcelable("payment_model")).url;
        try (InputStream in = new URL(page).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8).replaceAll("(?s).*href=\"([^\"]+)\".*", "$1");
        }
        shadowOf(view).getWebViewClient().onPageStarted(view, page, null);
        KeywordSearchTest.settle(web);
        shadowOf(view).getWebViewClient().onPageStarted(view, page.replace("/payment", "/detail"), null);
        KeywordSearchTest.settle(web);
        Intent result = shadowOf(web).getNextStartedActivity();
        return Robolectric.buildActivity(ResultPaymentActivity.class, result).setup().get();
    }
}
