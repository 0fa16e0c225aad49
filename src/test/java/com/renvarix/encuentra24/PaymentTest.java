package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.add.AdAddOptionActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.payment.CardPaymentActivity;
import com.renvarix.encuentra24.payment.PaymentResumeMethodsActivity;
import ads.AdProvider;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.stripe.android.view.CardMultilineWidget;
import com.stripe.android.view.PaymentRelayActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * Ana highlights her flat (the options of ad/option, the edit PUT ad): the gold highlight waits
 * to be paid, the payment methods of ad/payment open with its fee; she pays by card: without a card
 * number the card is refused, then a made-up card goes to the card library's confirmation, which the
 * stub's stand-in (ad/pay, no client secret) makes fail, and the flat's highlight stays unpaid at the stub.
 * On a phone, "Pagar seguro" is touched where it shows.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class PaymentTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aHighlightPaidByCardStaysUnpaid() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        Ad flat = AdProvider.getAd(1002L).get(10, TimeUnit.SECONDS); // Ana's flat, as her ads list holds it
        LaunchUtilsBase.launchEditAdOption(hub, flat, false); // the list's highlight button
        AdAddOptionActivity options = Robolectric.buildActivity(AdAddOptionActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        for (int i = 0; i < 30 && AdDetailTest.find(options.getWindow().getDecorView(), "Gold highlight") == null; i++) ProgramRHub.idle();
        AdDetailTest.tap(options.getWindow().getDecorView(), "Gold highlight");
        options.findViewById(R.id.btn_ad_add_option_publish).performClick();
        for (int i = 0; i < 30 && !options.isFinishing(); i++) ProgramRHub.idle();

        PaymentResumeMethodsActivity methods = Robolectric.buildActivity(PaymentResumeMethodsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 30 && AdDetailTest.find(methods.getWindow().getDecorView(), "Credit card") == null; i++) ProgramRHub.idle();
        StringBuilder summary = new StringBuilder();
        ProgramRStart.texts(methods.getWindow().getDecorView(), summary);
        assertTrue(summary.toString(), summary.toString().contains("Gold highlight\n$ 5.000\nTotal\n$ 5.000")); // the pending highlight and its fee
        View name = AdDetailTest.find(methods.findViewById(R.id.items_list), "Gold highlight");
        View row = (View) name.getParent(); // the item's row: its name over its price, full width, nothing else
        assertEquals(name.getHeight() + row.findViewById(R.id.tv_item_price).getHeight(), row.getHeight());
        assertEquals(((View) row.getParent()).getWidth(), row.getWidth());
        AdDetailTest.tap(methods.getWindow().getDecorView(), "Credit card");

        CardPaymentActivity card = Robolectric.buildActivity(CardPaymentActivity.class, shadowOf(methods).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) ProgramRHub.idle(); // ad/pay
        CardMultilineWidget widget = card.findViewById(R.id.card_input_widget);
        widget.setExpiryDate(12, 2031);
        widget.setCvcCode("123");
        View pay = AdDetailTest.find(card.getWindow().getDecorView(), ResourceStrings.get(R.string.TR_PAGAR_SEGURO));
        ProgramRStart.tap(pay); // no card number yet
        ProgramRHub.idle();
        assertTrue(dialog(), dialog().contains(ResourceStrings.get(R.string.TR_REVISE_TARJETA_DE_CREDITO)));
        ShadowDialog.getLatestDialog().dismiss();

        widget.setCardNumber("4000123412341234"); // made up, well formed
        ProgramRStart.tap(pay);
        ShadowActivity.IntentForResult confirm = null; // the card library's confirmation
        for (int i = 0; i < 30 && (confirm = shadowOf(card).getNextStartedActivityForResult()) == null; i++) ProgramRHub.idle();
        Activity relay = Robolectric.buildActivity(PaymentRelayActivity.class, confirm.intent).setup().get();
        shadowOf(card).receiveResult(confirm.intent, shadowOf(relay).getResultCode(), shadowOf(relay).getResultIntent());
        ProgramRHub.idle();
        assertTrue(dialog(), dialog().contains(ResourceStrings.get(R.string.TR_TITULO_ALERTA_ERROR))); // the stand-in gave no client secret: refused
        assertEquals("FEATGOLD-1", AdProvider.getAd(1002L).get(10, TimeUnit.SECONDS).getPendingItems().get(0).getId()); // still to be paid
    }

    private static String dialog() {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
        return shown.toString();
    }
}
