package com.oblera.scm.nextgenapp.presentation.adinsert.insert;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cl.evveria.milkyway.ProgramMProcessRunner;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.oblera.scm.nextgenapp.M;
import com.oblera.scm.nextgenapp.R;
import com.oblera.scm.nextgenapp.activities.EditAdActivity;
import com.oblera.scm.nextgenapp.activities.EditAdActivityTest;
import com.oblera.scm.nextgenapp.activities.KeywordSearchTest;
import com.oblera.scm.nextgenapp.activities.RemoteListActivity;
import com.oblera.scm.nextgenapp.data.repository.adinsert.datasource.local.SharedPreferencesAdInsert;
import com.oblera.scm.nextgenapp.models.internal.BasicAuthToken;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivity;
import com.oblera.scm.nextgenapp.presentation.addetail.AdDetailActivityTest;
import com.oblera.scm.nextgenapp.presentation.adinsert.postInsert.PostInsertActivity;
import com.oblera.scm.nextgenapp.presentation.category.CategoryActivity;
import com.oblera.scm.nextgenapp.presentation.myaccount.AccountActivityTest;
import com.oblera.scm.nextgenapp.presentation.myads.MyAdsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import javax.imageio.ImageIO;

/**
 * A signed-in user opens the new insert form from the drawer, fills in its one title and one description input
 * (category and location from their pickers), leaves it and comes back to the stored draft, submits it without its
 * description (refused), then with it; the stub server stores the ad and
 * the post-insert screen opens on its answer; the ad's detail and its edit form show its description.
 * Two photos picked through the form's photo slot fill two slots and upload; the stored ad keeps both, and its
 * detail's gallery and its My ads card show the first.
 * On a 393x851 dp phone, each input and button is tapped where it shows, after scrolling the form to it.
 * On a phone too short for the form's category list, the list scrolls on under a category just picked.
 */
@RunWith(ProgramMProcessRunner.class)
public class AdInsertActivityTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void draftIsRestoredAndThenPosted() throws Exception {
        RemoteListActivity home = Robolectric.buildActivity(RemoteListActivity.class).setup().get();
        M.getAccountManager().signInWithToken(new BasicAuthToken("ana@example.com", "secret12"));
        KeywordSearchTest.settle(home);
        assertTrue(M.getAccountManager().isSignedIn());

        // Opened from the home's drawer, the form has one title and one description input to type into.
        ActivityController<AdInsertActivity> form = Robolectric.buildActivity(AdInsertActivity.class,
                AccountActivityTest.fromDrawer(home, R.id.menu_add_ad)).setup();
        KeywordSearchTest.settle(form.get());
        assertEquals(2, inputs(form.get().getWindow().getDecorView()));
        place(((ViewGroup) form.get().findViewById(R.id.ad_media_container)).getChildAt(0)); // a photo slot, above the title
        // A word typed in front of the title counts with the rest: "Green " before "sofa" makes 10.
        ((TextView) tap(form.get(), R.id.ad_title)).setText("sofa");
        ((EditText) form.get().findViewById(R.id.ad_title)).getText().insert(0, "Green ");
        String counter = ((TextView) form.get().findViewById(R.id.title_text_counter)).getText().toString();
        assertTrue(counter, counter.startsWith("10 / "));
        ((TextView) tap(form.get(), R.id.ad_title)).setText("Green sofa, three seats");
        ((TextView) tap(form.get(), R.id.ad_description)).setText("Hardly used green sofa, pick it up in town.");
        pick(form, R.id.category, "Bicycles");
        pick(form, R.id.location, "Metropolitana", "Metropolitana Centro");
        form.pause().stop().destroy();
        KeywordSearchTest.settle(form.get());

        // As the home list's draft snackbar does: the stored draft seeds a new form.
        Intent intent = AdInsertActivity.newIntent(RuntimeEnvironment.getApplication());
        intent.putExtra("DRAFT_AD", new SharedPreferencesAdInsert(RuntimeEnvironment.getApplication()).restoreDraft());
        AdInsertActivity restored = Robolectric.buildActivity(AdInsertActivity.class, intent).setup().get();
        String shown = KeywordSearchTest.settle(restored);
        assertTrue(shown, shown.contains("Green sofa, three seats"));
        assertTrue(shown, shown.contains("Bicycles"));
        assertTrue(shown, shown.contains("Metropolitana Centro"));

        // The photo slot asks for the storage and camera permissions first; once they are granted, two photos picked
        // through it, a wide red one and a tall blue one, fill two slots and upload.
        RecyclerView slots = restored.findViewById(R.id.ad_media_container);
        tap(slots.getChildAt(0));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(shadowOf(restored).getLastRequestedPermission().requestedPermissions);
        tap(slots.getChildAt(0));
        Intent chooser = shadowOf(restored).getNextStartedActivityForResult().intent;
        ClipData picked = null;
        for (java.awt.Color colour : new java.awt.Color[] {java.awt.Color.RED, java.awt.Color.BLUE}) {
            File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "sofa-" + colour.getRGB() + ".jpg");
            BufferedImage image = colour == java.awt.Color.RED ? new BufferedImage(60, 40, BufferedImage.TYPE_INT_RGB) : new BufferedImage(40, 60, BufferedImage.TYPE_INT_RGB);
            java.awt.Graphics paint = image.getGraphics();
            paint.setColor(colour);
            paint.fillRect(0, 0, 60, 60);
            ImageIO.write(image, "jpg", photo);
            if (picked == null) picked = ClipData.newRawUri("photos", Uri.fromFile(photo)); else picked.addItem(new ClipData.Item(Uri.fromFile(photo)));
        }
        Intent photos = new Intent();
        photos.setClipData(picked);
        shadowOf(restored).receiveResult(chooser, Activity.RESULT_OK, photos);
        for (int i = 0; i < 2; i++) {
            View slot = slots.getChildAt(i);
            for (int wait = 0; wait < 100 && slot.findViewById(R.id.placeholder).getVisibility() != View.GONE; wait++) idle();
            assertEquals(View.GONE, slot.findViewById(R.id.placeholder).getVisibility()); // uploaded: its photo shows in full
            assertEquals(1f, slot.findViewById(R.id.image).getAlpha(), 0f);
            place(slot.findViewById(R.id.image)); // (Picasso decodes a picked photo with ImageDecoder, which the host lacks)
        }
        while (shadowOf(restored).getNextStartedActivity() != null) { } // the pickers and the photo chooser started before
        ((TextView) tap(restored, R.id.ad_description)).setText("");
        tap(restored, R.id.submit_ad_button);
        int scrollY = restored.<ScrollView>findViewById(R.id.scroll_view).getScrollY();
        frames(restored);
        KeywordSearchTest.settle(restored);
        assertNull(shadowOf(restored).getNextStartedActivity()); // refused without a description
        assertNotEquals(scrollY, restored.<ScrollView>findViewById(R.id.scroll_view).getScrollY()); // to its error
        place(restored.findViewById(R.id.insert_ad_description_error));
        ((TextView) tap(restored, R.id.ad_description)).setText("Hardly used green sofa, pick it up in town.");
        tap(restored, R.id.submit_ad_button);
        KeywordSearchTest.settle(restored);
        Intent next = shadowOf(restored).getNextStartedActivity();
        assertEquals(PostInsertActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(restored.isFinishing());
        PostInsertActivity post = Robolectric.buildActivity(PostInsertActivity.class, next).setup().get();
        KeywordSearchTest.settle(post);
        TextView title = post.findViewById(R.id.result_title);
        place(title);
        assertTrue(title.getText().length() > 0); // the post-insert screen shows its title
        boolean first; // whether the ad's first photo, as the server stores and serves it, is the wide one
        try (InputStreamReader in = new InputStreamReader(new URL(System.getProperty("milkyway.api.url") + "/public/ads?q=sofa").openStream(), StandardCharsets.UTF_8)) {
            JsonArray images = JsonParser.parseReader(in).getAsJsonObject().getAsJsonArray("list_ads").get(0).getAsJsonObject().getAsJsonObject("ad").getAsJsonArray("images");
            assertEquals(images.toString(), 2, images.size());
            String sizes = "";
            for (int i = 0; i < 2; i++) {
                BufferedImage photo = ImageIO.read(new URL(images.get(i).getAsJsonObject().get("base_url").getAsString() + images.get(i).getAsJsonObject().get("path").getAsString()));
                sizes += photo.getWidth() > photo.getHeight() ? "wide " : "tall ";
            }
            assertTrue(sizes, sizes.equals("wide tall ") || sizes.equals("tall wide ")); // the two photos, scaled
            first = sizes.startsWith("wide");
        }

        // The server keeps the description and the commune sent: the ad's detail (opened from my ads) shows them, and
        // so does its edit form.
        MyAdsActivity myAds = Robolectric.buildActivity(MyAdsActivity.class, MyAdsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(myAds);
        ImageView picture = EditAdActivityTest.row(myAds, "Green sofa, three seats").findViewById(R.id.ad_picture); // M10
        assertPhoto(picture, first);
        assertTrue(place(picture).height() > picture.getResources().getDimensionPixelSize(R.dimen.my_ads_category_icon_size)); // more than an icon
        EditAdActivityTest.row(myAds, "Green sofa, three seats").performClick();
        KeywordSearchTest.settle(myAds);
        AdDetailActivity detail = Robolectric.buildActivity(AdDetailActivity.class, shadowOf(myAds).getNextStartedActivity()).setup().get();
        shown = KeywordSearchTest.settle(detail);
        RecyclerView gallery = detail.findViewById(R.id.gallery);
        assertEquals(2, gallery.getAdapter().getItemCount());
        assertPhoto(gallery.getChildAt(0).findViewById(R.id.ad_detail_gallery_image), first);
        assertTrue(shown, shown.contains("Hardly used green sofa, pick it up in town."));
        assertEquals("Metropolitana Centro, Metropolitana", AdDetailActivityTest.mapTitle(detail));
        EditAdActivityTest.row(myAds, "Green sofa, three seats").findViewById(R.id.btn_edit).performClick();
        KeywordSearchTest.settle(myAds);
        EditAdActivity edit = Robolectric.buildActivity(EditAdActivity.class, shadowOf(myAds).getNextStartedActivity()).setup().get();
        KeywordSearchTest.settle(edit);
        assertEquals("Hardly used green sofa, pick it up in town.", ((TextView) edit.findViewById(R.id.ad_description)).getText().toString());
    }

    @Test
    @Config(qualifiers = "w393dp-h120dp")
    public void categoryListScrollsAfterAPick() throws Exception {
        CategoryActivity picker = Robolectric.buildActivity(CategoryActivity.class, CategoryActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        KeywordSearchTest.settle(picker);
        RecyclerView list = picker.findViewById(R.id.recycler_view);
        assertTrue(list.getChildCount() < list.getAdapter().getItemCount()); // the last rows are not shown yet
        assertTrue(clickRow(list, "Cars")); // no subcategories: picked, the screen closes
        assertTrue(picker.isFinishing());
        list.scrollBy(0, 10 * list.getHeight()); // to its end, while it closes
        String rows = "";
        for (int i = 0; i < list.getChildCount(); i++) rows += ((TextView) list.getChildAt(i).findViewById(R.id.text)).getText() + "; ";
        assertTrue(rows, rows.endsWith("Seasonal rent; "));
    }

    /**
     * The view shows the photo, wide or tall, once it has loaded: a bitmap (not a placeholder) decoded from it, as it was
     * before it was fitted to the view. (Under the host the photos that the form scales upload in their shapes but not
     * their colours: Robolectric's legacy drawing, which scales them, draws no pixels.)
     */
    private static void assertPhoto(ImageView view, boolean wide) throws InterruptedException {
        String shown = null;
        for (int i = 0; i < 100; i++) {
            if (view.getVisibility() == View.VISIBLE && view.getDrawable() instanceof BitmapDrawable) {
                Bitmap photo = ((BitmapDrawable) view.getDrawable()).getBitmap();
                while (shadowOf(photo).getCreatedFromBitmap() != null) photo = shadowOf(photo).getCreatedFromBitmap();
                shown = photo.getWidth() + "x" + photo.getHeight();
                if (photo.getWidth() != photo.getHeight() && photo.getWidth() > photo.getHeight() == wide) return;
            }
            idle();
        }
        throw new AssertionError(view.getDrawable() + " " + shown);
    }

    /** Lets the photos' loads and uploads, on their own threads, answer to the screen. */
    private static void idle() throws InterruptedException {
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** The visible input boxes under the view. */
    private static int inputs(View view) {
        if (view.getVisibility() != View.VISIBLE) return 0;
        int count = view instanceof EditText ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += inputs(((ViewGroup) view).getChildAt(i));
        return count;
    }

    /** Scrolls the screen to the view with this id and taps the middle of the place where it shows. */
    public static View tap(Activity activity, int id) {
        return tap(activity.findViewById(id));
    }

    /** Scrolls the view's window to the view and taps the middle of the place where it shows. */
    public static View tap(View view) {
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        Rect place = place(view);
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, action, place.exactCenterX(), place.exactCenterY(), 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** A second of frames: each draws the window, as a screen does (a smooth scroll moves as it is drawn). */
    private static void frames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.draw(screen);
        }
    }

    /** Where the view shows on the screen, which must be more than nothing. */
    public static Rect place(View view) {
        Rect place = new Rect();
        assertTrue(place.toString(), view.getGlobalVisibleRect(place) && place.width() > 0 && place.height() > 0);
        return place;
    }

    /** Taps the form's button, picks the rows with these labels in the screen it opens and hands back the result. */
    private static void pick(ActivityController<AdInsertActivity> form, int button, String... labels) throws InterruptedException {
        tap(form.get(), button);
        Intent pickerIntent = shadowOf(form.get()).getNextStartedActivityForResult().intent;
        form.pause();
        Activity picker = Robolectric.buildActivity(classOf(pickerIntent), pickerIntent).setup().get();
        for (String label : labels) {
            String shown = KeywordSearchTest.settle(picker);
            assertTrue(shown, clickRow(picker.getWindow().getDecorView(), label));
        }
        assertTrue(picker.isFinishing());
        shadowOf(form.get()).receiveResult(pickerIntent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        form.resume();
        KeywordSearchTest.settle(form.get());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    public static boolean clickRow(View view, String label) {
        if (view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
                if (v.hasOnClickListeners()) return v.performClick();
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickRow(((ViewGroup) view).getChildAt(i), label)) return true;
            }
        }
        return false;
    }
}
