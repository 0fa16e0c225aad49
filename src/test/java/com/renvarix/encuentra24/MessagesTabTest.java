package com.renvarix.encuentra24;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.profile.MessageDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * R9, R10: the signed-in user writes to the seller of a flat of the hub's list (POST ad/adcontact,
 * the form's values in its body), then opens the hub's messages tab, which lists the e-mail
 * messages of the user's inbox (GET user/message) with the sender, the ad asked about and the text.
 * The contact form of a job offer refuses an empty name, then asks for a CV.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class MessagesTabTest {

    @Test
    public void theMessagesTabListsTheInbox() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        AdDetailJobTest.tap(hub.getWindow().getDecorView(), "Flat with a sea view"); // Ana's own flat: the message comes to her inbox
        hub.onEmailAction(shadowOf(hub).getNextStartedActivity().<Ad>getParcelableExtra("AD"), true, "list"); // the row's e-mail button
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((EditText) form.findViewById(R.id.edittext_ad_detail_contact_phone)).setText("+56955556666");
        ((EditText) form.findViewById(R.id.edittext_ad_detail_contact_message)).setText("Is there parking?");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();

        View row = AdDetailJobTest.find(hub.getWindow().getDecorView(), "Toyota Corolla");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((RecyclerView) row.getParent()).scrollToPosition(((RecyclerView) row.getParent()).getAdapter().getItemCount() - 1);
        ProgramRHub.idle();
        AdDetailJobTest.tap(hub.getWindow().getDecorView(), "Shop assistant"); // a job offer
        hub.onEmailAction(shadowOf(hub).getNextStartedActivity().<Ad>getParcelableExtra("AD"), true, "list");
        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        EditText name = form.findViewById(R.id.edittext_ad_detail_contact_name_lastname);
        name.setText("");
        ((EditText) form.findViewById(R.id.edittext_ad_detail_contact_phone)).setText("+56955556666");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        assertNotNull(name.getError()); // an empty name is refused
        name.setText("Ana Rojas");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        StringBuilder asked = new StringBuilder();
        ProgramRStart.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView(), asked);
        assertTrue(asked.toString(), asked.toString().contains(ResourceStrings.getString(R.string.TR_ADJUNTE_HOJA_DE_VIDA_CONTENT))); // no CV attached yet
        ShadowDialog.getLatestDialog().dismiss();

        hub.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.main_bottom_navigation)
                .setSelectedItemId(R.id.main_tab_messages);
        for (int i = 0; i < 20; i++) ProgramRHub.idle();

        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(hub.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Luis Soto"));
        assertTrue(shown.toString(), shown.toString().contains("Flat with a sea view"));
        AdDetailJobTest.tap(hub.getWindow().getDecorView(), "Ana Rojas");
        MessageDetailActivity message = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        String text = shadowOf((WebView) message.findViewById(R.id.web_message)).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("Is there parking?"));
    }
}
