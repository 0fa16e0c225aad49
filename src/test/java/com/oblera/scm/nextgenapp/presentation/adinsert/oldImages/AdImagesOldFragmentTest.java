/*
 * Drives the legacy ad insert form end to end under Robolectric. It writes two blue JPEGs to the
 * cache, shares them to the form, fills title, description, category and location through the
 * picker screens, submits, then reads the posted ad back from the server's public search at the
 * milkyway.api.url property. It then opens the home list, the ad detail, the full-screen gallery
 * and My ads in turn, each built from the intent the screen before it started, and checks that
 * each shows a loaded blue bitmap. The pick helper passes picker results to the controller
 * fragment's first child rather than through the activity. load and assertPhoto wait with real
 * sleeps plus main looper time, because Picasso loads on its own threads.
 */
package com.oblera.scm.nextgenapp.presentation.adinsert.oldImages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.AdInsertActivity;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.FullScreenGalleryActivity;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.SelectionListActivity;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.adinsert.insert.AdInsertActivityTest;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;
import com.oblera.scm.nextgenapp.ui.fragments.ManagementAdControllerFragment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.time.Duration;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Photos: two photos shared to the ad form are uploaded (SubmitMediaJob) and the posted ad keeps both; its rows,
 * its detail's gallery and the full-screen gallery that it opens show them.
 */
@RunWith(ProgramMProcessRunner.class)
public class AdImagesOldFragmentTest {

    @Test
    public void adPostedWithTwoPhotosKeepsAndShowsBoth() throws Exception {
        // Built without setup, so no lifecycle runs; it only serves as the screen settle runs on
        // after signing in, and the form itself is built below from an intent.
        AdInsertActivity screen = Robolectric.buildActivity(AdInsertActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);

        ArrayList<Uri> photos = new ArrayList<>();
        // Photo i is 40*i by 30 pixels: the first is 40x30 and the second 80x30, so the two
        // uploads can be told apart by width at the server.
        for (int i = 1; i <= 2; i++) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".jpg");
            BufferedImage image = new BufferedImage(40 * i, 30, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = image.getGraphics();
            paint.setColor(java.awt.Color.BLUE);
            // Filling the whole image blue means the centre pixel, which assertPhoto samples
            // later, is still blue after JPEG encoding.
            paint.fillRect(0, 0, 40 * i, 30);
            ImageIO.write(image, "jpg", photo);
            photos.add(Uri.fromFile(photo));
        }
        // The URIs ride in EXTRA_STREAM, the extra Android share intents use for several items, so
        // the photos reach the form without going through its photo picker.
        Intent intent = AdInsertActivity.newIntent(RuntimeEnvironment.getApplication(), null).putParcelableArrayListExtra(Intent.EXTRA_STREAM, photos);
        ActivityController<AdInsertActivity> form = Robolectric.buildActivity(AdInsertActivity.class, intent).setup();
        assertTrue(KeywordSearchTest.settle(form.get()).contains("2/6")); // both photos are on the form
        ((TextView) form.get().findViewById(R.id.ad_title)).setText("Blue kayak with paddle");
        ((TextView) form.get().findViewById(R.id.ad_description)).setText("Blue kayak for two, paddle and vest included.");
        // The request code passed here is the one the fragment's onActivityResult receives, so it
        // must be the code that fragment expects for this picker; the location picker takes two
        // rows, region then commune.
        pick(form.get(), R.id.category, 300, "Bicycles");
        pick(form.get(), R.id.select_location, 2, "Metropolitana", "Metropolitana Centro");
        assertTrue(KeywordSearchTest.settle(form.get()).contains("Metropolitana Centro"));
        // Clicked directly rather than tapped, so the button's place on screen does not matter.
        form.get().findViewById(R.id.submit_ad_button).performClick();
        // The settled screen text is kept only as the failure message in case the server holds
        // other than one kayak ad.
        String shown = KeywordSearchTest.settle(form.get());

        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("milkyway.api.url") + "/public/ads?q=kayak").openStream(), StandardCharsets.UTF_8)) {
            JsonArray found = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("list_ads");
            assertEquals(shown, 1, found.size());
            JsonObject ad = found.get(0).getAsJsonObject().getAsJsonObject("ad");
            assertEquals(ad.toString(), 2, ad.getAsJsonArray("images").size());
            // Width 80 is the second photo's 40*2, so the server keeps the second photo second and
            // at its own width.
            assertEquals(ad.toString(), 80, ad.getAsJsonArray("images").get(1).getAsJsonObject().get("width").getAsInt());
        }

        // Its row in the home list, the full-screen pages that its detail's gallery opens and its row in my ads show its
        // photos, as the server serves them at the addresses it gives.
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        KeywordSearchTest.settle(home);
        View row = EditAdActivityTest.row(home, "Blue kayak with paddle");
        load(); // its photo loads once the list has scrolled to it
        assertPhoto(row.findViewById(R.id.row_ad_thumbnail));
        row.performClick();
        // The row starts the detail for result, so its intent is read with
        // getNextStartedActivityForResult; each later screen is built from the intent its
        // predecessor started.
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        load();
        RecyclerView gallery = detail.findViewById(R.id.gallery);
        assertEquals(2, gallery.getAdapter().getItemCount()); // both photos
        assertPhoto(gallery.getChildAt(0).findViewById(R.id.ad_detail_gallery_image));
        // Clicking the first gallery photo starts the full-screen gallery, which is built next
        // from that intent.
        gallery.getChildAt(0).findViewById(R.id.ad_detail_gallery_image).performClick();
        FullScreenGalleryActivity pages = Robolectric.buildActivity(FullScreenGalleryActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        load();
        // The counter reads page one of two, matching the two stored photos.
        assertEquals("1 / 2", ((TextView) pages.findViewById(R.id.full_view_pager_counter)).getText().toString());
        ViewPager pager = pages.findViewById(R.id.gallery_pager);
        for (int i = 0; i < 2; i++) assertPhoto((ImageView) ((ViewGroup) pager.getChildAt(i)).getChildAt(1)); // over its spinner
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);
        row = EditAdActivityTest.row(myAds, "Blue kayak with paddle");
        load();
        assertPhoto(row.findViewById(R.id.ad_picture));
    }

    /** The category picker's "All categories" row, picked after a category, leaves the form on that category. */
    @Test
    public void allCategoriesRowKeepsThePickedCategory() throws Exception {
        // As in the first test, this screen is never set up and only hosts settle after signing
        // in.
        AdInsertActivity screen = Robolectric.buildActivity(AdInsertActivity.class).get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(screen);
        AdInsertActivity form = Robolectric.buildActivity(AdInsertActivity.class, AdInsertActivity.newIntent(RuntimeEnvironment.getApplication(), null)).setup().get();
        KeywordSearchTest.settle(form);
        pick(form, R.id.category, 300, "Bicycles");
        // Both picks pass the same request code because both answer the same category button.
        pick(form, R.id.category, 300, "All categories");
        String shown = KeywordSearchTest.settle(form);
        assertTrue(shown, shown.contains("Bicycles"));
    }

    /**
     * Lets the requests answer: Picasso's threads fetch and decode the photos and hand them to the screen in batches,
     * each some time after the last.
     */
    private static void load() throws InterruptedException {
        // Twenty rounds give about two seconds of real time to the loader threads and five seconds
        // of main looper time, 250 ms per round, to their callbacks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
    }

    /** The view shows a photo as loaded (a bitmap decoded from the posted photos' blue), not its spinner or a placeholder. */
    private static void assertPhoto(ImageView view) {
        assertEquals(View.VISIBLE, view.getVisibility());
        assertTrue(String.valueOf(view.getDrawable()), view.getDrawable() instanceof BitmapDrawable);
        Bitmap photo = ((BitmapDrawable) view.getDrawable()).getBitmap();
        while (shadowOf(photo).getCreatedFromBitmap() != null) photo = shadowOf(photo).getCreatedFromBitmap(); // before fitting the view
        // The pixel at the centre of the bitmap is sampled, away from its edges.
        int pixel = photo.getPixel(photo.getWidth() / 2, photo.getHeight() / 2);
        // Loose bounds rather than an exact blue, because JPEG encoding shifts colour values
        // slightly.
        assertTrue(Integer.toHexString(pixel), Color.blue(pixel) > 200 && Color.red(pixel) < 60 && Color.green(pixel) < 60);
    }

    /** Taps the form's button, picks these rows in the screen it opens and hands the result to the form's fragment. */
    private static void pick(AdInsertActivity form, int button, int requestCode, String... labels) throws InterruptedException {
        form.findViewById(button).performClick();
        // Read as a plain started activity, not one started for result, and built as
        // SelectionListActivity whatever component the intent names.
        Intent pickerIntent = shadowOf(form).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(SelectionListActivity.class, pickerIntent).setup().get();
        for (String label : labels) {
            KeywordSearchTest.settle(picker);
            // The result of clickRow is not checked here; a missing row shows up as the picker not
            // finishing below.
            AdInsertActivityTest.clickRow(picker.getWindow().getDecorView(), label);
        }
        assertTrue(picker.isFinishing());
        Fragment controller = form.getSupportFragmentManager().findFragmentByTag(ManagementAdControllerFragment.TAG);
        // The result goes straight to the controller fragment's first child fragment instead of
        // through the activity; this fails with a null pointer if no fragment has the controller's
        // tag.
        controller.getChildFragmentManager().getFragments().get(0).onActivityResult(requestCode, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        KeywordSearchTest.settle(form);
    }
}
