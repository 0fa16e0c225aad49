package com.renvarix.encuentra24.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.Encuentra24Application;
import com.renvarix.encuentra24.ProgramRRunner;
import com.renvarix.encuentra24.ProgramRStart;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.utils.LaunchUtilsBase;
import com.renvarix.encuentra24.utils.LoginUtils;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import resources.ResourceStrings;

/**
 * A signed-in user without credits opens the credit plans from the profile's credits and
 * payments tab ("Comprar creditos virtuales"), picks the bigger pack and buys it:
 * the purchase goes on in the signed-in web checkout for that pack (nothing is paid in the app).
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class CreditPlansActivityTest {

    @Test
    public void buyingACreditPackOpensTheSignedInCheckoutForIt() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRStart.hub();
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 20; i++) idle();
        ViewPager tabs = hub.findViewById(R.id.tab_viewpager);
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1); // credits and payments
        idle();
        View row = find(hub.getWindow().getDecorView(), ResourceStrings.getString(R.string.TR_COMPRAR_CREDITOS_VIRTUALES));
        while (!row.hasOnClickListeners()) row = (View) row.getParent(); // the row the title stands in
        row.performClick();

        Application app = RuntimeEnvironment.getApplication();
        Intent intent = shadowOf(app).getNextStartedActivity();
        while (!CreditPlansActivity.class.getName().equals(intent.getComponent().getClassName())) intent = shadowOf(app).getNextStartedActivity();
        CreditPlansActivity plans = Robolectric.buildActivity(CreditPlansActivity.class, intent).setup().get();
        LinearLayout items = plans.findViewById(R.id.items_list);
        for (int i = 0; i < 30 && items.getChildCount() == 0; i++) idle();

        assertEquals("0", ((TextView) plans.findViewById(R.id.tv_credits_available)).getText().toString());
        assertEquals(3, items.getChildCount()); // two packs and the line between them
        TextView secondName = items.getChildAt(2).findViewById(R.id.tv_credit_name);
        assertTrue(secondName.getText().toString(), secondName.getText().toString().startsWith("50000 "));
        assertEquals(View.VISIBLE, items.getChildAt(2).findViewById(R.id.tv_credit_saving).getVisibility());

        items.getChildAt(2).performClick();
        plans.findViewById(R.id.btn_buy_credits).performClick();

        Uri checkout = shadowOf(plans).getNextStartedActivity().getData();
        assertTrue(String.valueOf(checkout), checkout.getPath().endsWith("/account/usermodify/credits"));
        assertEquals("CRED50000", checkout.getQueryParameter("option"));
        assertEquals(LoginUtils.getInstance().getSessionToken(), checkout.getQueryParameter("apploginhash"));
    }

    /**
     * On a phone, the payments history opens from the credits and payments tab and the credits history as the
     * site's link to it does; a user who has paid nothing sees each one's empty text, and the credits history the balance.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theHistoriesShowTheirEmptyTextWhenNothingWasPaid() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRStart.hub();
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        ProgramRStart.settle();
        ViewPager tabs = hub.findViewById(R.id.tab_viewpager);
        tabs.setCurrentItem(tabs.getAdapter().getCount() - 1, false); // credits and payments, at once: nothing draws the scrolling here
        idle();
        ProgramRStart.tap(hub.findViewById(R.id.rl_payments_credits_payments));
        LaunchUtilsBase.launchPaymentActivity(hub, true); // the site's link to the credits history
        for (int i = 0; i < 2; i++) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            while (!PaymentsHistoryActivity.class.getName().equals(next.getComponent().getClassName())) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            PaymentsHistoryActivity history = Robolectric.buildActivity(PaymentsHistoryActivity.class, next).setup().get();
            ProgramRStart.settle();
            assertFalse(history.isFinishing()); // no error dialog closing it
            assertEquals(ResourceStrings.get(R.string.TR_PAYMENTS_EMPTY_MESSAGE), ((TextView) history.findViewById(R.id.tv_payments_empty)).getText().toString());
            ProgramRStart.place(history.findViewById(R.id.tv_payments_empty));
            if (next.hasExtra("EXTRA_KEY_INTENT_IS_CREDITS_HISTORY")) assertTrue(((TextView) history.findViewById(R.id.tv_total_bought_fee)).getText().toString().startsWith("$ ")); // the totals answered
        }
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
