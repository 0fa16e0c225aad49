package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.ui.fragments.ManagementAdControllerFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** M7 photos: two photos shared to the ad form are uploaded (SubmitMediaJob) and the posted ad keeps both. */
@RunWith(ProgramMProcessRunner.class)
public class AdImagesOldFragmentTest {

    @Test
    public void adPostedWithTwoPhotosKeepsBoth() throws Exception {
        AdInsertActivity screen = Robolectric.buildActivity(AdInsertActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);

        ArrayList<Uri> photos = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            ImageIO.write(new BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            photos.add(Uri.fromFile(photo));
        }
        Intent intent = AdInsertActivity.newIntent(RuntimeEnvironment.getApplication(), null).putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
        ActivityController<AdInsertActivity> form = Robolectric.buildActivity(AdInsertActivity.class, intent).setup();
        assertTrue(KeywordSearchTest.settle(form.get()).contains("2/6")); // both photos are on the form
        ((TextView) form.get().findViewById(R.id.ad_title)).setText("Blue kayak with paddle");
        ((TextView) form.get().findViewById(R.id.ad_description)).setText("Blue kayak for two, paddle and vest included.");
        pick(form.get(), R.id.category, 300, "Bicycles");
        pick(form.get(), R.id.select_location, 2, "Metropolitana", "Metropolitana Centro");
        assertTrue(KeywordSearchTest.settle(form.get()).contains("Metropolitana Centro"));
        form.get().findViewById(R.id.submit_ad_button).performClick();
        String shown = KeywordSearchTest.settle(form.get());

        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("milkyway.api.url") + "/public/ads?q=kayak").openStream(), StandardCharsets.UTF_8)) {
            JsonArray found = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("list_ads");
            assertEquals(shown, 1, found.size());
            JsonObject ad = found.get(0).getAsJsonObject().getAsJsonObject("ad");
            assertEquals(ad.toString(), 2, ad.getAsJsonArray("images").size());
            assertEquals(ad.toString(), 80, ad.getAsJsonArray("images").get(1).getAsJsonObject().get("width").getAsInt());
        }
    }

    /** Taps the form's button, picks these rows in the screen it opens and hands the result to the form's fragment. */
    private static void pick(AdInsertActivity form, int button, int requestCode, String... labels) throws InterruptedException {
        form.findViewById(button).performClick();
        Intent pickerIntent = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(SelectionListActivity.class, pickerIntent).setup().get();
        for (String label : labels) {
            KeywordSearchTest.settle(picker);
            AdInsertActivityTest.clickRow(picker.getWindow().getDecorView(), label);
        }
        assertTrue(picker.isFinishing());
        Fragment controller = form.getSupportFragmentManager().findFragmentByTag(ManagementAdControllerFragment.TAG);
        controller.getChildFragmentManager().getFragments().get(0).onActivityResult(requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        KeywordSearchTest.settle(form);
    }
}
