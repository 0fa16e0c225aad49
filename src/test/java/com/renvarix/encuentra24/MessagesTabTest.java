package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.detail.AdContactMoreInfoActivity;
import com.renvarix.encuentra24.ads.detail.AdDetailListActivity;
import com.renvarix.encuentra24.model.Ad;
import com.renvarix.encuentra24.profile.MessageDetailActivity;

import java.io.ByteArrayInputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import resources.ResourceStrings;

/**
 * The signed-in user writes to the seller of a flat of the hub's list (POST ad/adcontact,
 * the form's values in its body), then opens the hub's messages tab, which lists the e-mail
 * messages of the user's inbox (GET user/message) with the sender, the ad asked about and the text.
 * The contact form of a job offer refuses an empty name, then asks for a CV, and again once a picked
 * CV is taken off; with the CV picked and the job's own field filled in, the message reaches the
 * employer's inbox with the uploaded CV.
 * Two messages of the inbox opened on a phone (each marked read by PUT user/message, which answers the message):
 * "Responder" on one (its sender, who has no photo, shows as the placeholder's round avatar beside the sender's line)
 * writes an e-mail to its sender, "Llamar" on the other dials the sender's phone and its ad's row opens that ad.
 */
@RunWith(ProgramRRunner.class)
@Config(application = Encuentra24Application.class)
public class MessagesTabTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theMessagesTabListsTheInbox() throws Exception {
        AppPreferences.getInstance().setUserEmail("ana@example.com");
        AppPreferences.getInstance().setUserPassword("secret1");
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        AdDetailTest.tap(hub.getWindow().getDecorView(), "Flat with a sea view"); // Ana's own flat: the message comes to her inbox
        hub.onEmailAction(shadowOf(hub).getNextStartedActivity().<Ad>getParcelableExtra("AD"), true, "list"); // the row's e-mail button
        View form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNull(AdDetailTest.find(form, ResourceStrings.getString(R.string.TR_ADJUNTE_SU_HOJA_DE_VIDA))); // no CV row for a flat
        ((EditText) form.findViewById(R.id.edittext_ad_detail_contact_phone)).setText("+56955556666");
        ((EditText) form.findViewById(R.id.edittext_ad_detail_contact_message)).setText("Is there parking?");
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();

        View row = AdDetailTest.find(hub.getWindow().getDecorView(), "Toyota Corolla");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        ((RecyclerView) row.getParent()).scrollToPosition(((RecyclerView) row.getParent()).getAdapter().getItemCount() - 1);
        ProgramRHub.idle();
        AdDetailTest.tap(hub.getWindow().getDecorView(), "Shop assistant"); // a job offer
        hub.onEmailAction(shadowOf(hub).getNextStartedActivity().<Ad>getParcelableExtra("AD"), true, "list");
        form = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(AdDetailTest.find(form, ResourceStrings.getString(R.string.TR_ADJUNTE_SU_HOJA_DE_VIDA))); // the job offer's CV row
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
        Uri cv = Uri.parse("content://com.example.files/document/cv.pdf"); // the CV as a device's file picker hands it back
        shadowOf(hub.getContentResolver()).registerInputStream(cv, new ByteArrayInputStream("%PDF-1.4 Ana Rojas, shop work since 2019".getBytes()));
        form.findViewById(R.id.ll_attach_file).performClick();
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setDataAndType(cv, "application/pdf"));
        form.findViewById(R.id.ibtn_attach_file_remove).performClick(); // the CV taken off again
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        assertNotEquals(AdContactMoreInfoActivity.class.getName(), shadowOf(hub).peekNextStartedActivityForResult().intent.getComponent().getClassName()); // not sent without a CV
        ShadowDialog.getLatestDialog().dismiss();
        form.findViewById(R.id.ll_attach_file).performClick();
        shadowOf(hub).receiveResult(shadowOf(hub).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setDataAndType(cv, "application/pdf"));
        form.findViewById(R.id.btn_ad_detail_contact_send_message).performClick();
        AdContactMoreInfoActivity more = Robolectric.buildActivity(AdContactMoreInfoActivity.class, shadowOf(hub).getNextStartedActivityForResult().intent).setup().get();
        ViewGroup extra = more.findViewById(R.id.ll_more_info_content);
        for (int i = 0; i < 30 && extra.getChildCount() == 0; i++) ProgramRHub.idle();
        ((EditText) extra.findViewById(R.id.tv_value_selected)).setText("3"); // the job's own field: years of experience
        more.findViewById(R.id.btn_send_info).performClick();
        for (int i = 0; i < 30 && !more.isFinishing(); i++) ProgramRHub.idle();
        JSONObject received = inboxOf("carla@example.com", "secret3").getJSONObject(0); // the employer's inbox at the stub
        assertEquals("3", received.getString("experience"));
        assertTrue(received.toString(), received.getJSONObject("file").getString("pathsrc").startsWith("memory://storage/ad_files/1005/"));
        assertTrue(received.toString(), received.getJSONObject("file").getString("filename").endsWith(".pdf"));

        hub.<com.google.android.material.bottomnavigation.BottomNavigationView>findViewById(R.id.main_bottom_navigation)
                .setSelectedItemId(R.id.main_tab_messages);
        for (int i = 0; i < 20; i++) ProgramRHub.idle();

        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(hub.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Luis Soto"));
        assertTrue(shown.toString(), shown.toString().contains("Flat with a sea view"));
        AdDetailTest.tap(hub.getWindow().getDecorView(), "Ana Rojas");
        MessageDetailActivity message = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        String text = shadowOf((WebView) message.findViewById(R.id.web_message)).getLastLoadDataWithBaseURL().data;
        assertTrue(text, text.contains("Is there parking?"));
        Rect avatar = ProgramRStart.place(message.findViewById(R.id.iv_user_photo)), sender = ProgramRStart.place(message.findViewById(R.id.tv_phone));
        assertTrue(avatar + " " + sender, avatar.right <= sender.left && avatar.top < sender.bottom && sender.top < avatar.bottom); // beside the sender's line
        assertEquals(R.drawable.avatar_null, shadowOf(((ImageView) message.findViewById(R.id.iv_user_photo)).getDrawable()).getCreatedFromResId()); // no photo: the placeholder
        for (int i = 0; i < 10; i++) ProgramRHub.idle(); // PUT user/message: the message, now read
        ProgramRStart.tap(AdDetailTest.find(message.getWindow().getDecorView(), ResourceStrings.get(R.string.TR_RESPONDER)));
        Intent mail = shadowOf(message).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("ana@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]); // the sender

        AdDetailTest.tap(hub.getWindow().getDecorView(), "Luis Soto");
        MessageDetailActivity luis = Robolectric.buildActivity(MessageDetailActivity.class, shadowOf(hub).getNextStartedActivity()).setup().get();
        for (int i = 0; i < 10; i++) ProgramRHub.idle();
        ProgramRStart.tap(AdDetailTest.find(luis.getWindow().getDecorView(), ResourceStrings.get(R.string.TR_LLAMAR)));
        Intent dial = shadowOf(luis).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+56911112222", dial.getDataString()); // Luis's phone
        TextView adName = luis.findViewById(R.id.tv_ad_name);
        ProgramRStart.tap(adName);
        for (int i = 0; i < 30 && !String.valueOf(shadowOf(luis).peekNextStartedActivity()).contains(AdDetailListActivity.class.getName()); i++) ProgramRHub.idle(); // the ad by id
        Intent ad = shadowOf(luis).getNextStartedActivity();
        assertEquals(AdDetailListActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals("Flat with a sea view", adName.getText().toString());
        assertEquals(1002L, ad.<Ad>getParcelableExtra("AD").getId()); // that flat
    }

    /** The inbox of an account, as the stub serves it once signed in. */
    static JSONArray inboxOf(String email, String password) throws Exception {
        HttpURLConnection login = (HttpURLConnection) new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/user/login").openConnection();
        login.setDoOutput(true);
        login.getOutputStream().write(new JSONObject().put("email", email).put("password", password).toString().getBytes());
        String token = login.getHeaderField("X-App-Token");
        HttpURLConnection inbox = (HttpURLConnection) new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/user/message").openConnection();
        inbox.setRequestProperty("X-App-Token", token);
        return new JSONObject(new String(inbox.getInputStream().readAllBytes())).getJSONArray("messages");
    }
}
