package com.renvarix.encuentra24;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.bridge.AppPreferences;

import cl.evveria.R;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renvarix.encuentra24.activities.Encuentra24MainActivity;
import com.renvarix.encuentra24.ads.add.AdAddDescriptionActivity;
import com.renvarix.encuentra24.ads.add.AdAddMainActivity;
import com.renvarix.encuentra24.ads.add.AdAddPhotoActivity;
import com.renvarix.encuentra24.ads.add.AdAddPickLocationMapActivity;
import com.renvarix.encuentra24.model.AdField;

import com.google.android.gms.maps.model.LatLng;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.time.format.DateTimeFormatter;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import resources.ResourceStrings;

/**
 * Signed in, the hub's publish tab opens the category step with the tree the program loaded; a picked category
 * opens its description step, which refuses an empty required field, then the location step (a region picked in the
 * map's region list); the overview, the no-photo dialog and the free plan's option step publish the ad (POST ad). Two
 * ads in two categories (Used cars; Flats, under Real estate and Properties for sale, in Valparaiso: each is stored in
 * the region picked for it, no point set on the map) are then listed in the user's
 * ads of the hub's profile tab (ad/index); the car's detail, opened from its row, shows today as its publication date.
 * A point confirmed on the map, no region picked, posts the ad in the region that holds it (content/geocode).
 * The camera's photo and a shared ad's photo are handed out by the app's file provider (content:// addresses).
 */
@RunWith(ProgramRProcessRunner.class) // each method a process of its own: each signs in anew
@Config(application = Encuentra24Application.class)
public class AdPostTest {

    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void twoAdsArePostedStepByStepAndListedInTheUsersAds() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_email)).setText("987654321");
        ((EditText) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.edittext_login_password)).setText("secret1");
        ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.btn_login_login).performClick();
        for (int i = 0; i < 20; i++) ProgramRHub.idle();

        Activity step = publish(hub, "Vehicles", "Used cars");
        assertTrue(texts(step), step instanceof AdAddDescriptionActivity && texts(step).contains("Make") && texts(step).contains("Model"));
        assertEquals("autos-usados", AppPreferences.getInstance().getAddCategory().getSlug());
        // One input a field (Make, Model, Mileage, Year, Price, Description); an empty required field keeps the step open.
        assertEquals(6, inputs(step.findViewById(R.id.ll_ad_add_fields)));
        fill(step, "Make", "Toyota", "Price", "7900000", "Description", "Two owners, 120,000 km");
        assertTrue(shadowOf(step).getNextStartedActivity() == null && !step.isFinishing());
        assertTrue(input(step, "Model").getError() != null);
        Activity overview = next(located(fill(step, "Model", "Yaris", "Mileage", "84000", "Year", "2017"), "Santiago"));
        assertTrue(texts(overview), texts(overview).contains("84000 km 2017"));
        publishFrom(overview);
        String cars = new String(bytes(System.getProperty("renvarix.api.url") + "/api.php/v1/list?countryid=5247&categoryslug=autos-usados"), StandardCharsets.UTF_8);
        assertTrue(cars, cars.contains("\"f_mileage\":\"84000\"") && cars.contains("\"f_year\":\"2017\""));
        hub.findViewById(R.id.main_tab_search).performClick(); // the car's row in Used cars: its mileage and year side by side
        ProgramRStart.settle();
        tap(hub.findViewById(R.id.main_container), "Vehicles");
        tap(hub.findViewById(R.id.main_container), "Used cars");
        ProgramRStart.settle();
        View car = find(hub.findViewById(R.id.main_container), "Toyota Yaris");
        while (!(car.getParent() instanceof RecyclerView)) car = (View) car.getParent();
        Rect km = ProgramRStart.place(find(car, "84000 km")), year = ProgramRStart.place(find(car, "2017"));
        assertTrue(km + " " + year, km.right <= year.left && km.top == year.top);

        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        Activity flat = fill(publish(hub, "Real estate", "Properties for sale", "Flats"), "Title", "Flat near the park", "Price", "95000000", "Description", "Three bedrooms");
        publishFrom(next(located(flat, "Valparaiso"))); // the region picked from the list, no point on the map
        try (InputStream in = new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/list?countryid=5247&regionslug=valparaiso").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Flat near the park"));
        }

        String mine = myAds(hub);
        assertTrue(mine, mine.contains("Activos (3)") && mine.contains("Toyota Yaris") && mine.contains("Flat near the park"));
        while (shadowOf(hub).getNextStartedActivity() != null) ;
        View row = find(hub.getWindow().getDecorView(), "Toyota Yaris");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity detail = next(hub);
        String today = LocalDate.now().format(DateTimeFormatter.ofPattern("dd/MM/yyyy"));
        for (int i = 0; i < 50 && !texts(detail).contains(today); i++) AdDetailTest.idle(); // its answer, on a busy machine
        assertTrue(texts(detail), texts(detail).contains(today));
    }

    /** A point confirmed on the location step's map, no region picked: its region comes from the server (content/geocode), the post goes on in it. */
    @Test
    public void aPointConfirmedOnTheMapPostsTheAdInItsRegion() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity description = fill(publish(hub, "Sports", "Bicycles"), "Title", "Road bike", "Price", "300000", "Description", "Carbon frame");
        for (int i = 0; i < 10; i++) AdDetailTest.idle(); // the region tree
        Intent open = shadowOf(description).getNextStartedActivity().putExtra("EXTRA_KEY_INTENT_ADD_AD_LOCATION", new LatLng(-33.03, -71.55)); // the point a tap by Valparaiso sets
        Activity map = Robolectric.buildActivity(AdAddPickLocationMapActivity.class, open).setup().get();
        map.findViewById(R.id.fab_location_ok).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        shadowOf(description).receiveResult(open, shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        publishFrom(next(description));
        try (InputStream in = new URL(System.getProperty("renvarix.api.url") + "/api.php/v1/list?countryid=5247&regionslug=valparaiso").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("Road bike"));
        }
    }

    /**
     * "Camara" on the photo step hands the device's camera a content:// address of the app's file provider; the ad posted
     * with the photo taken, shared from its detail once its photo has loaded, hands on the photo as a content:// stream
     * that the receiver may read. On a phone, the seller's detail of the ad shows the photo, and its rows one under another.
     * Of three photos taken, the second's delete button (the menu's Edit shows it) leaves two, the ones the posted ad holds.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void thePhotoOfTheCameraAndOfASharedAdGoThroughTheFileProvider() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity overview = next(located(fill(publish(hub, "Vehicles", "Used cars"), "Make", "Toyota", "Model", "Yaris", "Price", "7900000", "Description", "Two owners"), "Santiago"));
        contact(overview, "0056 912345678");
        ImageView addPhotos = overview.findViewById(R.id.iv_add_photos_btn);
        Drawable.ConstantState noPhoto = addPhotos.getDrawable().getConstantState(); // the add-photos button's picture
        overview.findViewById(R.id.iv_ad_main_photo).performClick();
        Activity photos = next(overview);

        File[] taken = new File[3];
        for (int n = 0; n < 3; n++) taken[n] = takePhoto(photos, 40 + 10 * n); // three photos, of three widths
        RecyclerView grid = photos.findViewById(R.id.recycler_add_photos);
        View tile = grid.getChildAt(0);
        ProgramRStart.place(tile.findViewById(R.id.ad_add_photo_layout)); // the photo's tile shows in the grid, on a phone
        ProgramRStart.place(tile.findViewById(R.id.ad_add_photo_item));
        // Edit shows each tile's delete button: the second photo's, touched, leaves the first and the third.
        ((Toolbar) photos.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_action_edit_photos, 0);
        AdDetailTest.idle();
        ProgramRStart.tap(grid.getChildAt(1).findViewById(R.id.ad_add_photo_delete));
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        assertEquals(2, grid.getAdapter().getItemCount());
        assertEquals(2, grid.getChildCount());
        photos.findViewById(R.id.btn_add_photo_next).performClick();
        shadowOf(overview).receiveResult(photos.getIntent(), shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        ProgramRStart.place(addPhotos); // once a photo is added, another picture, with a size
        assertTrue(addPhotos.getDrawable().getIntrinsicHeight() > 0 && addPhotos.getDrawable().getConstantState() != noPhoto);
        overview.findViewById(R.id.ad_add_description_next_btn).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        tap(next(overview).getWindow().getDecorView(), "Publicar");

        // The server holds the ad with the first and the third photo.
        JSONArray ads = new JSONObject(new String(bytes(System.getProperty("renvarix.api.url") + "/api.php/v1/list?countryid=5247&regionslug=santiago&categoryslug=autos-usados"), StandardCharsets.UTF_8)).getJSONArray("records");
        JSONObject posted = null;
        for (int i = 0; i < ads.length(); i++) if ("Toyota Yaris".equals(ads.getJSONObject(i).optString("f_title"))) posted = ads.getJSONObject(i);
        assertEquals(2, posted.getJSONArray("images").length());
        assertTrue(Arrays.equals(Files.readAllBytes(taken[0].toPath()), bytes(posted.getJSONArray("images").getString(0))));
        assertTrue(Arrays.equals(Files.readAllBytes(taken[2].toPath()), bytes(posted.getJSONArray("images").getString(1))));

        myAds(hub);
        while (shadowOf(hub).getNextStartedActivity() != null) ;
        View row = find(hub.getWindow().getDecorView(), "Toyota Yaris");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        row.performClick();
        Activity detail = next(hub);
        ((Toolbar) detail.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_action_share, 0);
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        for (int i = 0; i < 50 && chooser == null; i++) { // once the photo has loaded
            AdDetailTest.idle();
            chooser = shadowOf(detail).getNextStartedActivity();
        }
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(String.valueOf(share.getExtras()), String.valueOf(share.getParcelableExtra(Intent.EXTRA_STREAM)).startsWith("content://cl.evveria.fileprovider/"));
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // On the phone, the detail shows the photo, and the ad's rows stand one under another, full width.
        View pager = detail.findViewById(R.id.viewpager_ad_detail_images);
        ImageView photo = pager.findViewById(R.id.img_fragment_image_image);
        ProgramRStart.place(photo);
        assertEquals(pager.getHeight(), photo.getHeight());
        TransitionDrawable shown = (TransitionDrawable) photo.getDrawable(); // the placeholder, then the photo
        assertTrue(shown.getDrawable(shown.getNumberOfLayers() - 1) instanceof BitmapDrawable);
        ViewGroup rows = detail.findViewById(R.id.ll_ad_detail_dinamic_content);
        assertTrue(rows.getChildCount() > 1);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(rows.getWidth(), rows.getChildAt(i).getWidth());
            if (i > 0) assertTrue(rows.getChildAt(i).getTop() >= rows.getChildAt(i - 1).getBottom());
        }
    }

    /** The only photo picked, removed on the photo step (Edit, its tile's delete): the overview's add-photos button shows its picture, and touched opens the photo step again. */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void theAddPhotosButtonShowsOnceEveryPhotoIsRemoved() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity overview = next(located(fill(publish(hub, "Vehicles", "Used cars"), "Make", "Toyota", "Model", "Yaris", "Price", "7900000", "Description", "Two owners"), "Santiago"));
        contact(overview, "0056 912345678");
        overview.findViewById(R.id.iv_ad_main_photo).performClick();
        Activity photos = next(overview);
        takePhoto(photos, 40);
        ((Toolbar) photos.findViewById(R.id.my_awesome_toolbar)).getMenu().performIdentifierAction(R.id.menu_action_edit_photos, 0);
        AdDetailTest.idle();
        RecyclerView grid = photos.findViewById(R.id.recycler_add_photos);
        ProgramRStart.tap(grid.getChildAt(0).findViewById(R.id.ad_add_photo_delete));
        assertEquals(0, grid.getAdapter().getItemCount());
        photos.findViewById(R.id.btn_add_photo_next).performClick();
        shadowOf(overview).receiveResult(photos.getIntent(), shadowOf(photos).getResultCode(), shadowOf(photos).getResultIntent());
        Activity again = next(overview); // the overview, opened anew with no photo
        while (shadowOf(again).getNextStartedActivity() != null) ;
        ProgramRStart.tap(again.findViewById(R.id.iv_add_photos_btn));
        assertTrue(next(again) instanceof AdAddPhotoActivity);
    }

    /** A photo taken on the photo step is still in its grid once the step is made anew (the phone turned). */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void aPhotoTakenStaysOnThePhotoStepOnceThePhoneIsTurned() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity overview = next(located(fill(publish(hub, "Vehicles", "Used cars"), "Make", "Toyota", "Model", "Yaris", "Price", "7900000", "Description", "Two owners"), "Santiago"));
        overview.findViewById(R.id.iv_ad_main_photo).performClick();
        ActivityController<AdAddPhotoActivity> step = Robolectric.buildActivity(AdAddPhotoActivity.class, shadowOf(overview).getNextStartedActivity()).setup();
        takePhoto(step.get(), 40);
        RecyclerView grid = step.recreate().get().findViewById(R.id.recycler_add_photos);
        assertEquals(1, grid.getAdapter().getItemCount());
    }

    /** The overview's category cleared (its long press, confirmed): "Anterior" asks for a category, the overview stays open. */
    @Test
    public void theOverviewsBackAsksForACategoryOnceItIsCleared() throws Exception {
        Encuentra24MainActivity hub = ProgramRHub.startHub();
        ProgramRHub.profileTab(hub);
        LoginTest.signIn(hub, "987654321", "secret1");
        Activity overview = next(located(fill(publish(hub, "Vehicles", "Used cars"), "Make", "Toyota", "Model", "Yaris", "Price", "7900000", "Description", "Two owners"), "Santiago"));
        overview.findViewById(R.id.ad_add_main_category_container).performLongClick();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ResourceStrings.get(R.string.TR_ACEPTAR));
        overview.findViewById(R.id.ad_add_description_back_btn).performClick();
        assertEquals(ResourceStrings.get(R.string.TR_SELECCIONA_TU_CATEGORIA), ShadowToast.getTextOfLatestToast());
        assertTrue(!overview.isFinishing());
    }

    /** "Camara" on the photo step: the device's camera writes a photo of this width where the file provider's address says. */
    private static File takePhoto(Activity photos, int width) throws Exception {
        photos.findViewById(R.id.btn_add_photo_camera).performClick();
        Intent camera = shadowOf(photos).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(String.valueOf(output), output.toString().startsWith("content://cl.evveria.fileprovider/"));
        File taken = new File(photos.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "AppGallery/" + output.getLastPathSegment());
        assertTrue(ImageIO.write(new BufferedImage(width, 30, BufferedImage.TYPE_INT_RGB), "jpg", taken)); // the camera's photo
        shadowOf(photos).receiveResult(camera, Activity.RESULT_OK, null);
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        return taken;
    }

    /** The publish tab's category step, with the categories picked in turn: the description step. */
    static Activity publish(Encuentra24MainActivity hub, String... categories) throws Exception {
        while (shadowOf(hub).getNextStartedActivity() != null) ; // what the last post left started
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_publish);
        Activity step = next(hub);
        assertTrue(texts(step), texts(step).contains("Vehicles") && texts(step).contains("Bicycles") && !texts(step).contains("Boats")); // Chile's tree
        for (String category : categories) tap(step, category);
        return next(step);
    }

    static Activity fill(Activity step, String... labelsAndValues) {
        for (int i = 0; i < labelsAndValues.length; i += 2) input(step, labelsAndValues[i]).setText(labelsAndValues[i + 1]);
        step.findViewById(R.id.btn_ad_add_fields_next).performClick();
        return step;
    }

    /** From the filled description step: the overview, its Next without photos, the free plan's option step, Publish. */
    static void post(Activity description) throws Exception {
        publishFrom(next(located(description, "Santiago")));
    }

    /** The overview, with its contact step, its Next without photos and the free plan's option step: Publish. */
    private static void publishFrom(Activity overview) throws Exception {
        assertTrue(texts(overview), overview instanceof AdAddMainActivity);
        contact(overview, "0056 912345678");
        overview.findViewById(R.id.ad_add_description_next_btn).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        assertTrue(ShadowToast.getTextOfLatestToast(), !((FragmentActivity) overview).getSupportFragmentManager().getFragments().isEmpty());
        tap(((FragmentActivity) overview).getSupportFragmentManager().getFragments().get(0).requireView(), "Salir"); // no photo
        Activity option = next(overview);
        tap(option.getWindow().getDecorView(), "Publicar");
        assertEquals(ResourceStrings.get(R.string.TR_ANUNCIO_PUBLICADO_CORRECTAMENTE), ShadowToast.getTextOfLatestToast());
    }

    /** The user's ads as the hub's profile tab lists them (its tab of active ads), scrolled to the last. */
    static String myAds(Encuentra24MainActivity hub) throws Exception {
        hub.<BottomNavigationView>findViewById(R.id.main_bottom_navigation).setSelectedItemId(R.id.main_tab_profile);
        for (int i = 0; i < 20; i++) ProgramRHub.idle();
        String shown = texts(hub);
        RecyclerView list = (RecyclerView) ProgramRHub.visible(hub.getWindow().getDecorView(), R.id.recycler_category);
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        ProgramRHub.idle();
        return shown + texts(hub);
    }

    /** The location step the filled step opens: the map's search field lists the regions, one is picked, OK. */
    private static Activity located(Activity step, String region) throws Exception {
        for (int i = 0; i < 10; i++) AdDetailTest.idle(); // the region tree
        Activity map = next(step);
        map.findViewById(R.id.et_search_toolbar).performClick();
        Activity regions = next(map);
        tap(regions, region);
        shadowOf(map).receiveResult(regions.getIntent(), shadowOf(regions).getResultCode(), shadowOf(regions).getResultIntent());
        map.findViewById(R.id.fab_location_ok).performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        shadowOf(step).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        return step;
    }

    /** The contact step the overview opens (Ana's account has no phone): the phone typed in, back to the overview. */
    private static void contact(Activity overview, String phone) throws Exception {
        Activity contact = next(overview);
        fill(contact, "Phone", phone);
        shadowOf(overview).receiveResult(contact.getIntent(), shadowOf(contact).getResultCode(), shadowOf(contact).getResultIntent());
        assertTrue(texts(overview), texts(overview).contains(phone));
    }

    private static byte[] bytes(String address) throws Exception {
        try (InputStream in = new URL(address).openStream()) {
            return in.readAllBytes();
        }
    }

    static Activity next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, intent != null);
        Activity next = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
        return next;
    }

    /** Clicks the nearest clickable view around the text view showing exactly this text. */
    static void tap(Activity activity, String text) throws Exception {
        tap(activity.getWindow().getDecorView(), text);
    }

    static void tap(View root, String text) throws Exception {
        View found = find(root, text);
        assertTrue("no view shows " + text, found != null);
        while (!found.hasOnClickListeners()) found = (View) found.getParent();
        found.performClick();
        for (int i = 0; i < 10; i++) AdDetailTest.idle();
    }

    private static int inputs(View view) {
        int count = view instanceof EditText && view.getVisibility() == View.VISIBLE ? 1 : 0;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) count += inputs(((ViewGroup) view).getChildAt(i));
        return count;
    }

    /** The input of the field with this label (its title, or the hint of a plain input). */
    static EditText input(Activity step, String label) {
        ViewGroup fields = step.findViewById(R.id.ll_ad_add_fields);
        for (int i = 0; i < fields.getChildCount(); i++) {
            View row = fields.getChildAt(i);
            EditText in = row instanceof EditText ? (EditText) row : row.findViewById(R.id.tv_value_selected);
            TextView title = row.findViewById(R.id.tv_label);
            if (label.equals(String.valueOf(title != null ? title.getText() : in.getHint()))) return in;
        }
        throw new AssertionError("no input " + label + " in " + step + ": " + texts(step));
    }

    /** The last view showing this text: a parent row's subtitle names its children, the child rows come after it. */
    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    static String texts(Activity activity) {
        StringBuilder shown = new StringBuilder();
        ProgramRStart.texts(activity.getWindow().getDecorView(), shown);
        return shown.toString();
    }
}
